/*
 * Edits a single book speaking entry: the text to be spoken, a question text with its own
 * language, and an example sound made either by reading text aloud with a chosen voice or from a
 * sound file. The companion builders put either seed ids or an existing entry into the arguments,
 * and onCreate turns them into `speakingEntry` only on first creation; after that, the Pikkel
 * state restores it. Every view listener writes straight into `speakingEntry` and calls
 * `invalidateOptionsMenu`, so `onCreateOptionsMenu` re-runs validation to enable Done. Done
 * fetches the word nodes, then hands the entry to the target fragment and pops the back stack.
 */
package com.ralvomex.view.book.edit.speaking

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditBookSpeakingBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookSpeakingEntry
import com.ralvomex.models.book.BookSpeakingWord
import com.ralvomex.models.core.Language
import com.ralvomex.models.file.NodeAndFile
import com.ralvomex.models.sound.CreateReadTextSoundRequest
import com.ralvomex.models.sound.Sound
import com.ralvomex.models.sound.VoiceInfo
import com.ralvomex.util.BookSpeakingValidation
import com.ralvomex.view.book.edit.CreateBookActivity
import com.ralvomex.view.book.edit.dictation.SelectSoundFileTypeDialogFragment
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy

import io.reactivex.android.schedulers.AndroidSchedulers

import java.security.InvalidParameterException
import java.util.Locale

/**
 * `speakingEntry` is declared through `state()`, and the bundle reaches it through
 * `restoreInstanceState` in onCreate and `saveInstanceState` in onSaveInstanceState, both supplied
 * by the Pikkel delegate.
 */
class EditBookSpeakingFragment : MxFragment(), Pikkel by PikkelDelegate() {

    /**
     * Argument keys; whether `ARG_SPEAKING_CONTENT` is present decides both how onCreate seeds the
     * entry and which receiver callback returnEntry calls.
     */
    companion object {
        val ARG_SPEAKING_CONTENT = "speakingContent"
        val ARG_INDEX = "index"
        val ARG_BOOK_ID = "bookId"
        val ARG_P_LANG_ID = "plangId"
        val ARG_S_LANG_ID = "slangId"

        /**
         * Passed to the sound file dialog and matched again in onDialogResult to tell its result
         * from others.
         */
        private const val SOUND_FILE_REQUEST_CODE = 1000

        /**
         * Builds the fragment for a new entry; the target must implement
         * `EditBookSpeakingResultReceiver` or `InvalidParameterException` is thrown. No
         * `ARG_SPEAKING_CONTENT` is stored, so returnEntry later reports a creation.
         */
        fun create(targetFragment: Fragment, requestCode: Int, bookId: Long, index: Int, pLangId: Int, sLangId: Int) : EditBookSpeakingFragment {
            if (targetFragment !is EditBookSpeakingResultReceiver) {
                throw  InvalidParameterException("targetFragment have to be EditBookSpeakingResultReceiver.")
            }

            val fragment = EditBookSpeakingFragment()
            fragment.setTargetFragment(targetFragment, requestCode)

            val args = Bundle().apply {
                putLong(ARG_BOOK_ID, bookId)
                putInt(ARG_INDEX, index)
                putInt(ARG_P_LANG_ID, pLangId)
                putInt(ARG_S_LANG_ID, sLangId)
            }

            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the fragment for an existing entry with the same target check; the serialized
         * entry in the arguments makes returnEntry report an edit.
         */
        fun edit(targetFragment: Fragment, requestCode: Int, speakingEntry: BookSpeakingEntry, index: Int): EditBookSpeakingFragment {
            if (targetFragment !is EditBookSpeakingResultReceiver) {
                throw  InvalidParameterException("targetFragment have to be EditBookSpeakingResultReceiver.")
            }

            val fragment = EditBookSpeakingFragment()
            fragment.setTargetFragment(targetFragment, requestCode)

            val args = Bundle().apply {
                putSerializable(ARG_SPEAKING_CONTENT, speakingEntry)
                putInt(ARG_INDEX, index)
            }

            fragment.arguments = args
            return fragment
        }
    }

     private var binding: FragmentEditBookSpeakingBinding? = null

     /**
      * Handed back unchanged to the receiver; it is -1 when the argument is missing.
      */
     private var index: Int = 0
     var speakingEntry: BookSpeakingEntry by state(BookSpeakingEntry())

     private var langAdapter: ArrayAdapter<String>? = null
     private var soundTypeAdapter: ArrayAdapter<String>? = null

     /**
      * Positions in the language and sound type spinners map directly to these lists, so spinner
      * position i means `enabledLangs[i]` or `soundTypes[i]`.
      */
     private var enabledLangs = arrayListOf<Language>()
     private var soundTypes = arrayListOf<Sound.Type>()

     /**
      * `availableVoices` holds every voice from loadVoices; `currentVoices` is the filtered,
      * reordered subset whose positions match `voiceSpinner`, and createSound reads a voice by
      * that position.
      */
     private var availableVoices = emptyList<VoiceInfo>()
     private var currentVoices = emptyList<VoiceInfo>()


     /**
      * Without this the Done menu from onCreateOptionsMenu would not be shown.
      */
     override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
        // Arguments seed the entry only on first creation; after recreation the restored state is
        // kept and the arguments are not read again.
        if (savedInstanceState == null) {
            val speakingEntry = arguments?.getSerializable(ARG_SPEAKING_CONTENT) as? BookSpeakingEntry
            // New entry: the speaking node, example sound node and example sound take the
            // secondary language, and the question text node takes the primary one. For example,
            // pLangId 3 and sLangId 5 give textNode.langId 3 and the other three 5.
            if (speakingEntry == null) {
                val bookId = arguments?.getLong(ARG_BOOK_ID, Book.INVALID_ID) ?: Book.INVALID_ID
                val pLangId = arguments?.getInt(ARG_P_LANG_ID, Language.INVALID_ID) ?: Language.INVALID_ID
                val sLangId = arguments?.getInt(ARG_S_LANG_ID, Language.INVALID_ID) ?: Language.INVALID_ID

                this.speakingEntry = BookSpeakingEntry().apply {
                    exampleSoundNode.langId = sLangId
                    speakingNode.langId = sLangId
                    textNode.langId = pLangId
                    exampleSound.langId = sLangId
                    info.bookId = bookId
                }
            }else{
                this.speakingEntry = BookSpeakingEntry(speakingEntry)
            }
        }

        // Read on every onCreate because `index` is not part of the saved state.
        index = arguments?.getInt(ARG_INDEX, -1) ?: -1
    }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val langInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(langInflater, R.layout.fragment_edit_book_speaking, null, false)

        binding?.button?.setOnClickListener {
            createSound()
        }

        // The lists are cleared first because onCreateView can run again for the same fragment
        // instance while these fields keep their old contents.
        enabledLangs.clear()
        enabledLangs.addAll(user.langs.map { it.language })
        // Each label is the locale's display name for the language id, or the language code when
        // no locale is found.
        langAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, enabledLangs.map { lm().getLocale(it.id)?.displayName ?: it.code })
        binding?.spinner?.adapter = langAdapter
        // Preselects the language of the speaking node; if none of the user's languages matches,
        // the spinner stays on its first item.
        enabledLangs.forEachIndexed { i, language ->
            if(language.id == speakingEntry.speakingNode.langId) {
                binding?.spinner?.setSelection(i)
            }
        }

        binding?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Falls back to id 1 when the position is outside `enabledLangs`.
                val langId = enabledLangs.getOrNull(position)?.id ?: 1

                speakingEntry.speakingNode.langId = langId
                speakingEntry.exampleSoundNode.langId = langId
                // The example sound is kept when its language already matches; otherwise its id is
                // reset to -1. For example, moving from language 5 to 7 sets langId 7 and id -1 on
                // the existing sound.
                if(speakingEntry.exampleSound.langId != langId) {
                    speakingEntry.exampleSound.langId = langId
                    speakingEntry.exampleSound.id = -1
                }
                binding?.sound = speakingEntry.exampleSound

                // The voice list depends on the example sound node language, so it is filtered
                // again here.
                updateVoices()
                activity?.invalidateOptionsMenu()
            }
        }

        // Shares the adapter and `enabledLangs` with the first spinner but changes only the
        // question text node's language.
        binding?.questionLangSpinner?.adapter = langAdapter
        enabledLangs.forEachIndexed { i, language ->
            if(language.id == speakingEntry.textNode.langId) {
                binding?.questionLangSpinner?.setSelection(i)
            }
        }

        binding?.questionLangSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val langId = enabledLangs.getOrNull(position)?.id ?: 1

                speakingEntry.textNode.langId = langId
                activity?.invalidateOptionsMenu()
            }
        }

        soundTypes.clear()
        // The order of this list fixes the spinner positions used below.
        soundTypes.addAll(listOf(Sound.Type.ReadText, Sound.Type.File))
        soundTypeAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, soundTypes.map { it.toString() })
        binding?.soundTypeSpinner?.adapter = soundTypeAdapter
        soundTypes.forEachIndexed { i, type ->
            if(type.rawValue == speakingEntry.exampleSound.soundType) {
                binding?.soundTypeSpinner?.setSelection(i)
            }
        }
        binding?.soundTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val soundType = soundTypes.getOrElse(position){
                    Sound.Type.ReadText
                }

                // Selecting the type the sound already has keeps the current sound instead of
                // replacing it.
                if(soundType == speakingEntry.exampleSound.type) {
                    return
                }

                // Switching type discards the previous sound and starts a fresh one of the new
                // type in the example sound node's language.
                speakingEntry.exampleSound = Sound().apply {
                    this.soundType = soundType.rawValue
                    langId = speakingEntry.exampleSoundNode.langId
                }
                binding?.sound = speakingEntry.exampleSound
                activity?.invalidateOptionsMenu()
            }
        }

        binding?.questionText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                speakingEntry.textNode.text = s?.toString()
                activity?.invalidateOptionsMenu()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding?.speakingText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                speakingEntry.speakingNode.text = s?.toString()

                // The read-text box is refilled from the sound title only while the box is empty,
                // the example sound node has no text and the sound is read-text.
                if (binding?.readText?.text.isNullOrEmpty()
                        && speakingEntry.exampleSoundNode.text.isEmpty()
                        && speakingEntry.exampleSound.soundType == Sound.Type.ReadText.rawValue) {
                    binding?.readText?.setText(speakingEntry.exampleSound.title)
                }

                activity?.invalidateOptionsMenu()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Opens the sound file dialog; its answer comes back through onDialogResult with
        // `SOUND_FILE_REQUEST_CODE`.
        binding?.soundTitle?.setOnClickListener {
            fragmentManager?.let {
                val dialog = SelectSoundFileTypeDialogFragment.create(this, SOUND_FILE_REQUEST_CODE)
                dialog.show(it, "")
            }
        }

        // Populates the views from the entry after all listeners are installed, so the `setText`
        // calls below also run the text watchers, which write the same text back and refresh the
        // menu.
        binding?.soundView?.setSound(speakingEntry.exampleSound)
        binding?.sound = speakingEntry.exampleSound

        if (speakingEntry.exampleSound.soundType == Sound.Type.ReadText.rawValue) {
            binding?.readText?.setText(speakingEntry.exampleSound.title)
        }

        binding?.questionText?.setText(speakingEntry.textNode.text)
        binding?.speakingText?.setText(speakingEntry.speakingNode.text)

        return binding?.root
    }

    /**
     * A URI result wins and is uploaded; otherwise a `NodeAndFile` result is applied directly; a
     * result with neither changes nothing.
     */
    override fun onDialogResult(requestCode: Int, result: DialogResultType, args: Bundle?) {
        when (requestCode) {
            SOUND_FILE_REQUEST_CODE -> {
                val uri = args?.getParcelable<Uri>(SelectSoundFileTypeDialogFragment.RESULT_KEY_URI)
                if (uri != null) {
                    uploadSound(uri)
                    return
                }

                val nodeAndFile = args?.getSerializable(SelectSoundFileTypeDialogFragment.RESULT_KEY_NODE_AND_FILE) as? NodeAndFile
                if (nodeAndFile != null) {
                    updateSound(nodeAndFile)
                }

                return
            }
            else -> {
                super.onDialogResult(requestCode, result, args)
                return
            }
        }
    }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_done -> {
                onDone()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

     override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

     /**
      * Done is enabled only when `BookSpeakingValidation.isValid` accepts the entry; every
      * `invalidateOptionsMenu` call re-runs this check.
      */
     override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.done_menu, menu)
        menu.findItem(R.id.menu_done)?.isEnabled = BookSpeakingValidation.isValid(speakingEntry)
    }

     /**
      * Voices are fetched again on every start, and updateVoices fills the voice spinner once they
      * arrive.
      */
     override fun onStart() {
        super.onStart()

        loadVoices()
    }

    /**
     * Builds a read-text request and stops early when the read text is empty or no voice exists at
     * the selected voice position. The voice's lang then replaces the locale-based `langCode` and
     * its default "en-US".
     */
    private fun createSound() {
        val request = CreateReadTextSoundRequest()

        val index = binding?.spinner?.selectedItemPosition ?: 0
        val langId = enabledLangs.getOrNull(index)?.id ?: 1

        request.langCode = lm().getLocale(speakingEntry.exampleSound.langId)?.toLanguageTag() ?: "en-US"
        request.langId = langId

        request.text = binding?.readText?.text?.toString() ?: ""

        if (request.text.isEmpty()) {
            return
        }

        val voiceIndex = binding?.voiceSpinner?.selectedItemPosition ?: 0
        // The `return` inside `getOrElse` leaves createSound, so nothing is requested while
        // `currentVoices` is empty.
        val voice = currentVoices.getOrElse(voiceIndex){
            return
        }

        request.langCode = voice.lang
        request.voiceName = voice.name

        (activity as? CreateBookActivity)?.setLoading(true)
        som().getReadTextSound(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    (activity as? CreateBookActivity)?.setLoading(false)
                    activity?.invalidateOptionsMenu()
                }.subscribe({
                    speakingEntry.setSoundAndNode(it)

                    // When no speaking text has been typed, the read text is copied into it, which
                    // also runs the speaking text watcher.
                    if (speakingEntry.speakingNode.text.isEmpty()) {
                        binding?.speakingText?.setText(request.text)
                    }

                    binding?.soundView?.setSound(speakingEntry.exampleSound)
                    binding?.sound = speakingEntry.exampleSound
                }, {
                    showError(it, getString(R.string.couldnt_get_a_sound_file), "")
                }).disposeBy(bag)
    }

    /**
     * Uploads the chosen file in the example sound node's language and stores the result the same
     * way createSound does.
     */
    private fun uploadSound(uri: Uri) {
        (activity as? CreateBookActivity)?.setLoading(true)
        som().uploadSoundFile(uri, speakingEntry.exampleSoundNode.langId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    (activity as? CreateBookActivity)?.setLoading(false)
                    activity?.invalidateOptionsMenu()
                }.subscribe({
                    speakingEntry.setSoundAndNode(it)
                    binding?.soundView?.setSound(speakingEntry.exampleSound)
                    binding?.sound = speakingEntry.exampleSound
                }, {
                    showError(it, getString(R.string.couldnt_upload_a_sound_file), "")
                }).disposeBy(bag)
    }

    private fun updateSound(nodeAndFile: NodeAndFile) {
        // A result without a sound and node pair is ignored and leaves the entry unchanged.
        val soundAndNode = nodeAndFile.soundAndNode ?: return
        speakingEntry.setSoundAndNode(soundAndNode)
        binding?.soundView?.setSound(speakingEntry.exampleSound)
        binding?.sound = speakingEntry.exampleSound

        activity?.invalidateOptionsMenu()
    }

    /**
     * Rebuilds `words` from the nodes returned for the speaking node, each word's order being its
     * position; three nodes give orders 0, 1 and 2. The entry is returned only on success, so on
     * error the fragment stays open.
     */
    private fun onDone() {
        som().getSpeakingWordNodes(speakingEntry.speakingNode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    speakingEntry.words = ArrayList(it.mapIndexed { index, node ->
                        BookSpeakingWord().apply {
                            this.node = node
                            info.nodeId = node.id
                            info.order = index
                        }
                    })

                    returnEntry()
                }, {
                    showError(it, getString(R.string.couldnt_get_speaking_words), "")
                }).disposeBy(bag)
    }

    /**
     * Reports a creation when the arguments hold no entry and an edit otherwise, then pops this
     * fragment off the back stack; with no target receiver only the pop happens.
     */
    private fun returnEntry() {
        val speakingEntryArg = arguments?.getSerializable(ARG_SPEAKING_CONTENT)
        val resultReceiver = targetFragment as? EditBookSpeakingResultReceiver

        if (speakingEntryArg !is BookSpeakingEntry) {
            resultReceiver?.onBookSpeakingEntryCreated(speakingEntry, index)
        } else {
            resultReceiver?.onBookSpeakingEntryEdited(speakingEntry, index)
        }


        fragmentManager?.popBackStack()
    }

    private fun loadVoices() {
        som().getReadTextVoices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    availableVoices = it
                    updateVoices()
                }, {
                    showError(it, getString(R.string.couldnt_get_voices), "")
                }).disposeBy(bag)
    }

    private fun updateVoices() {
        val locale = lm().getLocale(speakingEntry.exampleSoundNode.langId)

        // Without a locale for the language the voice spinner is emptied.
        if (locale == null) {
            val adapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_dropdown_item, emptyList())
            binding?.voiceSpinner?.adapter = adapter
            binding?.voiceSpinner?.setSelection(0)
            return
        }

        val localeLangName = locale.displayLanguage

        // Keeps voices whose name contains "Wavenet" and whose language, the part of `lang` before
        // the first '-', has the same display language as the entry's locale. For example, "en-GB"
        // becomes Locale("en"), which matches any English locale.
        val filteredItems = availableVoices
                .filter { it.name.contains("Wavenet") }
                .filter {
                    val voiceLangLocale = Locale(it.lang.split('-').firstOrNull() ?: "")
                    voiceLangLocale.displayLanguage == localeLangName
                }

        // Voices whose lang contains "US" come first, each group keeping its order; [en-GB-A,
        // en-US-B] becomes [en-US-B, en-GB-A].
        val selectedLangItems = filteredItems.filter { it.lang.contains("US") }
        val otherLangItems = filteredItems.filter { !it.lang.contains("US") }

        currentVoices = selectedLangItems + otherLangItems
        val adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, currentVoices.map { it.toString() })
        binding?.hasVoice = currentVoices.isNotEmpty()
        binding?.voiceSpinner?.adapter = adapter
        // Selecting position 0 means createSound uses the first voice of the reordered list unless
        // the user picks another.
        binding?.voiceSpinner?.setSelection(0)
    }
}

/*
 * Hosts the screen for creating or editing one book dictation: a language, a sound built from
 * typed text or from a file, the dictation text and an explanation. The companion factories pack
 * either the book, index and language, or a copy of an existing dictation, into arguments, and
 * onCreate turns them into the `dictation` state object, which every listener then edits in place.
 * Voice loading, text-to-sound creation and file upload run through `som()` and report back on the
 * main thread. Done first fetches word nodes for the text, then hands the finished dictation to
 * the target fragment and pops the back stack.
 */
package com.ralvomex.view.book.edit.dictation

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
import com.ralvomex.databinding.FragmentEditBookDictationBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.book.BookDictationWord
import com.ralvomex.models.core.Language
import com.ralvomex.models.file.NodeAndFile
import com.ralvomex.models.sound.CreateReadTextSoundRequest
import com.ralvomex.models.sound.Sound
import com.ralvomex.models.sound.VoiceInfo
import com.ralvomex.util.BookDictationValidation
import com.ralvomex.view.book.edit.CreateBookActivity
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import java.security.InvalidParameterException
import java.util.Locale

class EditBookDictationFragment : MxFragment(), Pikkel by PikkelDelegate() {

    companion object {
        val ARG_DICTATION_CONTENT = "dictationContent"
        val ARG_BOOK_ID = "bookId"
        val ARG_LANG_ID = "langId"
        val ARG_INDEX = "index"

        private val SOUND_FILE_REQUEST_CODE = 1000


        /**
         * Builds a fragment in create mode: no dictation is stored, so returnEntry later reports
         * onBookDictationCreated. Any target that does not implement
         * EditBookDictationResultReceiver is rejected with InvalidParameterException before a
         * fragment is made.
         */
        fun create(targetFragment: Fragment, requestCode: Int, bookId: Long, index: Int, langId: Int): EditBookDictationFragment =
                when (targetFragment) {
                    is EditBookDictationResultReceiver -> {
                        EditBookDictationFragment().apply {
                            setTargetFragment(targetFragment, requestCode)
                            arguments = Bundle().apply {
                                putLong(ARG_BOOK_ID, bookId)
                                putInt(ARG_INDEX, index)
                                putInt(ARG_LANG_ID, langId)
                            }
                        }
                    }
                    else -> throw InvalidParameterException("targetFragment have to be EditBookDictationResultReceiver.")
                }

        /**
         * Builds a fragment in edit mode by storing the dictation itself under
         * ARG_DICTATION_CONTENT; that key's presence is what later selects onBookDictationEdited
         * and skips the book and language arguments.
         */
        fun edit(targetFragment: Fragment, requestCode: Int, dictation: BookDictation, index: Int): EditBookDictationFragment =
                when (targetFragment) {
                    is EditBookDictationResultReceiver -> {
                        EditBookDictationFragment().apply {
                            setTargetFragment(targetFragment, requestCode)
                            arguments = Bundle().apply {
                                putSerializable(ARG_DICTATION_CONTENT, dictation)
                                putInt(ARG_INDEX, index)
                            }
                        }
                    }
                    else -> throw InvalidParameterException("targetFragment have to be EditBookDictationResultReceiver.")
                }
    }

    /**
     * Held through the Pikkel `state` delegate, so saveInstanceState and restoreInstanceState
     * carry it across recreation; the listeners in onCreateView mutate this object's nodes and
     * sound directly.
     */
    var dictation by state(BookDictation())
    /**
     * Position reported back to the target fragment; read from arguments in onCreate, with -1 when
     * absent.
     */
    private var index = 0

    private var binding: FragmentEditBookDictationBinding? = null

    private var langAdapter: ArrayAdapter<String>? = null
    private var enabledLangs = arrayListOf<Language>()

    private var soundTypes = arrayListOf<Sound.Type>()
    private var soundTypeAdapter: ArrayAdapter<String>? = null

    /**
     * availableVoices is the full list from the last load, while currentVoices is the filtered
     * subset whose order matches the voice spinner rows.
     */
    private var availableVoices: List<VoiceInfo> = emptyList()
    private var currentVoices: List<VoiceInfo> = emptyList()

    /**
     * Runs on every onStart; each success stores the full list and rebuilds the voice spinner for
     * the current language.
     */
    private fun loadVoices() {
        som().getReadTextVoices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ voices ->
                    availableVoices = voices
                    updateVoices()
                }, { error ->
                    showError(error, getString(R.string.couldnt_get_voices), "")
                })
                .disposeBy(bag)
    }

    /**
     * Builds a text-to-speech request and stops silently, before the loading indicator is shown,
     * when the read text is empty or no voice matches the spinner position.
     */
    private fun createSound() {
        val request = CreateReadTextSoundRequest()
        val position = binding?.spinner?.selectedItemPosition ?: 0
        val language = enabledLangs.getOrNull(position)
        // When the language spinner position has no entry, the id falls back to 1.
        val langId = language?.id ?: 1
        request.langCode = lm().getLocale(dictation.sound.langId)?.toLanguageTag() ?: "en-US"
        request.langId = langId
        request.text = binding?.readText?.text?.toString() ?: ""
        if (request.text.isEmpty()) return

        val voice = currentVoices.getOrNull(binding?.voiceSpinner?.selectedItemPosition ?: 0) ?: return
        request.langCode = voice.lang
        request.voiceName = voice.name

        (activity as? CreateBookActivity)?.setLoading(true)
        // Loading is switched off and the menu is re-evaluated in doFinally, so both happen on
        // success and on error.
        som().getReadTextSound(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    (activity as? CreateBookActivity)?.setLoading(false)
                    activity?.invalidateOptionsMenu()
                }
                .subscribe({ soundAndNode ->
                    dictation.setSoundAndNode(soundAndNode)
                    // Copying the spoken text into the dictation field fires its TextWatcher,
                    // which writes it into textNode.text and refreshes the Done item.
                    binding?.dictationText?.setText(request.text)
                    binding?.soundView?.setSound(dictation.sound)
                    binding?.sound = dictation.sound
                }, { error ->
                    showError(error, getString(R.string.couldnt_get_a_sound_file), "")
                })
                .disposeBy(bag)
    }

    /**
     * Rebuilds the voice spinner for the sound node's language; with no locale for that id it
     * shows an empty list and returns.
     */
    private fun updateVoices() {
        val locale = lm().getLocale(dictation.soundNode.langId)
        if (locale == null) {
            val adapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_dropdown_item, emptyList<String>())
            binding?.voiceSpinner?.adapter = adapter
            binding?.voiceSpinner?.setSelection(0)
            return
        }

        val lang = locale.displayLanguage
        // Keeps only voices whose name contains "Wavenet" and whose language part matches the
        // locale's display language, with tags containing "US" placed first. For example, with an
        // English locale, "en-US" voices come before "en-GB" ones, while "fr-FR" is dropped
        // because Locale("fr") does not display as English.
        currentVoices = availableVoices
                .filter { it.name.contains("Wavenet") }
                .filter { info: VoiceInfo ->
                    val code = info.lang.split('-').getOrNull(0) ?: ""
                    lang == Locale(code).displayLanguage
                }
                .filter { it.lang.contains("US") } +
                availableVoices
                        .filter { it.name.contains("Wavenet") }
                        .filter { info: VoiceInfo ->
                            val code = info.lang.split('-').getOrNull(0) ?: ""
                            lang == Locale(code).displayLanguage
                        }
                        .filter { !it.lang.contains("US") }

        val adapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_dropdown_item, currentVoices.map { it.toString() })
        // Tells the layout whether any voice exists for this language.
        binding?.hasVoice = !currentVoices.isEmpty()
        binding?.voiceSpinner?.adapter = adapter
        binding?.voiceSpinner?.setSelection(0)
    }

    /**
     * Asks for the word nodes of the current text node; each becomes a BookDictationWord whose
     * order is its list index (0, 1, 2…), replacing any previous words, and only on success is the
     * result returned.
     */
    private fun onDone() {
        som().getDictationNodes(dictation.textNode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ nodes ->
                    dictation.words = ArrayList(nodes.mapIndexed { i, n ->
                        BookDictationWord().apply {
                            node = n
                            info.nodeId = n.id
                            info.order = i
                        }
                    })

                    returnEntry()
                }, { error ->
                    showError(error, getString(R.string.couldnt_get_dictation_words), error.message)
                })
                .disposeBy(bag)
    }

    /**
     * Create or edit mode is chosen by whether the arguments hold a dictation, not by the state of
     * `dictation` itself.
     */
    private fun returnEntry() {
        if (arguments?.getSerializable(ARG_DICTATION_CONTENT) as? BookDictation == null) {
            (targetFragment as? EditBookDictationResultReceiver)?.onBookDictationCreated(dictation, index)
        } else {
            (targetFragment as? EditBookDictationResultReceiver)?.onBookDictationEdited(dictation, index)
        }

        fragmentManager?.popBackStack()
    }

    /**
     * Uploads the picked file tagged with the sound node's language and, on success, replaces the
     * dictation's sound and node and refreshes the sound views.
     */
    private fun uploadSound(uri: Uri) {
        (activity as? CreateBookActivity)?.setLoading(true)
        som().uploadSoundFile(uri, dictation.soundNode.langId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    (activity as? CreateBookActivity)?.setLoading(false)
                    activity?.invalidateOptionsMenu()
                }
                .subscribe({ soundAndNode ->
                    dictation.setSoundAndNode(soundAndNode)
                    binding?.soundView?.setSound(dictation.sound)
                    binding?.sound = dictation.sound
                }, { error ->
                    showError(error, getString(R.string.couldnt_upload_a_sound_file), "")
                })
                .disposeBy(bag)
    }

    /**
     * Used when the dialog returns an already existing file; nothing changes when it carries no
     * soundAndNode.
     */
    private fun updateSound(file: NodeAndFile) {
        file.soundAndNode?.let {
            dictation.setSoundAndNode(it)
            binding?.soundView?.setSound(dictation.sound)
            binding?.sound = dictation.sound
            activity?.invalidateOptionsMenu()
        }
    }

    // Lifecycle.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores `dictation` first; the arguments are applied only on a fresh start, so a
        // recreated fragment keeps its edits.
        restoreInstanceState(savedInstanceState)

        if (savedInstanceState == null) {
            val bookDictation = arguments?.getSerializable(ARG_DICTATION_CONTENT) as? BookDictation
            if (bookDictation == null) {
                val bookId = arguments?.getLong(ARG_BOOK_ID, Book.INVALID_ID) ?: Book.INVALID_ID
                val langId = arguments?.getInt(ARG_LANG_ID, Language.INVALID_ID) ?: Language.INVALID_ID
                // A new dictation gets the same language id on its sound node, text node and
                // sound, plus the book id.
                dictation = BookDictation().apply {
                    soundNode.langId = langId
                    textNode.langId = langId
                    sound.langId = langId
                    info.bookId = bookId
                }
            } else {
                // Works on a copy, so edits made here do not touch the caller's dictation until it
                // is returned.
                dictation = BookDictation(bookDictation)
            }
        }

        // Read on every creation, saved state or not, since it only comes from arguments.
        index = arguments?.getInt(ARG_INDEX, -1) ?: -1
    }

    override fun onStart() {
        super.onStart()
        loadVoices()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.done_menu, menu)
        val item = menu.findItem(R.id.menu_done)
        // Done is enabled only while BookDictationValidation accepts the dictation; the
        // invalidateOptionsMenu calls elsewhere re-run this check after each change.
        if (BookDictationValidation.isValid(dictation)) {
            item?.isEnabled = true
        } else {
            item?.isEnabled = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_done -> {
                onDone()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own context and no parent, ignoring the inflater and
        // container passed in.
        val inf = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<FragmentEditBookDictationBinding>(inf, R.layout.fragment_edit_book_dictation, null, false)
        binding?.button?.setOnClickListener { createSound() }

        // Setup lang adapter.

        enabledLangs.clear()
        // The language choices are the user's languages, in the user's order, so spinner positions
        // index into enabledLangs.
        enabledLangs.addAll(user.langs.map { it.language })

        // Setup spinner.
        val items = enabledLangs.map { lm().getLocale(it.id)?.displayName ?: it.code }
        val adapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_dropdown_item, items).also {
            langAdapter = it
        }
        binding?.spinner?.adapter = adapter

        // Search for current language in list.
        enabledLangs.forEachIndexed { i, lang ->
            if (lang.id == dictation.soundNode.langId) binding?.spinner?.setSelection(i)
        }

        // Set a language listener.
        binding?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            // Writes the chosen language into both nodes and the sound; the sound id becomes -1
            // only when the language really differs, so reselecting the same language keeps the
            // sound. The voice list is then rebuilt for the new language.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val langId = enabledLangs.getOrNull(position)?.id ?: 1
                val langChanged = langId != dictation.soundNode.langId
                dictation.soundNode.langId = langId
                dictation.textNode.langId = langId
                dictation.sound.langId = langId
                // Only the sound id is reset here; the remaining fields of dictation.sound stay as
                // they were.
                if (langChanged) dictation.sound.id = -1
                binding?.sound = dictation.sound

                updateVoices()
            }
        }

        // Setup sound type spinner.

        // Setup sound types.
        soundTypes.clear()
        // The spinner offers exactly these two types in this order, ReadText at position 0.
        soundTypes.addAll(listOf(Sound.Type.ReadText, Sound.Type.File))

        // Setup spinner.
        val soundTypeItems = soundTypes.map { it.toString() }
        soundTypeAdapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_dropdown_item, soundTypeItems)
        binding?.soundTypeSpinner?.adapter = soundTypeAdapter

        // Search for current sound type in list.
        soundTypes.forEachIndexed { i, type ->
            if (type.rawValue == dictation.sound.soundType) binding?.soundTypeSpinner?.setSelection(i)
        }

        // Set a sound type listener.
        binding?.soundTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            // A different type replaces the whole sound with an empty one of that type in the
            // sound node's language, dropping any previous sound; the same type leaves the sound
            // untouched.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val newType = soundTypes.getOrNull(position) ?: Sound.Type.ReadText
                if (newType != dictation.sound.type) {
                    val sound = Sound().apply {
                        soundType = newType.rawValue
                        langId = dictation.soundNode.langId
                    }
                    dictation.sound = sound

                    binding?.sound = dictation.sound
                    activity?.invalidateOptionsMenu()
                }
            }
        }

        // Setup text listener.
        binding?.dictationText?.addTextChangedListener(object : TextWatcher {
            // Mirrors every edit into the text node and re-evaluates the Done item, whose validity
            // depends on this text.
            override fun afterTextChanged(s: Editable?) {
                dictation.textNode.text = s?.toString()
                activity?.invalidateOptionsMenu()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Tapping the sound title opens the file-source dialog, whose answer arrives in
        // onDialogResult under SOUND_FILE_REQUEST_CODE.
        binding?.soundTitle?.setOnClickListener {
            fragmentManager?.let { fm ->
                SelectSoundFileTypeDialogFragment.create(this, SOUND_FILE_REQUEST_CODE).show(fm, "")
            }
        }

        binding?.soundView?.setSound(dictation.sound)
        binding?.sound = dictation.sound

        // Fills the read-text field from the sound's title, for text-built sounds only.
        if (dictation.sound.soundType == Sound.Type.ReadText.rawValue) {
            binding?.readText?.setText(dictation.sound.title)
        }

        // Set after the watcher was attached, so this also writes the same text back into
        // textNode.text; the explanation below is set before its watcher, so it does not trigger
        // it.
        binding?.dictationText?.setText(dictation.textNode.text)
        binding?.explanation?.setText(dictation.info.explanation)
        binding?.explanation?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                dictation.info.explanation = s?.toString() ?: ""
                activity?.invalidateOptionsMenu()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        return binding?.root
    }

    /**
     * An uploaded file's Uri is checked first, then an existing NodeAndFile; with neither, the
     * result is dropped, and other request codes go to the superclass. The result type is not
     * read.
     */
    override fun onDialogResult(requestCode: Int, result: DialogResultType, data: Bundle?) {
        when (requestCode) {
            SOUND_FILE_REQUEST_CODE -> {
                data?.getParcelable<Uri>(SelectSoundFileTypeDialogFragment.RESULT_KEY_URI)?.let { uri ->
                    uploadSound(uri)
                    return
                }

                (data?.getSerializable(SelectSoundFileTypeDialogFragment.RESULT_KEY_NODE_AND_FILE) as? NodeAndFile)?.let { file ->
                    updateSound(file)
                    return
                }

                return
            }
        }
        super.onDialogResult(requestCode, result, data)
    }
}

/*
 * Edits one book content pair, a primary and a secondary side, and hands the result back to the
 * target fragment. The create factory starts a new pair from a book id and two language ids, and
 * the edit factory starts from an existing BookContent. onCreate turns the arguments into an
 * EditableBookContent and builds the language and type lists behind the spinners, then
 * onCreateView binds that content and wires the spinners, sound pickers, read-text buttons and
 * image pickers. Edits flow back through EditableBookContent listeners that refresh writing
 * previews, images and spinner selections, while sound and voice data arrive from asynchronous
 * calls observed on the main thread. Done validates everything in edited(), reports to the
 * EditBookContentResultReceiver and pops the back stack.
 */
package com.ralvomex.view.book.edit.pair

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.DialogEditBookContentBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.BookNodeAttributes
import com.ralvomex.models.book.edit.EditableBookContent
import com.ralvomex.models.core.Language
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.models.file.NodeAndFile
import com.ralvomex.models.sound.CreateReadTextSoundRequest
import com.ralvomex.models.sound.Sound
import com.ralvomex.models.sound.VoiceInfo
import com.ralvomex.util.BookContentValidation
import com.ralvomex.util.NodeValidation
import com.ralvomex.view.CropImageActivity
import com.ralvomex.view.book.WritingNodeUtil
import com.ralvomex.view.book.edit.CreateBookActivity
import com.ralvomex.view.book.edit.dictation.SelectSoundFileTypeDialogFragment
import com.ralvomex.view.util.DialogResultType
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.security.InvalidParameterException
import java.util.Locale

/**
 * Registers itself as an EditableBookContent.Listener from onCreate to onDestroy to drive the
 * writing previews, and uses a second listener object for image and spinner refreshes. The Pikkel
 * delegate supplies state(), saveInstanceState and restoreInstanceState, which keep bookContent
 * across recreation.
 */
class EditBookPairFragment : MxFragment(), Pikkel by PikkelDelegate(), EditableBookContent.Listener {

    companion object {
        /**
         * Builds a fragment for a brand-new pair. No ARG_BOOK_CONTENT is stored, so onCreate takes
         * its branch that makes an empty EditableBookContent from the book id and the two language
         * ids. The target must implement EditBookContentResultReceiver, because edited() delivers
         * the result only to such a target; any other target throws before a fragment is made.
         */
        fun create(
            targetFragment: Fragment,
            requestCode: Int,
            bookId: Long,
            index: Int,
            primaryLangId: Int,
            secondaryLangId: Int
        ): EditBookPairFragment {
            if (targetFragment !is EditBookContentResultReceiver) {
                throw InvalidParameterException("targetFragment have to be EditBookContentResultReceiver.")
            }
            val fragment = EditBookPairFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            fragment.arguments = Bundle().apply {
                putLong(ARG_BOOK_ID, bookId)
                putInt(ARG_INDEX, index)
                putInt(ARG_PRIMARY_LANG_ID, primaryLangId)
                putInt(ARG_SECONDARY_LANG_ID, secondaryLangId)
            }
            return fragment
        }

        /**
         * Builds a fragment for an existing pair. The BookContent is stored serialized, and its
         * own language ids are used, so no language arguments are written. The same receiver check
         * as create applies.
         */
        fun edit(
            targetFragment: Fragment,
            requestCode: Int,
            bookContent: BookContent,
            index: Int
        ): EditBookPairFragment {
            if (targetFragment !is EditBookContentResultReceiver) {
                throw InvalidParameterException("targetFragment have to be EditBookContentResultReceiver.")
            }
            val fragment = EditBookPairFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_BOOK_CONTENT, bookContent)
                putInt(ARG_INDEX, index)
            }
            return fragment
        }

        /**
         * Argument keys written by the two factories and read back in onCreate. Renaming one side
         * without the other makes onCreate fall back to its defaults.
         */
        const val ARG_BOOK_ID = "bookId"
        const val ARG_BOOK_CONTENT = "bookContent"
        const val ARG_INDEX = "index"
        const val ARG_PRIMARY_LANG_ID = "primaryLangId"
        const val ARG_SECONDARY_LANG_ID = "secondaryLangId"

        /**
         * Request codes routed by value: the image codes through onActivityResult and the sound
         * codes through onDialogResult. They must stay distinct from each other, because each when
         * branch picks the side by exact match.
         */
        @JvmField
        var PRIMARY_IMAGE_REQUEST_CODE = 201
        @JvmField
        var SECONDARY_IMAGE_REQUEST_CODE = 202
        @JvmField
        var PRIMARY_SOUND_REQUEST_CODE = 203
        @JvmField
        var SECONDARY_SOUND_REQUEST_CODE = 204
    }

    /**
     * Null until onCreateView runs. Every access uses a safe call, so updates triggered before the
     * view exists, or by late asynchronous results, simply do nothing.
     */
    var binding: DialogEditBookContentBinding? = null

    /**
     * -1 means the argument is missing. In that case onCreate stops early, and the index is passed
     * back unchanged to the receiver so it knows which pair was edited.
     */
    var index: Int = -1
    var book: Book = Book()
    /**
     * Saved in onSaveInstanceState and restored at the start of onCreate. After recreation the
     * edited state survives and is not rebuilt from the arguments.
     */
    var bookContent: EditableBookContent? by state(null)
    private var langAdapter: ArrayAdapter<String>? = null
    private var soundTypeAdapter: ArrayAdapter<String>? = null
    private var typeAdapter: ArrayAdapter<String>? = null

    /**
     * Suggestion adapters for the two text fields. Both receive the same content in onCreate, and
     * the boolean chooses which side they serve.
     */
    val primaryAdapter = BookContentSearchAdapter(true)
    val secondaryAdapter = BookContentSearchAdapter(false)

    /**
     * Carry the current writing text of each side. onStart subscribes with distinctUntilChanged,
     * so writing shapes are fetched again only when the text actually changes.
     */
    private val primaryWritingText = PublishSubject.create<String>()
    private val secondaryWritingText = PublishSubject.create<String>()

    /**
     * Positions in this list are the positions of langAdapter, so both language spinners map a
     * selected position straight back to a Language here. enabledTypes plays the same role for
     * typeAdapter.
     */
    val enabledLangs: ArrayList<Language> = ArrayList()
    val enabledTypes = arrayListOf(
        Type.getWordType(),
        Type.getImageType(),
        Type.getWritingType(),
        Type.getListeningSoundType()
    )

    /**
     * Spinner positions of the sound type spinners: ReadText at 0 and File at 1, as filled in
     * onCreateView.
     */
    private var soundTypes: ArrayList<Sound.Type> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the null check below so that a restored bookContent is kept rather than
        // replaced.
        restoreInstanceState(savedInstanceState)

        if (savedInstanceState == null) {
            val bookContent = arguments?.getSerializable(ARG_BOOK_CONTENT) as? BookContent
            if (bookContent == null) {
                // The elvis fallbacks cover a missing arguments bundle. The getter defaults cover
                // missing keys.
                val bookId = arguments?.getLong(ARG_BOOK_ID, Book.INVALID_ID) ?: Book.INVALID_ID
                val primaryLangId = arguments?.getInt(ARG_PRIMARY_LANG_ID, Language.INVALID_ID)
                    ?: Language.INVALID_ID
                val secondaryLangId = arguments?.getInt(ARG_SECONDARY_LANG_ID, Language.INVALID_ID)
                    ?: Language.INVALID_ID
                this.bookContent = EditableBookContent(bookId).apply {
                    setPrimaryLangId(primaryLangId)
                    setSecondaryLangId(secondaryLangId)
                }
            } else {
                this.bookContent = EditableBookContent(bookContent)
            }
        }
        // Read on every creation because the index is not part of the saved state.
        index = arguments?.getInt(ARG_INDEX, -1) ?: -1

        // Without content or index, nothing below runs. The adapters stay null, and the spinners
        // in onCreateView receive null adapters.
        if (bookContent == null || index == -1) {
            return
        }

        // The choices are the user's languages plus the pair's current languages when they are
        // missing, so an existing pair keeps its own languages selectable. For example, user
        // languages A and B with a pair using A and C give the list A, B, C.
        user.langs.forEach { enabledLangs.add(it.language) }
        lm().getLang(bookContent?.getPrimaryLangId() ?: Language.INVALID_ID)?.let {
            if (!enabledLangs.contains(it)) {
                enabledLangs.add(it)
            }
        }
        lm().getLang(bookContent?.getSecondaryLangId() ?: Language.INVALID_ID)?.let {
            if (!enabledLangs.contains(it)) {
                enabledLangs.add(it)
            }
        }
        // The language returned by getZxx is taken out of the selectable choices.
        enabledLangs.remove(lm().getZxx())

        // Each entry is the locale display name when a locale is found, otherwise the raw language
        // code.
        val langNames = enabledLangs.map { language ->
            if (language.id == Language.ZXX_ID) {
                MxApp.context.getString(R.string.image)
            } else {
                lm().getLocale(language.id)?.displayName ?: language.code
            }
        }
        val typeNames = enabledTypes.map { it.toString(MxApp.context) }

        primaryAdapter.setContent(bookContent)
        secondaryAdapter.setContent(bookContent)
        // One adapter is shared by both language spinners, and typeAdapter by both type spinners,
        // so both sides always offer the same choices in the same order.
        langAdapter = ArrayAdapter(
            context!!,
            android.R.layout.simple_spinner_dropdown_item,
            langNames
        )
        typeAdapter = ArrayAdapter(
            context!!,
            android.R.layout.simple_spinner_dropdown_item,
            typeNames
        )

        // This registration pairs with the removal in onDestroy. It feeds onChange, which pushes
        // writing text into the subjects.
        bookContent?.addListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater parameter is shadowed by one taken from context. Inflation uses no parent,
        // and the returned root becomes the fragment view.
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_book_content, null, false)

        // Data binding expressions in the layout read fields of this content directly.
        binding?.content = bookContent
        // swap reads the property at click time, unlike the listeners below, which use the
        // captured value.
        binding?.imgSwap?.setOnClickListener {
            bookContent?.swap()
        }

        // The listeners below work on the content present when the view is created
        val bookContent = bookContent
        // Cancel pops the fragment without calling the receiver, so the edits are discarded.
        binding?.buttonCancel?.setOnClickListener {
            fragmentManager?.popBackStack()
        }
        binding?.buttonDone?.setOnClickListener {
            onDoneClick()
        }

        binding?.primaryText?.setAdapter(primaryAdapter)
        // A threshold of Int.MAX_VALUE means typing never opens the suggestions. The list only
        // appears when the show button calls showDropDown.
        binding?.primaryText?.threshold = Int.MAX_VALUE
        binding?.primaryTextShow?.setOnClickListener {
            binding?.primaryText?.showDropDown()
        }
        binding?.secondaryText?.setAdapter(secondaryAdapter)
        binding?.secondaryText?.threshold = Int.MAX_VALUE
        binding?.secondaryTextShow?.setOnClickListener {
            binding?.secondaryText?.showDropDown()
        }
        binding?.primaryTypeSpinner?.adapter = typeAdapter
        // A position outside enabledTypes falls back to the word type. Voices are refreshed only
        // when the listening sound type is chosen, because only that type uses the voice spinner.
        binding?.primaryTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val type = enabledTypes.getOrNull(position)
                val typeId = type?.id ?: Type.TYPE_ID_WORD
                bookContent?.setPrimaryTypeId(typeId)
                if (typeId == Type.TYPE_ID_LISTENING_SOUND) {
                    updatePrimaryVoices()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding?.primaryLanguageSpinner?.adapter = langAdapter
        // The existing sound is kept only when its language already matches. Otherwise its langId
        // is moved to the new language and its id is reset to -1, so edited() rejects it until a
        // new sound is created or uploaded. For example, a sound with langId 3 and id 42, after
        // choosing language 5, becomes langId 5 and id -1.
        binding?.primaryLanguageSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val language = enabledLangs.getOrNull(position)
                if (null != language) {
                    bookContent?.setPrimaryLangId(language.id)
                    val sound = bookContent?.content?.primaryAttributes?.sound
                    if (sound == null || sound.langId != language.id) {
                        sound?.langId = language.id
                        sound?.id = -1L
                    }
                    updateSound()
                    updatePrimaryVoices()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding?.secondaryTypeSpinner?.adapter = typeAdapter
        binding?.secondaryTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val type = enabledTypes.getOrNull(position)
                val typeId = type?.id ?: Type.TYPE_ID_WORD
                bookContent?.setSecondaryTypeId(typeId)
                if (typeId == Type.TYPE_ID_LISTENING_SOUND) {
                    updateSecondaryVoices()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding?.secondaryLanguageSpinner?.adapter = langAdapter
        binding?.secondaryLanguageSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val language = enabledLangs.getOrNull(position)
                // Unlike the primary side, nothing happens when the chosen language equals the
                // current one. A programmatic setSelection to the same language therefore leaves
                // the secondary sound untouched.
                if (null != language && language.id != bookContent?.getSecondaryLangId()) {
                    bookContent?.setSecondaryLangId(language.id)
                    val sound = bookContent?.content?.secondaryAttributes?.sound
                    if (sound == null || sound.langId != language.id) {
                        sound?.langId = language.id
                        sound?.id = -1L
                    }
                    updateSound()
                    updateSecondaryVoices()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The chosen sound comes back through onDialogResult with this request code, as either a
        // Uri to upload or a NodeAndFile.
        binding?.primarySoundTitle?.setOnClickListener {
            fragmentManager?.let {
                SelectSoundFileTypeDialogFragment.create(this, PRIMARY_SOUND_REQUEST_CODE)
                    .show(it, "")
            }
        }
        binding?.secondarySoundTitle?.setOnClickListener {
            fragmentManager?.let {
                SelectSoundFileTypeDialogFragment.create(this, SECONDARY_SOUND_REQUEST_CODE)
                    .show(it, "")
            }
        }

        // Cleared first because onCreateView can run again for the same fragment, and the list
        // would otherwise grow duplicates.
        soundTypes.clear()
        soundTypes.addAll(listOf(
            Sound.Type.ReadText,
            Sound.Type.File
        ))
        soundTypeAdapter = ArrayAdapter(
            activity!!,
            android.R.layout.simple_spinner_dropdown_item,
            soundTypes.map { it.toString() }
        )

        binding?.primarySoundTypeSpinner?.adapter = soundTypeAdapter
        binding?.secondarySoundTypeSpinner?.adapter = soundTypeAdapter
        // The selection is set before the listeners below are attached, and it picks the position
        // whose rawValue matches the stored soundType.
        bookContent?.content?.primaryAttributes?.sound?.let { sound ->
            soundTypes.forEachIndexed { index, soundType ->
                if (soundType.rawValue == sound.soundType) {
                    binding?.primarySoundTypeSpinner?.setSelection(index)
                }
            }
        }
        bookContent?.content?.secondaryAttributes?.sound?.let { sound ->
            soundTypes.forEachIndexed { index, soundType ->
                if (soundType.rawValue == sound.soundType) {
                    binding?.secondarySoundTypeSpinner?.setSelection(index)
                }
            }
        }
        // A different type replaces the side's attributes with a blank sound of that type in the
        // side's current language, which drops the previous sound. When no sound exists, the
        // comparison is against null, so any selection creates a blank sound. Selecting the type
        // the sound already has changes nothing.
        binding?.primarySoundTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                var type = soundTypes.getOrNull(position)
                if (null == type) {
                    type = Sound.Type.ReadText
                }
                if (type != bookContent?.content?.primaryAttributes?.sound?.type) {
                    val sound = Sound().apply {
                        soundType = type.rawValue
                        langId = bookContent?.getPrimaryLangId() ?: Language.INVALID_ID
                    }
                    bookContent?.content?.primaryAttributes = BookNodeAttributes(sound)
                    updateSound()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        binding?.secondarySoundTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                var type = soundTypes.getOrNull(position)
                if (null == type) {
                    type = Sound.Type.ReadText
                }
                if (type != bookContent?.content?.secondaryAttributes?.sound?.type) {
                    val sound = Sound().apply {
                        soundType = type.rawValue
                        langId = bookContent?.getSecondaryLangId() ?: Language.INVALID_ID
                    }
                    bookContent?.content?.secondaryAttributes = BookNodeAttributes(sound)
                    updateSound()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // Prefills the text fields from existing read-text sounds, using the sound title as the
        // spoken text.
        bookContent?.content?.primaryAttributes?.sound?.let { sound ->
            if (sound.type == Sound.Type.ReadText) {
                binding?.primaryReadText?.setText(sound.title)
            }
        }
        bookContent?.content?.secondaryAttributes?.sound?.let { sound ->
            if (sound.type == Sound.Type.ReadText) {
                binding?.secondaryReadText?.setText(sound.title)
            }
        }
        // Each button reads its own side's text field and voice spinner in createReadTextSound.
        binding?.primaryReadTextButton?.setOnClickListener {
            createReadTextSound(primary = true)
        }
        binding?.secondaryReadTextButton?.setOnClickListener {
            createReadTextSound(primary = false)
        }

        // updateLanguageSpinner may set missing language ids before updateSound shows the sounds.
        // Its setSelection calls can also trigger the spinner listeners wired above.
        loadImages()
        updateLanguageSpinner()
        updateSound()

        binding?.primaryImage?.setOnClickListener {
            updateImage(PRIMARY_IMAGE_REQUEST_CODE)
        }

        binding?.secondaryImage?.setOnClickListener {
            updateImage(SECONDARY_IMAGE_REQUEST_CODE)
        }

        // Initial writing previews only. Later text changes reach the previews through onChange
        // and the subjects.
        if (bookContent?.getIsPrimaryWritingNode() == true) {
            updatePrimaryWriting()
        }
        if (bookContent?.getIsSecondaryWritingNode() == true) {
            updateSecondaryWriting()
        }

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists bookContent, which is declared through state().
        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // This listener refreshes images and language selections only while the fragment is
        // started. The writing subscriptions and voice loading are added to bag here on every
        // start.
        bookContent?.addListener(listener)
        primaryWritingText
            .distinctUntilChanged()
            .subscribe(
                { updatePrimaryWriting() },
                {}
            )
            .disposeBy(bag)
        secondaryWritingText
            .distinctUntilChanged()
            .subscribe(
                { updateSecondaryWriting() },
                {}
            )
            .disposeBy(bag)
        loadVoices()
    }

    override fun onStop() {
        super.onStop()
        bookContent?.removeListener(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        bookContent?.removeListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Cancelled picks are ignored. The cropped image Uri, read from the IMAGE_URI_KEY
            // extra, becomes the side's text, and the preview loads only if that side is an image
            // node.
            PRIMARY_IMAGE_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                val uri = data?.getParcelableExtra<Uri>("IMAGE_URI_KEY")
                bookContent?.setPrimaryText(uri.toString())
                if (bookContent?.getIsPrimaryImageNode() == true) {
                    im().loadImage(
                        binding?.primaryImage,
                        bookContent?.getBookContent()?.info?.bookId ?: Book.INVALID_ID,
                        bookContent?.getPrimary()
                    )
                }
            }
            SECONDARY_IMAGE_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                val uri = data?.getParcelableExtra<Uri>("IMAGE_URI_KEY")
                bookContent?.setSecondaryText(uri.toString())
                if (bookContent?.getIsSecondaryImageNode() == true) {
                    im().loadImage(
                        binding?.secondaryImage,
                        bookContent?.getBookContent()?.info?.bookId ?: Book.INVALID_ID,
                        bookContent?.getSecondary()
                    )
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Sound results carry either a Uri, which is uploaded, or a NodeAndFile for an existing sound,
     * which is applied directly. The Uri is checked first. A bundle with neither changes nothing,
     * and other request codes go to the superclass.
     */
    override fun onDialogResult(requestCode: Int, result: DialogResultType, bundle: Bundle?) {
        if (requestCode == PRIMARY_SOUND_REQUEST_CODE || requestCode == SECONDARY_SOUND_REQUEST_CODE) {
            val isPrimarySound = requestCode == PRIMARY_SOUND_REQUEST_CODE
            val uri = bundle?.getParcelable<Uri>(SelectSoundFileTypeDialogFragment.RESULT_KEY_URI)
            if (uri != null) {
                if (isPrimarySound) {
                    uploadPrimarySound(uri)
                } else {
                    uploadSecondarySound(uri)
                }
                return
            }
            val file = bundle?.getSerializable(SelectSoundFileTypeDialogFragment.RESULT_KEY_NODE_AND_FILE) as? NodeAndFile
            if (file != null) {
                if (isPrimarySound) {
                    updatePrimarySound(file)
                } else {
                    updateSecondarySound(file)
                }
                return
            }
        } else {
            super.onDialogResult(requestCode, result, bundle)
        }
    }

    /**
     * Non-writing sides push an empty string so that returning to the same writing text still
     * counts as a change. Writing "ab", then a word, then writing "ab" again emits "ab", "", "ab",
     * and the preview is rebuilt the second time.
     */
    override fun onChange(content: EditableBookContent?) {
        content?.getPrimaryText()?.let {
            if (content.getIsPrimaryWritingNode()) {
                primaryWritingText.onNext(it)
            } else {
                primaryWritingText.onNext("")
            }
        }
        content?.getSecondaryText()?.let {
            if (content.getIsSecondaryWritingNode()) {
                secondaryWritingText.onNext(it)
            } else {
                secondaryWritingText.onNext("")
            }
        }
    }

    /**
     * Stops without a request when the side has no language id, the text field is empty, or no
     * voice sits at the selected spinner position. On success, the returned sound replaces the
     * side's attributes and the returned node replaces the side's node.
     */
    private fun createReadTextSound(primary: Boolean) {
        val request = CreateReadTextSoundRequest()
        val langId = if (primary) {
            bookContent?.getPrimaryLangId()
        } else {
            bookContent?.getSecondaryLangId()
        } ?: return
        // langCode is first taken from the locale tag and then overwritten by the chosen voice's
        // lang below, so the voice decides the final code.
        request.langCode = lm().getLocale(langId)?.toLanguageTag() ?: ""
        request.langId = langId

        request.text = if (primary) {
            binding?.primaryReadText?.text?.toString() ?: ""
        } else {
            binding?.secondaryReadText?.text?.toString() ?: ""
        }
        if (request.text.isEmpty()) {
            return
        }
        val voices = if (primary) { primaryVoices } else { secondaryVoices }
        val voiceSpinner = if (primary) { binding?.primaryVoiceSpinner } else { binding?.secondaryVoiceSpinner }
        // The voice spinner positions match primaryVoices and secondaryVoices as built in the
        // update voice methods. INVALID_POSITION (-1) yields null here and ends the call.
        val voice = voices.getOrNull(voiceSpinner?.selectedItemPosition ?: 0) ?: return
        request.langCode = voice.lang
        request.voiceName = voice.name

        (activity as? CreateBookActivity)?.setLoading(true)
        som().getReadTextSound(request)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                (activity as? CreateBookActivity)?.setLoading(false)
                activity?.invalidateOptionsMenu()
            }
            .subscribe(
                {
                    if (primary) {
                        bookContent?.content?.primaryAttributes = BookNodeAttributes(it.sound)
                        bookContent?.setPrimaryNode(it.node)
                    } else {
                        bookContent?.content?.secondaryAttributes = BookNodeAttributes(it.sound)
                        bookContent?.setSecondaryNode(it.node)
                    }
                    updateSound()
                },
                {
                    showError(it, getString(R.string.couldnt_get_a_sound_file), "")
                }
            )
            .disposeBy(bag)
    }

    /**
     * Runs every check before deciding, so field errors on both sides can show at once. Any
     * failure returns false and keeps the fragment open. On success the receiver gets the content
     * and the index, through onBookContentCreated for new content and onBookContentEdited
     * otherwise.
     */
    private fun edited(): Boolean {
        val targetFragment = targetFragment
        if (targetFragment is EditBookContentResultReceiver) {
            val editableBookContent = bookContent ?: return false

            val bookContent = editableBookContent.getBookContent()
            var error = false

            val nodePrimaryError = NodeValidation.validate(bookContent.primary)
            if (nodePrimaryError != null) {
                binding?.primaryText?.error = nodePrimaryError
                error = true
            }

            val nodeSecondaryError = NodeValidation.validate(bookContent.secondary)
            if (nodeSecondaryError != null) {
                binding?.secondaryText?.error = nodeSecondaryError
                error = true
            }

            val pairError = BookContentValidation.validatePair(bookContent)
            if (pairError != null) {
                showToast(pairError)
                error = true
            }

            // Writing nodes pass only once their shapes are cached, which happens after the
            // preview fetch in the update writing methods has succeeded. These checks show no
            // message of their own.
            if (bookContent.primary.isWritingNode) {
                if (!wrm().isShapesCached(bookContent.primary)) {
                    error = true
                }
            }

            if (bookContent.secondary.isWritingNode) {
                if (!wrm().isShapesCached(bookContent.secondary)) {
                    error = true
                }
            }

            // A sound id below 0 marks a sound that has not been created or uploaded yet, such as
            // one reset to -1 by a language change.
            if (bookContent.primary.isSoundNode) {
                val sound = bookContent.primaryAttributes?.sound
                if (sound == null || sound.id < 0L) {
                    error = true
                }
            }

            if (bookContent.secondary.isSoundNode) {
                val sound = bookContent.secondaryAttributes?.sound
                if (sound == null || sound.id < 0L) {
                    error = true
                }
            }

            if (error) {
                return false
            } else {
                if (editableBookContent.isNew) {
                    targetFragment.onBookContentCreated(editableBookContent.getBookContent(), index)
                } else {
                    targetFragment.onBookContentEdited(editableBookContent.getBookContent(), index)
                }
            }
        }
        // True lets onDoneClick pop the back stack.
        return true
    }

    /**
     * Loads a preview only for sides that are image nodes. Other sides keep whatever the image
     * views already show.
     */
    private fun loadImages() {
        bookContent?.let {
            if (it.getIsPrimaryImageNode()) {
                im().loadImage(
                    binding?.primaryImage,
                    it.getBookContent()?.info?.bookId ?: Book.INVALID_ID,
                    it.getPrimary()
                )
            }
            if (it.getIsSecondaryImageNode()) {
                im().loadImage(
                    binding?.secondaryImage,
                    it.getBookContent()?.info?.bookId ?: Book.INVALID_ID,
                    it.getSecondary()
                )
            }
        }
    }

    /**
     * Active between onStart and onStop. It keeps the image previews and the language and type
     * selections in step with content changes, including swap.
     */
    val listener: EditableBookContent.Listener = object : EditableBookContent.Listener {
        override fun onChange(content: EditableBookContent?) {
            loadImages()
            updateLanguageSpinner()
        }
    }

    /**
     * availableVoices holds every voice last loaded. The per-side lists are the filtered subsets
     * in the order shown by each voice spinner.
     */
    private var availableVoices: List<VoiceInfo> = emptyList()
    private var primaryVoices: List<VoiceInfo> = emptyList()
    private var secondaryVoices: List<VoiceInfo> = emptyList()

    /**
     * Called on every onStart. A failure is treated as having no voices, so both voice spinners
     * end up empty and the hasVoice flags turn false.
     */
    private fun loadVoices() {
        som().getReadTextVoices()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    availableVoices = it
                    updatePrimaryVoices()
                    updateSecondaryVoices()
                },
                {
                    availableVoices = emptyList()
                    updatePrimaryVoices()
                    updateSecondaryVoices()
                }
            )
            .disposeBy(bag)
    }

    /**
     * The request code passed here decides which side's text and preview onActivityResult updates.
     */
    private fun updateImage(requestCode: Int) {
        val intent = Intent(context, CropImageActivity::class.java)
        intent.putExtra("IMAGE_TYPE_KEY", CropImageActivity.IMAGE_TYPE_NODE)
        startActivityForResult(intent, requestCode)
    }

    /**
     * A side with no language takes the first enabled language. This needs enabledLangs to be
     * non-empty, since first() throws otherwise. The local copy refers to the same object that is
     * updated, so the index lookups see the new id, and setSelection may fire the spinner
     * listeners.
     */
    private fun updateLanguageSpinner() {
        val bookContent = bookContent
        if (bookContent?.getPrimaryLangId() == Language.INVALID_ID) {
            this.bookContent?.setPrimaryLangId(enabledLangs.first().id)
        }
        val primaryLangIndex = enabledLangs.indexOfFirst { bookContent?.getPrimaryLangId() == it.id }
        if (primaryLangIndex >= 0) {
            binding?.primaryLanguageSpinner?.setSelection(primaryLangIndex)
        }
        val primaryTypeIndex = enabledTypes.indexOfFirst { bookContent?.getPrimaryTypeId() == it.id }
        if (primaryTypeIndex >= 0) {
            binding?.primaryTypeSpinner?.setSelection(primaryTypeIndex)
        }

        if (bookContent?.getSecondaryLangId() == Language.INVALID_ID) {
            this.bookContent?.setSecondaryLangId(enabledLangs.first().id)
        }
        val secondaryLangIndex = enabledLangs.indexOfFirst { bookContent?.getSecondaryLangId() == it.id }
        if (secondaryLangIndex >= 0) {
            binding?.secondaryLanguageSpinner?.setSelection(secondaryLangIndex)
        }
        val secondaryTypeIndex = enabledTypes.indexOfFirst { bookContent?.getSecondaryTypeId() == it.id }
        if (secondaryTypeIndex >= 0) {
            binding?.secondaryTypeSpinner?.setSelection(secondaryTypeIndex)
        }
    }

    /**
     * Does nothing when the result carries no soundAndNode. The sound is set on the existing
     * attributes, so a side without attributes keeps no sound.
     */
    private fun updatePrimarySound(sound: NodeAndFile) {
        sound.soundAndNode?.let { soundAndNode ->
            bookContent?.setPrimaryNode(soundAndNode.node)
            bookContent?.content?.primaryAttributes?.sound = soundAndNode.sound
            updateSound()
        }
    }

    /**
     * With no locale for the side's language, the voice spinner is emptied and primaryHasVoice is
     * false, which makes createReadTextSound stop at the voice lookup.
     */
    private fun updatePrimaryVoices() {
        val locale = lm().getLocale(bookContent?.getPrimaryLangId() ?: 0)
        if (locale == null) {
            val voiceSpinnerAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, emptyList<String>())
            binding?.primaryHasVoice = false
            binding?.primaryVoiceSpinner?.adapter = voiceSpinnerAdapter
            binding?.primaryVoiceSpinner?.setSelection(0)
            return
        }
        // Wavenet voices whose language matches the selected locale
        val voices = availableVoices.filter { it.name.contains("Wavenet") }.filter {
            val lang = it.lang.split(*charArrayOf()).firstOrNull() ?: ""
            locale.displayLanguage == Locale(lang).displayLanguage
        }
        primaryVoices = voices.filter { it.lang.contains("") } + voices.filter { !it.lang.contains("") }

        // Entries use the voice's toString, and the selection resets to the first voice whenever
        // the list is rebuilt.
        val voiceSpinnerAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, primaryVoices.map({ it.toString() }))
        binding?.primaryHasVoice = primaryVoices.isNotEmpty()
        binding?.primaryVoiceSpinner?.adapter = voiceSpinnerAdapter
        binding?.primaryVoiceSpinner?.setSelection(0)
    }

    /**
     * The node is passed through splitIntoSingleLetterWritingNodes before its shapes are fetched
     * off the main thread. Success draws them and clears the error flag, while failure clears the
     * view and sets primaryWritingError. An empty Node is used when there is no content.
     */
    private fun updatePrimaryWriting() {
        val node = bookContent?.getPrimary() ?: Node()
        WritingNodeUtil.splitIntoSingleLetterWritingNodes(node)
        Observable.just(0)
            .observeOn(MxSchedulers.concurrent)
            .flatMap { wrm().getShapes(node) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding?.primaryWriting?.setupForIdeal(it)
                    binding?.primaryWritingError = false
                },
                {
                    binding?.primaryWriting?.clear()
                    binding?.primaryWritingError = true
                    Log.e("", "error", it)
                }
            )
            .disposeBy(bag)
    }

    /**
     * Same as updatePrimarySound for the secondary side.
     */
    private fun updateSecondarySound(sound: NodeAndFile) {
        sound.soundAndNode?.let { soundAndNode ->
            bookContent?.setSecondaryNode(soundAndNode.node)
            bookContent?.content?.secondaryAttributes?.sound = soundAndNode.sound
            updateSound()
        }
    }

    /**
     * Mirrors updatePrimaryVoices for the secondary language, filling secondaryVoices and
     * secondaryHasVoice.
     */
    private fun updateSecondaryVoices() {
        Log.e("", "langId: ${bookContent?.getSecondaryLangId()}")
        val locale = lm().getLocale(bookContent?.getSecondaryLangId() ?: 0)
        Log.e("", "locale: $locale")
        if (locale == null) {
            val voiceSpinnerAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, emptyList<String>())
            binding?.secondaryHasVoice = false
            binding?.secondaryVoiceSpinner?.adapter = voiceSpinnerAdapter
            binding?.secondaryVoiceSpinner?.setSelection(0)
            return
        }
        // Wavenet voices whose language matches the selected locale
        val voices = availableVoices.filter { it.name.contains("Wavenet") }.filter {
            val lang = it.lang.split(*charArrayOf()).firstOrNull() ?: ""
            locale.displayLanguage == Locale(lang).displayLanguage
        }
        Log.e("", "voices: $voices")
        secondaryVoices = voices.filter { it.lang.contains("") } + voices.filter { !it.lang.contains("") }

        val voiceSpinnerAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, secondaryVoices.map({ it.toString() }))
        binding?.secondaryHasVoice = secondaryVoices.isNotEmpty()
        binding?.secondaryVoiceSpinner?.adapter = voiceSpinnerAdapter
        binding?.secondaryVoiceSpinner?.setSelection(0)
    }

    /**
     * The same fetch-and-draw pipeline for the secondary side, setting secondaryWritingError on
     * failure.
     */
    private fun updateSecondaryWriting() {
        val node = bookContent?.getSecondary() ?: Node()
        Observable.just(0)
            .observeOn(MxSchedulers.concurrent)
            .flatMap { wrm().getShapes(node) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding?.secondaryWriting?.setupForIdeal(it)
                    binding?.secondaryWritingError = false
                },
                {
                    binding?.secondaryWriting?.clear()
                    binding?.secondaryWritingError = true
                    Log.e("", "error", it)
                }
            )
            .disposeBy(bag)
    }

    /**
     * Pushes both sides' current sounds into the binding variables and the sound views. It is
     * called after every change to a sound or its attributes.
     */
    private fun updateSound() {
        binding?.primarySound = bookContent?.content?.primaryAttributes?.sound
        binding?.primarySoundView?.setSound(bookContent?.content?.primaryAttributes?.sound)
        binding?.secondarySound = bookContent?.content?.secondaryAttributes?.sound
        binding?.secondarySoundView?.setSound(bookContent?.content?.secondaryAttributes?.sound)
    }

    /**
     * Uploads with the primary node's language id, falling back to INVALID_ID. On success the
     * returned node and sound are stored like a picked NodeAndFile. On error nothing is stored,
     * and only the loading state is cleared.
     */
    private fun uploadPrimarySound(uri: Uri) {
        (activity as? CreateBookActivity)?.setLoading(true)
        val node = bookContent?.getPrimary()
        som().uploadSoundFile(uri, node?.langId ?: Language.INVALID_ID)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                (activity as? CreateBookActivity)?.setLoading(false)
            }
            .subscribe(
                {
                    bookContent?.setPrimaryNode(it.node)
                    bookContent?.content?.primaryAttributes?.sound = it.sound
                    updateSound()
                },
                {}
            )
            .disposeBy(bag)
    }

    /**
     * Same as uploadPrimarySound for the secondary side.
     */
    private fun uploadSecondarySound(uri: Uri) {
        (activity as? CreateBookActivity)?.setLoading(true)
        val node = bookContent?.getSecondary()
        som().uploadSoundFile(uri, node?.langId ?: Language.INVALID_ID)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                (activity as? CreateBookActivity)?.setLoading(false)
            }
            .subscribe(
                {
                    bookContent?.setSecondaryNode(it.node)
                    bookContent?.content?.secondaryAttributes?.sound = it.sound
                    updateSound()
                },
                {}
            )
            .disposeBy(bag)
    }

    /**
     * Closes only after edited() accepts the pair. On failure the fragment stays open with the
     * errors set by edited().
     */
    fun onDoneClick() {
        if (edited()) {
            fragmentManager?.popBackStack()
        }
    }
}

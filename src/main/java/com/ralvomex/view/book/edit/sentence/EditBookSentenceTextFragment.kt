/*
 * Lets the user change a sentence's text and language and hands the result back to the target
 * fragment. onCreate takes the sentence from the arguments on first creation and builds the
 * language list from the user's languages, adding the sentence's own language when it is missing.
 * onCreateView wires the spinner and text watcher, which change the sentence in place and set
 * edited. The done item runs onDone, which pops the back stack at once when nothing changed.
 * Otherwise it fetches important words, stores them as nodes, calls onSentenceTextEdited on the
 * target and then pops.
 */
package com.ralvomex.view.book.edit.sentence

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
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditBookSentenceTextBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookSentence
import com.ralvomex.models.core.Language
import com.ralvomex.util.NodeValidation
import com.ralvomex.view.util.Load
import com.ralvomex.view.util.MxFragment
import com.ralvomex.view.util.disposeBy
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.security.InvalidParameterException

class EditBookSentenceTextFragment
: MxFragment(), Pikkel by PikkelDelegate() {
    // Working copy; the spinner and text watcher change its sentenceNode in place, and it is saved
    // through saveInstanceState and restored in onCreate.
    var sentence by state(BookSentence())
    // Turns true only on a real change of language or text, so onDone can skip the important-word
    // request when nothing changed.
    var edited by state(false)

    var binding: FragmentEditBookSentenceTextBinding? = null
    var langAdapter: ArrayAdapter<String>? = null

    var book = Book()

    // Its order matches the adapter labels built in onCreate, so a spinner position indexes
    // straight into this list.
    val enabledLangs = ArrayList<Language>()

    // Validation runs first: an error is shown on the text field and the screen stays open.
    private fun onDone() {
        val target = targetFragment

        val error = NodeValidation.validate(sentence.sentenceNode)
        if (error != null) {
            binding?.editText?.error = error
            return
        }

        if (edited) {
            val act = activity as? Load
            // The loading flag is set only when the activity implements Load, and doAfterTerminate
            // clears it on both success and failure.
            act?.setLoading(true)

            searcher().getImportantWordsInSentence(sentence.sentenceNode)
                    .doAfterTerminate(Action {
                        val act = activity as? Load
                        act?.setLoading(false)
                    })
                    .subscribe(Consumer {
                        // Replaces all existing nodes with the fetched words, so earlier nodes are
                        // dropped.
                        sentence.nodes = ArrayList(it)

                        // If the target is not a delegate, nothing is delivered but the screen
                        // still closes.
                        val delegate = target as? EditSentenceTextDelegate
                        delegate?.onSentenceTextEdited(sentence)
                        fragmentManager?.popBackStack()
                    }, Consumer {
                        // On failure the screen stays open with the error and nothing is sent to
                        // the target.
                        showError(it, getString(R.string.couldnt_get_important_words), "")
                    }).disposeBy(bag)
        } else {
            fragmentManager?.popBackStack()
        }
    }

    // Needs at least one enabled language, because first() throws on an empty list; the default it
    // picks is not counted as an edit.
    private fun updateLanguageSpinner() {
        if (sentence.sentenceNode.langId == Language.INVALID_ID) {
            sentence.sentenceNode.langId = enabledLangs.first().id
        }

        // For example, with enabledLangs of ids [3, 7] and langId 7, this selects index 1 and
        // returns at that first match.
        enabledLangs.forEachIndexed { index, language ->
            if (sentence.sentenceNode.langId == language.id) {
                binding?.spinner?.setSelection(index)
                return@updateLanguageSpinner
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the done item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)

        // After recreation the restored state already holds the edited sentence, so the arguments
        // are read only on first creation.
        if (savedInstanceState == null) {
            sentence = BookSentence(arguments?.getSerializable(ARG_SENTENCE_CONTENT) as? BookSentence)
        }

        user.langs.forEach {
            enabledLangs.add(it.language)
        }

        // 現在のsentenceのlangが選べなければ選べるようにする
        val currentLang = lm().getLang(sentence.sentenceNode.langId)
        if (currentLang != null && !enabledLangs.contains(currentLang)) {
            enabledLangs.add(currentLang)
        }

        val languages = enabledLangs.map {
            // The ZXX language is shown as the image label; any other language uses its locale
            // display name, or its code when no locale is found.
            if (it.id == Language.ZXX_ID) {
                MxApp.context.getString(R.string.image)
            } else {
                lm().getLocale(it.id)?.displayName ?: it.code
            }
        }.toList()

        langAdapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, languages)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_book_menu, menu)

        val doneItem = menu.findItem(R.id.menu_done)
        // Re-checked each time the text watcher calls invalidateOptionsMenu, so done stays
        // disabled while the text fails validation.
        if (NodeValidation.validate(sentence.sentenceNode) == null) {
            doneItem?.isEnabled = true
        } else {
            doneItem?.isEnabled = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.fragment_edit_book_sentence_text, null, false)
        binding?.spinner?.adapter = langAdapter
        binding?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                val lang = enabledLangs.getOrNull(position)
                // Comparing ids keeps the selection made by updateLanguageSpinner, which is
                // already the current language, from marking edited.
                if (lang != null && lang.id != sentence.sentenceNode.langId) {
                    edited = true
                    sentence.sentenceNode.langId = lang.id
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
        updateLanguageSpinner()

        // The text is set before the watcher is added, so loading the existing text does not mark
        // edited, nor does the same text that the view restores after recreation.
        binding?.editText?.setText(sentence.sentenceNode.text)
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(sequence: Editable?) {
                // The comparison is made before the assignment, so an unchanged text never sets
                // edited; the menu is then invalidated so the done state follows the new text.
                if (sequence.toString() != sentence.sentenceNode.text) edited = true
                sentence.sentenceNode.text = sequence.toString()
                binding?.editText?.error = null
                activity?.invalidateOptionsMenu()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_done -> {
                onDone()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        activity?.title = "Edit sentence"
    }

    companion object {
        val ARG_SENTENCE_CONTENT = "sentenceContent"

        /**
         * Fails with InvalidParameterException unless the target implements
         * EditSentenceTextDelegate. The sentence goes into the arguments as a Serializable under
         * ARG_SENTENCE_CONTENT for onCreate to read.
         */
        fun edit(targetFragment: Fragment, requestCode: Int, sentence: BookSentence): EditBookSentenceTextFragment {
            if (targetFragment !is EditSentenceTextDelegate) {
                throw InvalidParameterException("targetFragment have to be EditSentenceTextDelegate.")
            }
            val fragment = EditBookSentenceTextFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_SENTENCE_CONTENT, sentence)
            }
            return fragment
        }
    }
}

/*
 * Edits one BookSentence, either a new one built from a book id and language or one passed in for
 * editing; the mode is chosen only by whether the sentence argument exists. The working sentence
 * and the edited flag live in Pikkel-backed state, so they survive recreation. Child text and node
 * editors are pushed onto the back stack and hand their result back through the delegate
 * callbacks. Each callback replaces the sentence, reloads the list and re-runs the Done
 * validation. On Done, the sentence goes to the target fragment as created or edited, and this
 * fragment pops itself.
 */
package com.ralvomex.view.book.edit.sentence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditBookSentenceContentBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookSentence
import com.ralvomex.models.book.SentenceNode
import com.ralvomex.models.core.Language
import com.ralvomex.util.BookSentenceContentValidation
import com.ralvomex.util.NodeValidation
import com.ralvomex.view.book.edit.pair.EditBookContentResultReceiver
import com.ralvomex.view.util.MxFragment
import java.security.InvalidParameterException

/**
 * Fragment that edits sentence content
 */
class EditBookSentenceContentFragment : MxFragment(), EditSentenceTextDelegate, EditSentenceNodeDelegate, Pikkel by PikkelDelegate() {

    /**
     * Both properties are carried by saveInstanceState and restoreInstanceState. edited records
     * that the text editor has already been opened once, so onStart does not open it again.
     */
    var sentence: BookSentence by state(BookSentence())
    var edited: Boolean by state(false)

    private var adapter: EditSentenceAdapter? = null
    var binding: FragmentEditBookSentenceContentBinding? = null

    /**
     * Comes from the arguments; -1 means it is missing, and in that case no adapter is created.
     */
    var index = -1
    var book: Book = Book()

    companion object {
        val ARG_SENTENCE_CONTENT = "sentenceContent"
        val ARG_INDEX = "index"
        val ARG_BOOK_ID = "bookId"
        val ARG_LANG_ID = "primaryLangId"

        const val CODE_EDIT_SENTENCE = 300
        const val CODE_EDIT_NODE = 301

        // Sets up add mode: no sentence argument is stored, only the book id, the index and the
        // primary language. Throws InvalidParameterException unless the target implements
        // EditBookContentResultReceiver.
        fun create(targetFragment: Fragment, requestCode: Int, bookId: Long, index: Int, primaryLangId: Int): EditBookSentenceContentFragment {
            if (targetFragment !is EditBookContentResultReceiver) {
                throw InvalidParameterException("targetFragment have to be EditBookContentResultReceiver.")
            }

            val fragment = EditBookSentenceContentFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            val args = Bundle()
            args.putLong(ARG_BOOK_ID, bookId)
            args.putInt(ARG_INDEX, index)
            args.putInt(ARG_LANG_ID, primaryLangId)
            fragment.arguments = args
            return fragment
        }

        // Sets up edit mode: the sentence is stored as a Serializable argument, and its presence
        // is what onCreate, onStart and onDone test.
        fun edit(targetFragment: Fragment, requestCode: Int, sentence: BookSentence, index: Int): EditBookSentenceContentFragment {
            if (targetFragment !is EditBookContentResultReceiver) {
                throw InvalidParameterException("targetFragment have to be EditBookContentResultReceiver.")
            }

            val fragment = EditBookSentenceContentFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            val args = Bundle()
            args.putSerializable(ARG_SENTENCE_CONTENT, sentence)
            args.putInt(ARG_INDEX, index)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // State is restored before the null check below, so a restored sentence is not overwritten
        // by the arguments.
        restoreInstanceState(savedInstanceState)

        if (savedInstanceState == null) {
            val sentence = arguments?.getSerializable(ARG_SENTENCE_CONTENT) as? BookSentence
            if (sentence == null) {
                // Missing arguments fall back to Book.INVALID_ID and Language.INVALID_ID.
                val bookId = arguments?.getLong(ARG_BOOK_ID, Book.INVALID_ID) ?: Book.INVALID_ID
                val primaryLangId = arguments?.getInt(ARG_LANG_ID, Language.INVALID_ID) ?: Language.INVALID_ID

                this.sentence = BookSentence(bookId)
                this.sentence.sentenceNode.langId = primaryLangId
            } else {
                // The working sentence is a new object built with BookSentence(BookSentence), not
                // the argument object itself.
                this.sentence = BookSentence(sentence)
            }
        }
        // Read on every creation. When it is -1, onCreate returns early, the adapter stays null,
        // and the list is shown without an adapter.
        index = arguments?.getInt(ARG_INDEX, -1) ?: -1
        if (index == -1) {
            return
        }

        adapter = EditSentenceAdapter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.done_menu, menu)

        val doneItem = menu.findItem(R.id.menu_done)
        // Done is enabled only while validation passes. Every change callback calls
        // invalidateOptionsMenu so that this check runs again.
        if (BookSentenceContentValidation.isValid(sentence)) {
            doneItem?.isEnabled = true
        } else {
            doneItem?.isEnabled = false
        }
    }

    override fun onStart() {
        super.onStart()

        val sentence = arguments?.getSerializable(ARG_SENTENCE_CONTENT) as? BookSentence
        if (sentence == null) {
            activity?.title = "Add sentence entry"
        } else {
            activity?.title = "Edit sentence entry"
        }

        // An empty sentence text opens the text editor automatically, but only once. editSentence
        // sets edited first, so coming back with the text still empty does not reopen the editor.
        if (this.sentence.sentenceNode.text.isEmpty() && !edited) {
            editSentence()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val factory = LayoutInflater.from(context)
        // The view is inflated with no parent and without attaching; the adapter may be null here
        // when index was -1.
        binding = DataBindingUtil.inflate(factory, R.layout.fragment_edit_book_sentence_content, null, false)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_done -> {
                onDone()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the callbacks' adapter?.reload() calls do nothing.
        adapter = null
    }

    private fun onDone() {
        val targetFragment = this.targetFragment

        // A non-null result from NodeValidation.validate ends onDone with no callback and no
        // navigation.
        if (NodeValidation.validate(sentence.sentenceNode) != null) {
            return
        }

        val sentenceArg = arguments?.getSerializable(ARG_SENTENCE_CONTENT)
        // A missing sentence argument means add mode. The receiver gets the index given at
        // creation; if the target is not an EditBookSentenceResultReceiver, no callback runs, but
        // the fragment still pops.
        if (sentenceArg !is BookSentence) {
            (targetFragment as? EditBookSentenceResultReceiver)?.onBookSentenceCreated(sentence, index)
        } else {
            (targetFragment as? EditBookSentenceResultReceiver)?.onBookSentenceEdited(sentence, index)
        }

        fragmentManager?.popBackStack()
    }

    internal fun editSentence() {
        edited = true
        // edited is set before navigating, so onStart will not trigger this again on return.
        val fragment = EditBookSentenceTextFragment.edit(this, EditBookSentenceContentFragment.CODE_EDIT_SENTENCE, sentence)
        // The child replaces the R.id.fragment container and is added to the back stack, so Back
        // returns to this fragment with its state kept.
        fragmentManager?.beginTransaction().apply {
            this?.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            this?.replace(R.id.fragment, fragment)
            this?.addToBackStack(null)
            this?.commit()
        }
    }

    /**
     * Both callbacks take the whole sentence returned by the child editor, then refresh the list
     * and the Done state.
     */
    override fun onSentenceTextEdited(sentence: BookSentence) {
        this.sentence = sentence
        adapter?.reload()
        activity?.invalidateOptionsMenu()
    }

    override fun onNodeEdited(sentence: BookSentence) {
        this.sentence = sentence
        adapter?.reload()
        activity?.invalidateOptionsMenu()
    }

    internal fun delete(node: SentenceNode) {
        // The node is found by indexOf, so its position depends on how SentenceNode defines
        // equality.
        val index = sentence.nodes.indexOf(node)

        sentence.nodes.removeAt(index)
        adapter?.reload()
        activity?.invalidateOptionsMenu()
    }

    internal fun edit(node: SentenceNode) {
        val index = sentence.nodes.indexOf(node)
        // The node editor gets the whole sentence plus the node's position within it.
        val fragment = EditBookSentenceNodeFragment.edit(this, CODE_EDIT_SENTENCE, sentence, index)

        fragmentManager?.beginTransaction().apply {
            this?.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            this?.replace(R.id.fragment, fragment)
            this?.addToBackStack(null)
            this?.commit()
        }
    }

    internal fun add() {
        val text = sentence.sentenceNode.text

        // Nodes can only be added once the sentence text is set; otherwise an error is shown and
        // no navigation happens.
        if (text.isEmpty()) {
            showError("Text is not set.", "")
            return
        }

        val fragment = EditBookSentenceNodeFragment.add(this, CODE_EDIT_SENTENCE, sentence)
        fragmentManager?.beginTransaction().apply {
            this?.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            this?.replace(R.id.fragment, fragment)
            this?.addToBackStack(null)
            this?.commit()
        }
    }
}

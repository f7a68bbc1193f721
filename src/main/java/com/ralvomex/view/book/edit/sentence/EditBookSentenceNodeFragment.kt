/*
 * Edits one node of a book sentence by letting the user select a span of the sentence text. The
 * companion factories pass the sentence, plus a node index for editing. In onCreate the node at
 * that index is taken out of the sentence's node list. Each selection update rewrites the node's
 * start and text, then invalidates the options menu so that Done is re-enabled or disabled by
 * validation. done() puts the node back, keeps nodes ordered by start, reports the sentence to the
 * target fragment and pops the back stack.
 */
package com.ralvomex.view.book.edit.sentence

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditBookSentenceNodeBinding
import com.ralvomex.models.book.BookSentence
import com.ralvomex.models.book.SentenceNode
import com.ralvomex.util.NodeValidation
import com.ralvomex.view.util.MxFragment

class EditBookSentenceNodeFragment : MxFragment(), Pikkel by PikkelDelegate() {

    companion object {
        val ARG_SENTENCE_CONTENT = "sentenceContent"
        val ARG_INDEX = "index"

        fun add(target: Fragment, requestCode: Int, sentence: BookSentence): EditBookSentenceNodeFragment =
                EditBookSentenceNodeFragment().apply {
                    setTargetFragment(target, requestCode)

                    val bundle = Bundle()
                    bundle.putSerializable(ARG_SENTENCE_CONTENT, sentence)

                    arguments = bundle
                }

        /**
         * Same as add, but ARG_INDEX marks which existing node of the sentence is being edited.
         */
        fun edit(target: Fragment, requestCode: Int, sentence: BookSentence, index: Int): EditBookSentenceNodeFragment =
                EditBookSentenceNodeFragment().apply {
                    setTargetFragment(target, requestCode)

                    val bundle = Bundle()
                    bundle.putSerializable(ARG_SENTENCE_CONTENT, sentence)
                    bundle.putInt(ARG_INDEX, index)

                    arguments = bundle
                }
    }

    var binding: FragmentEditBookSentenceNodeBinding? = null

    /**
     * Pikkel state delegates, so sentence and node survive recreation through restoreInstanceState
     * and saveInstanceState.
     */
    var sentence: BookSentence by state(BookSentence())
    var node: SentenceNode by state(SentenceNode())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)

        // Only on first creation; after recreation the restored state already has the node
        // removed, so removeAt must not run twice.
        if (savedInstanceState == null) {
            sentence = BookSentence(arguments?.getSerializable(ARG_SENTENCE_CONTENT) as? BookSentence)

            // Arguments built by add() carry no index, so the default -1 selects a new node.
            val index = arguments?.getInt(ARG_INDEX, -1) ?: -1
            node = if (index == -1) {
                SentenceNode(sentence)
            } else {
                // removeAt returns the removed node; taking it out lets done() add it back once,
                // without a duplicate.
                sentence.nodes.removeAt(index)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_book_menu, menu)

        val doneMenuItem = menu.findItem(R.id.menu_done)
        // Done is enabled only when validate returns null, meaning no error message.
        val validation = NodeValidation.validate(node.node)
        if (validation == null) {
            doneMenuItem?.isEnabled = true
        } else {
            doneMenuItem?.isEnabled = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themedInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<FragmentEditBookSentenceNodeBinding>(
                themedInflater,
                R.layout.fragment_edit_book_sentence_node, null, false)

        binding?.sentence = sentence
        // Replaces the selection action menu: preparing it clears every item and instead copies
        // the selection into the node.
        binding?.editText?.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onActionItemClicked(actionMode: ActionMode?, menuItem: MenuItem?): Boolean = true

            override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean = true

            override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
                menu?.clear()
                updateSelection()
                return true
            }

            override fun onDestroyActionMode(actionMode: ActionMode?) {
            }
        }

        binding?.selected = node.node.text

        return binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_done -> {
            done()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding?.editText?.requestFocus()
    }

    private fun done() {
        val validationError = NodeValidation.validate(node.node)
        if (validationError != null) {
            showError("Error", validationError)
            return
        }

        // Null when the target fragment does not implement the delegate; the node is still added
        // and the back stack is still popped.
        val editSentenceNodeDelegate = targetFragment as? EditSentenceNodeDelegate

        sentence.nodes.add(node)

        // Keeps nodes ordered by start, e.g. starts 10 then 3 become 3, 10.
        if (sentence.nodes.size > 1) {
            sentence.nodes.sortBy { it.info.start }
        }

        editSentenceNodeDelegate?.onNodeEdited(sentence)

        fragmentManager?.popBackStack()
    }

    private fun updateSelection() {
        // Only an explicit false returns here; with a null binding the let blocks are skipped, but
        // the menu is still invalidated.
        if (binding?.editText?.hasSelection() == false) {
            return
        }

        binding?.editText?.let { node.info.start = it.selectionStart }
        // Cuts the node text from the sentence text between the selection bounds, e.g. selection
        // 4..9 of "The quick brown" gives "quick".
        binding?.editText?.let { node.node.text = sentence.sentenceNode.text.substring(node.info.start, it.selectionEnd) }
        binding?.selected = node.node.text
        activity?.invalidateOptionsMenu()
    }

}

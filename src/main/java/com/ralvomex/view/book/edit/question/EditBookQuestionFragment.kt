/*
 * Lets the user create or edit one book question and its ordered list of alternatives, then hands
 * the result to the target fragment. The create and edit factories store arguments, and onCreate
 * turns them into the working question unless it was restored from saved state.
 * EditQuestionAdapter calls the internal methods here to move between edit states. Each of those
 * methods sets editState, reloads the adapter and invalidates the options menu, so the done item
 * is recomputed. The answer index is kept pointing at the same alternative. onDone reports to an
 * EditBookQuestionResultReceiver and pops the back stack.
 */
package com.ralvomex.view.book.edit.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.ralvomex.R
import com.ralvomex.databinding.FragmentEditBookQuestionBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.book.BookQuestionAlternative
import com.ralvomex.models.core.Language
import com.ralvomex.models.core.Type
import com.ralvomex.util.BookQuestionValidation
import com.ralvomex.view.CropImageActivity
import com.ralvomex.view.book.edit.pair.EditBookContentResultReceiver
import com.ralvomex.view.util.MxFragment
import java.security.InvalidParameterException

/**
 * Properties declared with "by state(...)" are written by saveInstanceState and read back by
 * restoreInstanceState, which onSaveInstanceState and onCreate call.
 */
class EditBookQuestionFragment : MxFragment(), Pikkel by PikkelDelegate() {
    companion object {
        val ARG_QUESTION_CONTENT = "questionContent"
        val ARG_INDEX = "index"
        val ARG_BOOK_ID = "bookId"
        val ARG_PRIMARY_LANG_ID = "primaryLangId"
        val ARG_SECONDARY_LANG_ID = "secondaryLangId"
        /**
         * Lets onActivityResult recognise the result of the CropImageActivity launched by
         * chooseImage.
         */
        const val IMAGE_REQUEST_CODE = 1000

        /**
         * Starts a new question, so no ARG_QUESTION_CONTENT is stored; onCreate and onDone both
         * use that absence to tell creation from editing. It throws InvalidParameterException when
         * the target is not an EditBookContentResultReceiver.
         */
        fun create(targetFragment: Fragment, requestCode: Int, bookId: Long, index: Int, primLangId: Int, secLangId: Int): EditBookQuestionFragment {
            if (targetFragment !is EditBookContentResultReceiver) {
                throw InvalidParameterException("targetFragment have to be EditBookContentResultReceiver.")
            }
            val fragment = EditBookQuestionFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            val args = Bundle()
            args.putLong(ARG_BOOK_ID, bookId)
            args.putInt(ARG_INDEX, index)
            args.putInt(ARG_PRIMARY_LANG_ID, primLangId)
            args.putInt(ARG_SECONDARY_LANG_ID, secLangId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores only the question and index, without book or language ids, because onCreate takes
         * those from the passed question.
         */
        fun edit(targetFragment: Fragment, requestCode: Int, question: BookQuestion, index: Int): EditBookQuestionFragment {
            if (targetFragment !is EditBookContentResultReceiver) {
                throw InvalidParameterException("targetFragment have to be EditBookContentResultReceiver.")
            }
            val fragment = EditBookQuestionFragment()
            fragment.setTargetFragment(targetFragment, requestCode)
            val args = Bundle()
            args.putSerializable(ARG_QUESTION_CONTENT, question)
            args.putInt(ARG_INDEX, index)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Working copy that every edit method changes; it survives recreation through the state
     * delegate.
     */
    var question: BookQuestion by state(BookQuestion())
    var edited: Boolean by state(false)

    private var adapter: EditQuestionAdapter? = null
    var binding: FragmentEditBookQuestionBinding? = null
    internal var langAdapter: ArrayAdapter<String>? = null
    private var touchHelper: ItemTouchHelper? = null
    /**
     * A value of -1 means no index was passed, and then onCreate builds no adapter or touch
     * helper.
     */
    var index: Int = -1

    /**
     * Only NotEditing lets the done menu item be enabled. Every editing method replaces this value
     * and ends by invalidating the menu.
     */
    internal var editState: EditState = NotEditing()
    internal var enabledLangs = arrayListOf<Language>()

    /**
     * Set only on the create path in onCreate.
     */
    internal var secondaryLangId: Int by state(Language.INVALID_ID)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)

        // Only the first creation builds the question from the arguments; after recreation, the
        // restored state already holds the user's edits, and rebuilding would discard them.
        if (savedInstanceState == null) {
            val bookQuestion = arguments?.getSerializable(ARG_QUESTION_CONTENT) as? BookQuestion

            if (bookQuestion != null) {
                question = BookQuestion(bookQuestion)
            } else {
                val bookId = arguments?.getLong(ARG_BOOK_ID, Book.INVALID_ID) ?: Book.INVALID_ID
                val primLangId = arguments?.getInt(ARG_PRIMARY_LANG_ID, Language.INVALID_ID) ?: Language.INVALID_ID
                secondaryLangId = arguments?.getInt(ARG_SECONDARY_LANG_ID, Language.INVALID_ID) ?: Language.INVALID_ID

                // A fresh question belongs to the given book, uses the primary language and is
                // typed as a question.
                question = BookQuestion(bookId)
                question.questionNode.langId = primLangId
                question.questionNode.typeId = Type.TYPE_ID_QUESTION
            }
        }

        enabledLangs.clear()
        enabledLangs.addAll(user.langs.map { it.language })
        // Labels follow the order of enabledLangs, so a spinner position maps to the same index
        // there. Each label uses the locale's display name and falls back to the language code.
        langAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, enabledLangs.map { lm().getLocale(it.id)?.displayName ?: it.code })
        index = arguments?.getInt(ARG_INDEX, -1) ?: -1

        // Without a valid index, adapter and touchHelper stay null, so the later calls through
        // them do nothing.
        if (index == -1) return
        adapter = EditQuestionAdapter(this)
        touchHelper = ItemTouchHelper(TouchHelper(adapter!!))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment opts into the options menu here, so onCreateOptionsMenu adds the done item.
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        touchHelper = null
        adapter = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("LiftReturnOrAssignment")
        when (requestCode) {
            IMAGE_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK) return
                val fileUri: Uri? = data?.getParcelableExtra("IMAGE_URI_KEY")
                (editState as? EditQuestion)?.editing?.info?.image = fileUri.toString()
                adapter?.reloadSection(EditQuestionAdapter.Section.QUESTION.section)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View? {
        val childInflater = LayoutInflater.from(context)
        // Inflated without a parent and with attachToRoot false, because the framework attaches
        // the returned root view.
        binding = DataBindingUtil.inflate(childInflater, R.layout.fragment_edit_book_question, null, false)
        binding?.recyclerView?.adapter = adapter
        // The touch helper is attached only when onCreate built it; with an index of -1 it is null
        // and drag support is skipped.
        touchHelper?.attachToRecyclerView(binding?.recyclerView)

        val mLayoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = mLayoutManager
        return binding?.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.done_menu, menu)
        val doneItem = menu.findItem(R.id.menu_done)

        @Suppress("IfThenToElvis")
        if ((editState is NotEditing) && BookQuestionValidation.isValid(question)) {
            doneItem?.isEnabled = true
        } else {
            doneItem?.isEnabled = false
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

    private fun onDone() {
        val target = targetFragment
        // An invalid question is ignored: nothing is reported and the screen stays open.
        if (!BookQuestionValidation.isValid(question)) return
        
        // The argument is present only for fragments made by edit, so this picks between the
        // edited and created callbacks.
        val serializableQuestion: BookQuestion? = arguments?.getSerializable(ARG_QUESTION_CONTENT) as? BookQuestion
        if (serializableQuestion != null) {
            (target as? EditBookQuestionResultReceiver)?.onBookQuestionEdited(question, index)
        } else {
            (target as? EditBookQuestionResultReceiver)?.onBookQuestionCreated(question, index)
        }
        fragmentManager?.popBackStack()
    }





    /**
     * Renumbers each alternative's info.order to its list position; for example, after deleting
     * the middle one of three, the other two get 0 and 1. The fold's return value is unused.
     */
    private fun updateAltOrder() {
        question.alternatives.foldIndexed(0, { i, _, it ->
            it.info.order = i
            i + 1
        })
    }

    /**
     * Enters the add state at the given position. The refreshed menu disables done until endEdit
     * runs.
     */
    internal fun addAlt(position: Int) {
        editState = AddAlt(position)
        adapter?.reload()
        activity?.invalidateOptionsMenu()
    }

    internal fun chooseImage() {
        val intent = Intent(context, CropImageActivity::class.java)
        intent.putExtra("IMAGE_TYPE_KEY", CropImageActivity.IMAGE_TYPE_QUESTION)
        startActivityForResult(intent, IMAGE_REQUEST_CODE)
    }

    /**
     * Keeps answerIndex on the same alternative. Deleting the answer sets it to -1, and deleting
     * an earlier item shifts it; for example, with answer 3, deleting 1 gives 2.
     */
    internal fun deleteAlt(position: Int) {
        question.alternatives.removeAt(position)
        if (question.info.answerIndex == position) {
            question.info.answerIndex = -1
        } else if (question.info.answerIndex > position) {
            question.info.answerIndex -= 1
        }
        endEdit()
    }

    internal fun editAlt(position: Int) {
        editState = EditAlt(position)
        adapter?.reload()
        activity?.invalidateOptionsMenu()
    }

    internal fun editExplanation() {
        editState = EditExplanation()
        adapter?.reload()
        activity?.invalidateOptionsMenu()
    }

    /**
     * Edits go to a new BookQuestion built from question and held in EditQuestion, which is where
     * a chosen image is stored.
     */
    internal fun editQuestion() {
        editState = EditQuestion(BookQuestion(question))
        adapter?.reload()
        activity?.invalidateOptionsMenu()
    }

    /**
     * Renumbers first so the reload shows the final order. It then leaves edit mode, hides the
     * keyboard and re-enables the done check.
     */
    internal fun endEdit() {
        updateAltOrder()
        editState = NotEditing()
        adapter?.reload()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val view = view
        // The keyboard can be hidden only while the view has a window token.
        if (view?.windowToken != null) {
            imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        activity?.invalidateOptionsMenu()
    }

    /**
     * Drag move with answer tracking. Moving 1 to 3 turns answer 1 into 3 and answers 2 or 3 into
     * one less. Moving 3 to 1 turns answers 1 or 2 into one more. It does not call endEdit, so
     * editState is left unchanged.
     */
    internal fun move(from: Int, to: Int) {
        val removed = question.alternatives.removeAt(from)
        question.alternatives.add(to, removed)
        if (question.info.answerIndex == from) {
            question.info.answerIndex = to
        } else if (question.info.answerIndex in (from + 1)..to) {
            question.info.answerIndex -= 1
        } else if (question.info.answerIndex in to until from) {
            question.info.answerIndex += 1
        }
        updateAltOrder()
        val section = EditQuestionAdapter.Section.ALTERNATIVES.section
        // Besides the move, both rows are marked changed so their displayed content is refreshed.
        adapter?.notifyItemMoved(section, from, section, to)
        adapter?.notifyItemChanged(section, from)
        adapter?.notifyItemChanged(section, to)
    }

    /**
     * Swaps the item with its next neighbour, so position must be below the last index. An answer
     * at position moves to position+1, and an answer at position+1 moves back to position.
     */
    internal fun moveAltDown(position: Int) {
        val content: BookQuestionAlternative = question.alternatives.removeAt(position)
        question.alternatives.add(position + 1, content)
        if (question.info.answerIndex == position) {
            question.info.answerIndex += 1
        } else if (question.info.answerIndex == position + 1) {
            question.info.answerIndex -= 1
        }
        endEdit()
    }

    /**
     * Swaps the item with its previous neighbour, so position must be at least 1. The answer index
     * follows the swap the same way as in moveAltDown, in the opposite direction.
     */
    internal fun moveAltUp(position: Int) {
        val content = question.alternatives.removeAt(position)
        question.alternatives.add(position - 1, content)
        if (question.info.answerIndex == position) {
            question.info.answerIndex -= 1
        } else if (question.info.answerIndex == position - 1) {
            question.info.answerIndex += 1
        }
        endEdit()
    }
}

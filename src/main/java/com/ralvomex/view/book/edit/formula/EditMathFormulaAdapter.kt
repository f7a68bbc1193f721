/*
 * Drives a list of three cards (question, answer and explanation), each with one row under a
 * header, for editing a math formula entry held by the fragment. Every bind reads
 * fragment.editState to decide which card is in edit mode. Question edits go into the EditQuestion
 * working copy and reach fragment.entry only when Done passes NodeValidation. Explanation text is
 * validated and then written straight into fragment.entry.info. Text watchers are tracked per view
 * so that a rebind replaces the old watcher instead of stacking a new one on it.
 */
package com.ralvomex.view.book.edit.formula

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.CardViewEditBookAddFullBinding
import com.ralvomex.databinding.CardViewEditBookFormulaAnswerBinding
import com.ralvomex.databinding.CardViewEditBookFormulaExplanationBinding
import com.ralvomex.databinding.CardViewEditBookFormulaQuestionBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.util.BookQuestionValidation
import com.ralvomex.util.NodeValidation
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder
import java.util.WeakHashMap

class EditMathFormulaAdapter(val fragment: EditBookMathFormulaFragment)
    : SectionAdapter<ViewHolder>() {

    /**
     * Keyed by the question EditText, so a recycled view holds one watcher at a time; weak keys
     * let entries go once the view is collected.
     */
    private val questionWatchers = WeakHashMap<View, TextWatcher>()

    enum class Section {
        QUESTION,
        ANSWER,
        EXPLANATION;

        // Maps each card to its adapter section index; getSectionCount gives 3, so the valid
        // indices are 0 to 2.
        fun getSection() = when (this) {
            ANSWER -> 1
            EXPLANATION -> 2
            QUESTION -> 0
        }
    }

    override fun getSectionCount() = Section.values().size

    /**
     * Each card is a single row; any other index has no rows.
     */
    override fun getItemCountInSection(section: Int) = when(section){
        Section.QUESTION.getSection() -> 1
        Section.ANSWER.getSection() -> 1
        Section.EXPLANATION.getSection() -> 1
        else -> 0
    }

    override fun hasFooter(section: Int) = false

    override fun hasHeader(section: Int) = when(section){
        Section.QUESTION.getSection() -> true
        Section.ANSWER.getSection() -> true
        Section.EXPLANATION.getSection() -> true
        else -> false
    }

    /**
     * Indices outside the three cards leave the header title untouched.
     */
    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        when (section) {
            Section.QUESTION.getSection() -> binding.titleText.setText(
                    fragment.getString(R.string.question))
            Section.EXPLANATION.getSection() -> binding.titleText.setText(
                    fragment.getString(R.string.question_explanation))
            Section.ANSWER.getSection() -> binding.titleText.setText(
                    fragment.getString(R.string.answer))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, section: Int, position: Int) {
        // Captured once per bind, and every listener below closes over this value, so after a
        // state change the section must be rebound or the listeners keep acting on the old state.
        val editState = fragment.editState

        if (section == Section.QUESTION.getSection()){
            // A holder with a different binding type returns early and skips
            // executePendingBindings.
            val binding = holder.binding as? CardViewEditBookFormulaQuestionBinding ?: return

            val isEditing =  editState is EditQuestion

            // In edit mode the card shows the unsaved working copy; otherwise it shows the
            // committed entry.
            if (isEditing) {
                val editQuestion = (editState as? EditQuestion)
                binding.entry = editQuestion?.editing
            } else {
                binding.entry = fragment.entry
            }


            binding.editing = isEditing

            binding.cardView.setOnClickListener { fragment.editQuestion() }
            // Tapping the card starts an edit only while it is not already editing.
            binding.cardView.isClickable = !isEditing


            val spinner = binding.spinner
            spinner.adapter = fragment.langAdapter

            // Matches against the committed entry's langId, not the working copy's; there is no
            // break, so the last match wins. With ids [a, b, c] and langId b, this selects
            // position 1.
            for ((i, lang) in fragment.enabledLangs.withIndex()){
                if (lang.id == fragment.entry.textNode.langId){
                    binding.spinner.setSelection(i)
                }
            }

            binding.question.setQuestion(fragment.entry.textNode.text)


            // The first image comes from the committed entry; the edit image gets null when the
            // state is not EditQuestion.
            im().loadImage(binding.questionImage, fragment.entry.info.bookId, fragment.entry.imageNode)
            im().loadImage(binding.questionImageEdit, fragment.entry.info.bookId, (editState as? EditQuestion)?.editing?.imageNode)


            // Detaches the watcher from this view's earlier bind, which would otherwise keep
            // writing into a stale edit state.
            questionWatchers[binding.questionText]?.let { binding.questionText.removeTextChangedListener(it) }
            val questionWatcher = object : TextWatcher {
                // Writes only when the captured state is EditQuestion; in any other state typing
                // changes nothing.
                override fun afterTextChanged(editable: Editable?) {
                    (editState as? EditQuestion)?.editing?.textNode?.text = editable.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
            binding.questionText.addTextChangedListener(questionWatcher)
            questionWatchers[binding.questionText] = questionWatcher

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                // The position indexes enabledLangs, and an out-of-range position is ignored.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val langId = fragment.enabledLangs.getOrNull(position)?.id ?: return

                    (editState as? EditQuestion)?.editing?.textNode?.langId = langId
                }
            }


            // Setting error to null clears an earlier message. Only a valid node replaces
            // fragment.entry with the working copy, before the edit ends.
            binding.buttonDone.setOnClickListener {
                val editQuestion = editState as? EditQuestion ?: return@setOnClickListener
                editQuestion.editing.textNode ?: return@setOnClickListener

                val error = NodeValidation.validate(editQuestion.editing.textNode)

                binding.questionTextLayout.error = error

                if (error != null) return@setOnClickListener

                fragment.entry = editQuestion.editing
                fragment.endEdit()
            }

            // Returning true marks the keyboard Done action as handled without committing; the
            // Done button is the only commit path.
            binding.questionText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    true
                } else {
                    false
                }
            }
            binding.buttonCancel.setOnClickListener {
                fragment.endEdit()
            }
            binding.buttonChooseImage.setOnClickListener {
                fragment.chooseImage()
            }
            // Changes only the working copy, then rebinds so the edit image reloads; the committed
            // entry keeps its image until Done.
            binding.buttonDeleteImage.setOnClickListener {
                (editState as? EditQuestion)?.editing?.imageNode = null
                reloadSection(section)
            }

        }
        else if (section == Section.ANSWER.getSection()){
            val binding = holder.binding as? CardViewEditBookFormulaAnswerBinding ?: return

            val isEditing =  editState is EditAnswer

            binding.editing = isEditing

            // The answer has no working copy and always binds the committed entry.
            binding.entry = fragment.entry

            // Commit logic for the answer is left to the fragment, with no validation here.
            binding.buttonDone.setOnClickListener { fragment.endEditAnswer() }
            binding.buttonCancel.setOnClickListener { fragment.endEdit() }
            binding.buttonEdit.setOnClickListener { fragment.editAnswer() }

            binding.math.set(fragment.entry.answerNode.text)
            // The math view accepts input only in the EditAnswer state.
            binding.math.isEditable = isEditing

            // The fragment keeps a reference to the most recently bound math view.
            fragment.target = binding.math
        }
        else if (section == Section.EXPLANATION.getSection()){
            val binding = holder.binding as? CardViewEditBookFormulaExplanationBinding ?: return

            val isEditing =  editState is EditExplanation

            binding.editing = isEditing


            binding.entry = fragment.entry

            // Reads the field at tap time. A failed check shows the error and keeps editing;
            // success writes into the committed entry directly, so Cancel discards only text that
            // was never written.
            binding.buttonDone.setOnClickListener {


                val text = binding.explanation.text.toString()

                val error = BookQuestionValidation.validateExplanation(text)

                binding.explanationLayout.error = error

                if (error != null) return@setOnClickListener

                fragment.entry.info.explanation = text

                fragment.endEdit()
            }

            binding.buttonCancel.setOnClickListener { fragment.endEdit() }

            binding.cardView.setOnClickListener { fragment.editExplanation() }
            binding.cardView.isClickable = !isEditing
        }

        // Applies the binding variables set above at once instead of on a later frame.
        holder.binding.executePendingBindings()
    }

    /**
     * Inflates one layout per section; any other index falls through to the add-full card,
     * although no section outside 0 to 2 has rows.
     */
    override fun onCreateRowViewHolder(parent: ViewGroup, section: Int): ViewHolder {
        if (section == Section.QUESTION.getSection()){
            val binding = DataBindingUtil.inflate<CardViewEditBookFormulaQuestionBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.card_view_edit_book_formula_question, parent, false)

            return ViewHolder(binding)
        }
        else if (section == Section.ANSWER.getSection()){
            val binding = DataBindingUtil.inflate<CardViewEditBookFormulaAnswerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.card_view_edit_book_formula_answer, parent, false)

            return ViewHolder(binding)
        }
        else if (section == Section.EXPLANATION.getSection()){
            val binding = DataBindingUtil.inflate<CardViewEditBookFormulaExplanationBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.card_view_edit_book_formula_explanation, parent, false)

            return ViewHolder(binding)
        }
        else {
            val binding = DataBindingUtil.inflate<CardViewEditBookAddFullBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.card_view_edit_book_add_full, parent, false)

            return ViewHolder(binding)
        }
    }

}

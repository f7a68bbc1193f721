/*
 * Drives a sectioned list that edits one book question: a question card, one card per alternative,
 * an inline card for a new alternative, an "add" card, an explanation card and an options card.
 * Row counts and binding both read fragment.question and fragment.editState, so the fragment's
 * edit state (EditQuestion, EditAlt, AddAlt, EditExplanation) decides which card shows its edit
 * form and whether the new-alternative or add card appears. Card taps and popup menu items call
 * back into the fragment to start an edit. Done buttons validate the input, write it into
 * fragment.question, then call fragment.endEdit(). Each Section's index serves as both section
 * number and view type.
 */
package com.ralvomex.view.book.edit.question

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView

import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil

import com.ralvomex.R
import com.ralvomex.databinding.CardViewEditBookAddFullBinding
import com.ralvomex.databinding.CardViewEditBookQuestionAltBinding
import com.ralvomex.databinding.CardViewEditBookQuestionExplanationBinding
import com.ralvomex.databinding.CardViewEditBookQuestionOptionsBinding
import com.ralvomex.databinding.CardViewEditBookQuestionQuestionBinding
import com.ralvomex.databinding.HeaderViewBinding
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.book.BookQuestionAlternative
import com.ralvomex.models.core.Node
import com.ralvomex.models.core.Type
import com.ralvomex.util.BookQuestionValidation
import com.ralvomex.util.NodeValidation
import com.ralvomex.view.util.SectionAdapter
import com.ralvomex.view.util.ViewHolder

/**
 * Holds no list data of its own; every count and bind reads the fragment, which also supplies the
 * context, the language adapter and list, and the header strings.
 */
class EditQuestionAdapter(
    val fragment: EditBookQuestionFragment
) : SectionAdapter<ViewHolder>() {
    /**
     * Entries are listed in display order, and getSectionCount returns the number of entries, so
     * every entry needs a distinct index in 0 until the entry count.
     */
    enum class Section {
        QUESTION,
        ALTERNATIVES,
        NEW_ALT,
        ADD_ALT,
        EXPLANATION,
        OPTIONS;

        /**
         * The when is exhaustive, so a new entry will not compile until it is given an index here.
         */
        val section: Int
            get() = when (this) {
                QUESTION -> 0
                ALTERNATIVES -> 1
                NEW_ALT -> 2
                ADD_ALT -> 3
                EXPLANATION -> 4
                OPTIONS -> 5
            }
    }

    /**
     * Builds the popup for the alternative at row index and hides items that would not apply: move
     * up on the first row, move down on the last row, and both insert items once the list holds
     * MAX_ALT_COUNT alternatives. For example, with three alternatives row 2 loses move down, and
     * a single alternative loses both move items.
     */
    private fun openOptionMenu(index: Int, view: View) {
        // A fragment that is not attached has no context, so this throws instead of building a
        // menu.
        val popup = PopupMenu(fragment.context ?: throw NullPointerException(), view)
        popup.menuInflater.inflate(R.menu.edit_book_question_menu, popup.menu)

        if (index == 0) {
            popup.menu.findItem(R.id.menu_move_up).isVisible = false
        }

        if (index == fragment.question.alternatives.size - 1) {
            popup.menu.findItem(R.id.menu_move_down).isVisible = false
        }

        if (fragment.question.alternatives.size >= BookQuestionValidation.MAX_ALT_COUNT) {
            popup.menu.findItem(R.id.menu_insert_above).isVisible = false
            popup.menu.findItem(R.id.menu_insert_below).isVisible = false
        }

        popup.show()

        // Insert above passes index and insert below passes index + 1, so for row 1 the new
        // alternative lands at position 1 or 2. Every click returns true, including ids not
        // matched here.
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_edit -> fragment.editAlt(index)

                R.id.menu_delete -> fragment.deleteAlt(index)

                R.id.menu_insert_above -> fragment.addAlt(index)

                R.id.menu_insert_below -> fragment.addAlt(index + 1)

                R.id.menu_move_up -> fragment.moveAltUp(index)

                R.id.menu_move_down -> fragment.moveAltDown(index)
            }

            true
        }
    }

    /**
     * NEW_ALT and ADD_ALT never both show a row: while an AddAlt edit is open the inline card
     * replaces the add card.
     */
    override fun getItemCountInSection(section: Int): Int {
        return when (section) {
            Section.QUESTION.section -> 1

            Section.ALTERNATIVES.section -> fragment.question.alternatives.size

            Section.NEW_ALT.section -> if (fragment.editState is AddAlt) 1 else 0

            // The add card is also hidden once MAX_ALT_COUNT is reached, matching the hidden
            // insert items in openOptionMenu.
            Section.ADD_ALT.section ->
                if ((fragment.editState is AddAlt) ||
                    (fragment.question.alternatives.size >= BookQuestionValidation.MAX_ALT_COUNT)
                ) 0 else 1

            Section.EXPLANATION.section -> 1

            Section.OPTIONS.section -> 1

            else -> 0
        }
    }

    /**
     * Equals the number of Section entries, which is six.
     */
    override fun getSectionCount(): Int {
        return Section.values().size
    }

    override fun hasFooter(section: Int): Boolean {
        return false
    }

    /**
     * NEW_ALT and ADD_ALT get no header of their own.
     */
    override fun hasHeader(section: Int): Boolean {
        return section == Section.QUESTION.section ||
                section == Section.ALTERNATIVES.section ||
                section == Section.EXPLANATION.section ||
                section == Section.OPTIONS.section
    }

    /**
     * Each branch casts holder.binding to the type its section inflates and returns on a mismatch,
     * which also skips executePendingBindings at the end.
     */
    override fun onBindViewHolder(holder: ViewHolder, section: Int, row: Int) {
        if (section == Section.QUESTION.section) {
            // QUESTION CARD
            val binding = holder.binding as? CardViewEditBookQuestionQuestionBinding ?: return

            // Non-null only while the question itself is being edited. The card then binds
            // editState.editing instead of fragment.question, so Cancel discards changes just by
            // ending the edit.
            val editState = fragment.editState as? EditQuestion
            val editing = editState != null

            if (editing) {
                binding.question = editState?.editing
            } else {
                binding.question = fragment.question
            }

            binding.editing = editing

            binding.cardView.setOnClickListener {
                fragment.editQuestion()
            }
            // Turned off while editing so a tap on the card does not restart the edit.
            binding.cardView.isClickable = !editing

            binding.spinner.adapter = fragment.langAdapter
            // The selection comes from fragment.question's language, not the editing object's. If
            // no enabled language matches, the spinner keeps its current selection.
            fragment.enabledLangs.forEachIndexed { index, language ->
                if (language.id == fragment.question.questionNode.langId) {
                    binding.spinner.setSelection(index)
                }
            }

            // Loads both image views; the edit view gets null when no question edit is open.
            im().loadQuestionImage(binding.questionImage, fragment.question)
            im().loadQuestionImage(binding.questionImageEdit, editState?.editing)

            (binding.questionText.tag as? TextWatcher)?.let {
                binding.questionText.removeTextChangedListener(it)
            }

            val questionWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // Each keystroke writes into the editing object. When no question edit is
                    // open, editState is null and the write is skipped.
                    editState?.editing?.questionNode?.text = p0.toString()
                }
            }
            binding.questionText.addTextChangedListener(questionWatcher)
            binding.questionText.tag = questionWatcher

            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

                // p2 is the spinner position; getOrNull ignores a position outside enabledLangs.
                override fun onItemSelected(p0: AdapterView<*>, p1: View?, p2: Int, p3: Long) {
                    val lang = fragment.enabledLangs.getOrNull(p2)
                    if (lang != null) {
                        editState?.editing?.questionNode?.langId = lang.id
                    }
                }
            }

            // On a validation error the message is shown on the text layout and the edit stays
            // open. Otherwise the edited question replaces fragment.question before the edit ends.
            binding.buttonDone.setOnClickListener {
                val node = editState?.editing?.questionNode ?: return@setOnClickListener

                val error = NodeValidation.validate(node)
                binding.questionTextLayout.error = error
                if (error != null) {
                    return@setOnClickListener
                }

                // editState cannot be null here, because node was read through it.
                fragment.question = editState.editing
                fragment.endEdit()
            }

            // Routing the keyboard's Done action through the button makes both paths run the same
            // validation.
            binding.questionText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.buttonDone.callOnClick()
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

            binding.buttonDeleteImage.setOnClickListener {
                // Clears the image on the editing object, then rebinds the section so both image
                // views reload.
                editState?.editing?.info?.image = ""
                reloadSection(section)
            }
        } else if (section == Section.ALTERNATIVES.section) {
            // ALTERNATIVES CARD
            val binding = holder.binding as? CardViewEditBookQuestionAltBinding ?: return

            // row is in range because this section's row count is alternatives.size.
            val alt = fragment.question.alternatives[row]

            val editState = fragment.editState

            // Only the alternative whose index matches the open EditAlt shows its edit form; every
            // other row stays read-only and clickable.
            val editing = editState is EditAlt && row == editState.index

            binding.cardView.setOnClickListener {
                fragment.editAlt(row)
            }
            binding.cardView.isClickable = !editing

            binding.spinner.adapter = fragment.langAdapter
            fragment.enabledLangs.forEachIndexed { index, language ->
                if (language.id == alt.node.langId) {
                    binding.spinner.setSelection(index)
                }
            }

            // The answer is matched by comparing the alternative's order with answerIndex.
            binding.answerCheck.isChecked =
                    alt.info.order == fragment.question.info.answerIndex

            binding.buttonCancel.setOnClickListener {
                fragment.endEdit()
            }

            binding.buttonDone.setOnClickListener {
                val answerText = binding.altText.text.toString()
                // A new Node is built from alt.node and given the typed text and language; it is
                // assigned to alt.node only after validation passes, so a failed Done leaves the
                // alternative unchanged.
                val node = Node(alt.node)

                node.text = answerText
                // If the spinner position maps to no enabled language, the node keeps its previous
                // language.
                node.langId =
                        fragment.enabledLangs.getOrNull(binding.spinner.selectedItemPosition)?.id
                            ?: node.langId

                val error = NodeValidation.validate(node)
                binding.altTextLayout.error = error
                if (error != null) {
                    return@setOnClickListener
                }

                alt.node = node

                if (binding.answerCheck.isChecked) {
                    // Only a checked box writes answerIndex; leaving it unchecked does not change
                    // the current answer.
                    fragment.question.info.answerIndex = row
                }

                // Remembered so the new-alternative card preselects the last language used.
                fragment.secondaryLangId = alt.node.langId

                fragment.endEdit()
            }

            binding.altText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.buttonDone.callOnClick()
                    true
                } else {
                    false
                }
            }

            // v is the button itself, so the popup is anchored to this row's button.
            binding.optionButton.setOnClickListener { v ->
                openOptionMenu(row, v)
            }

            binding.setEditing(editing)
            binding.alt = alt
            binding.question = fragment.question
        } else if (section == Section.NEW_ALT.section) {
            // NEW ALT CARD
            val binding = holder.binding as? CardViewEditBookQuestionAltBinding ?: return

            // AddAlt carries the insertion position; if the state is not AddAlt the position falls
            // back to 0.
            val editState = fragment.editState as? AddAlt

            binding.spinner.adapter = fragment.langAdapter
            fragment.enabledLangs.forEachIndexed { index, language ->
                if (language.id == fragment.secondaryLangId) {
                    binding.spinner.setSelection(index)
                }
            }

            // When the list is empty, the first alternative starts out checked as the answer.
            binding.answerCheck.isChecked = fragment.question.alternatives.isEmpty()

            binding.buttonCancel.setOnClickListener {
                fragment.endEdit()
            }

            // A fresh alternative is built on every bind. Its order is the insertion index; for
            // example, "insert below" on row 1 gives order 2. Its language defaults to
            // secondaryLangId.
            val alt = BookQuestionAlternative()
            alt.info.order = editState?.index ?: 0
            alt.info.questionEntryId = fragment.question.info.id
            alt.node.langId = fragment.secondaryLangId
            alt.node.typeId = Type.TYPE_ID_WORD

            binding.buttonDone.setOnClickListener {
                val answerText = binding.altText.text.toString()
                val node = Node(alt.node)

                node.text = answerText
                node.langId =
                        fragment.enabledLangs.getOrNull(binding.spinner.selectedItemPosition)?.id
                            ?: node.langId

                val error = NodeValidation.validate(node)
                binding.altTextLayout.error = error
                if (error != null) {
                    return@setOnClickListener
                }

                alt.node = node

                if (binding.answerCheck.isChecked) {
                    // The answer index becomes the insertion position of the new alternative.
                    fragment.question.info.answerIndex = alt.info.order
                }

                // Inserting at order pushes the alternatives at that position and after it down by
                // one row.
                fragment.question.alternatives.add(
                    alt.info.order,
                    alt
                )

                fragment.secondaryLangId = alt.node.langId
                fragment.endEdit()
            }

            binding.altText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.buttonDone.callOnClick()
                    true
                } else {
                    false
                }
            }

            // This card exists only while adding, so it is always bound in edit mode.
            binding.setEditing(true)
            binding.alt = alt
            binding.question = fragment.question
        } else if (section == Section.ADD_ALT.section) {
            // ADD ALTS CARD
            val binding = holder.binding as? CardViewEditBookAddFullBinding ?: return

            // Appends: the insertion index equals the current size, so the new alternative goes
            // after the last row.
            binding.cardView.setOnClickListener {
                fragment.addAlt(fragment.question.alternatives.size)
            }
        } else if (section == Section.EXPLANATION.section) {
            // EXPLANATION CARD
            val binding = holder.binding as? CardViewEditBookQuestionExplanationBinding ?: return

            // There is one explanation card, so editing depends only on the kind of edit state.
            val editing = fragment.editState is EditExplanation

            binding.setEditing(editing)
            binding.question = fragment.question

            binding.buttonDone.setOnClickListener {
                val text = binding.explanation.text.toString()

                // On error the message is shown on the explanation layout and the edit stays open;
                // the text is saved only when valid.
                val error = BookQuestionValidation.validateExplanation(text)
                binding.explanationLayout.error = error
                if (error != null) {
                    return@setOnClickListener
                }

                fragment.question.info.explanation = text

                fragment.endEdit()
            }

            binding.buttonCancel.setOnClickListener {
                fragment.endEdit()
            }

            binding.cardView.setOnClickListener {
                fragment.editExplanation()
            }
            // Not clickable while editing, like the question card.
            binding.cardView.isClickable = !editing
        } else if (section == Section.OPTIONS.section) {
            // OPTIONS CARD
            val binding = holder.binding as? CardViewEditBookQuestionOptionsBinding ?: return

            binding.question = fragment.question

            // Each checkbox mirrors one bit of questionOptions.
            binding.fixOrder.isChecked = fragment.question.fixedOrder()

            binding.fixOrder.setOnCheckedChangeListener { _, isChecked ->
                fragment.question.info.questionOptions = if (isChecked) {
                    fragment.question.info.questionOptions or BookQuestion.Info.OPTION_FIXED_ORDER
                } else {
                    fragment.question.info.questionOptions and BookQuestion.Info.OPTION_FIXED_ORDER.inv()
                }

                // Rebinding the question lets layout expressions that depend on the options
                // refresh.
                binding.question = fragment.question
            }

            binding.haveNoa.isChecked = fragment.question.hasNoneOfAbove()

            binding.haveNoa.setOnCheckedChangeListener { _, isChecked ->
                fragment.question.info.questionOptions = if (isChecked) {
                    fragment.question.info.questionOptions or BookQuestion.Info.OPTION_NONE_OF_ABOVE
                } else {
                    fragment.question.info.questionOptions and BookQuestion.Info.OPTION_NONE_OF_ABOVE.inv()
                }

                binding.question = fragment.question
            }

            binding.onlyChoice.isChecked = fragment.question.onlyChoice()

            binding.onlyChoice.setOnCheckedChangeListener { _, isChecked ->
                fragment.question.info.questionOptions = if (isChecked) {
                    fragment.question.info.questionOptions or BookQuestion.Info.OPTION_ONLY_CHOICE
                } else {
                    fragment.question.info.questionOptions and BookQuestion.Info.OPTION_ONLY_CHOICE.inv()
                }

                binding.question = fragment.question
            }
        }

        // Applies the pending binding changes now, so the views show this bind's state
        // immediately.
        holder.binding.executePendingBindings()
    }

    /**
     * viewType is matched against the Section indices. ALTERNATIVES and NEW_ALT inflate the same
     * alternative layout, and any unknown type falls back to the add-card layout.
     */
    override fun onCreateRowViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == Section.QUESTION.section) {
            val binding = DataBindingUtil.inflate<CardViewEditBookQuestionQuestionBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_edit_book_question_question,
                parent,
                false
            )

            return ViewHolder(binding)
        } else if (viewType == Section.ALTERNATIVES.section) {
            val binding = DataBindingUtil.inflate<CardViewEditBookQuestionAltBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_edit_book_question_alt,
                parent,
                false
            )

            return ViewHolder(binding)
        } else if (viewType == Section.NEW_ALT.section) {
            val binding = DataBindingUtil.inflate<CardViewEditBookQuestionAltBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_edit_book_question_alt,
                parent,
                false
            )

            return ViewHolder(binding)
        } else if (viewType == Section.ADD_ALT.section) {
            val binding = DataBindingUtil.inflate<CardViewEditBookAddFullBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_edit_book_add_full,
                parent,
                false
            )

            return ViewHolder(binding)
        } else if (viewType == Section.EXPLANATION.section) {
            val binding = DataBindingUtil.inflate<CardViewEditBookQuestionExplanationBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_edit_book_question_explanation,
                parent,
                false
            )

            return ViewHolder(binding)
        } else if (viewType == Section.OPTIONS.section) {
            val binding = DataBindingUtil.inflate<CardViewEditBookQuestionOptionsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_edit_book_question_options,
                parent,
                false
            )

            return ViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<CardViewEditBookAddFullBinding>(
                LayoutInflater.from(parent.context),
                R.layout.card_view_edit_book_add_full,
                parent,
                false
            )

            return ViewHolder(binding)
        }
    }

    /**
     * Sets titles only for the four sections for which hasHeader returns true; other sections
     * leave the header untouched.
     */
    override fun updateSectionHeader(binding: HeaderViewBinding, section: Int) {
        if (section == Section.QUESTION.section) {
            binding.titleText.text = fragment.getString(R.string.question)
        } else if (section == Section.ALTERNATIVES.section) {
            binding.titleText.text = fragment.getString(R.string.question_alts)
        } else if (section == Section.EXPLANATION.section) {
            binding.titleText.text = fragment.getString(R.string.question_explanation)
        } else if (section == Section.OPTIONS.section) {
            binding.titleText.text = fragment.getString(R.string.question_options)
        }
    }
}

/*
 * Shows the book being edited as a RecyclerView list: a title card at adapter position 0, one card
 * per BookBuilder content, then an add card after the last content. Adapter positions equal
 * content index plus one, so every change first updates the builder by index and then notifies the
 * adapter at index + 1. A two-state mode controls taps: in Normal a tap opens an editor or dialog,
 * while Move holds a source index and the next tap on the title, a content card or the add card
 * picks the destination and returns to Normal. Editors are per-type fragments pushed onto the
 * fragment's back stack with request codes. Content types are inserted through a selection dialog,
 * and removals offer an undo Snackbar.
 */
package com.ralvomex.view.book.edit

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewEditBookAddBinding
import com.ralvomex.databinding.CardViewEditBookContentBinding
import com.ralvomex.databinding.CardViewEditBookDictationBinding
import com.ralvomex.databinding.CardViewEditBookFormulaBinding
import com.ralvomex.databinding.CardViewEditBookQuestionBinding
import com.ralvomex.databinding.CardViewEditBookSentenceBinding
import com.ralvomex.databinding.CardViewEditBookSpeakingBinding
import com.ralvomex.databinding.CardViewEditBookTitleBinding
import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.book.edit.BookBuilder
import com.ralvomex.util.BookContentValidation
import com.ralvomex.util.BookContentsValidation
import com.ralvomex.util.BookDictationValidation
import com.ralvomex.util.BookMathFormulaValidation
import com.ralvomex.util.BookQuestionValidation
import com.ralvomex.util.BookSentenceContentValidation
import com.ralvomex.util.BookSpeakingValidation
import com.ralvomex.util.BookValidation
import com.ralvomex.view.book.edit.pair.EditBookPairFragment
import com.ralvomex.view.book.edit.dictation.EditBookDictationFragment
import com.ralvomex.view.book.edit.formula.EditBookMathFormulaFragment
import com.ralvomex.view.book.edit.question.EditBookQuestionFragment
import com.ralvomex.view.book.edit.sentence.EditBookSentenceContentFragment
import com.ralvomex.view.book.edit.speaking.EditBookSpeakingFragment
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The owning fragment supplies the context, fragment manager, toasts and the recycler view that
 * the Snackbar attaches to.
 */
class EditBookContentsAdapter(val fragment: EditBookContentsFragment) : MxAdapter<ViewHolder>() {

    /**
     * When null the list is empty because getItemCount returns 0. Assigning it has no custom
     * setter, so it does not notify the adapter by itself.
     */
    var builder: BookBuilder? = null

    /**
     * Starts as Normal. Move(from) is entered from the option menu and left after the next
     * destination tap.
     */
    private var mode: Mode = Mode.Normal()

    /**
     * Pair and draft contents share one layout. Any view type outside the companion constants
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val layoutId = when (viewType) {
            VIEW_TYPE_TITLE             -> R.layout.card_view_edit_book_title
            VIEW_TYPE_PAIR_CONTENT      -> R.layout.card_view_edit_book_content
            VIEW_TYPE_SENTENCE_CONTENT  -> R.layout.card_view_edit_book_sentence
            VIEW_TYPE_DRAFT_CONTENT     -> R.layout.card_view_edit_book_content
            VIEW_TYPE_QUESTION_CONTENT  -> R.layout.card_view_edit_book_question
            VIEW_TYPE_DICTATION_CONTENT -> R.layout.card_view_edit_book_dictation
            VIEW_TYPE_SPEAKING_CONTENT  -> R.layout.card_view_edit_book_speaking
            VIEW_TYPE_FORMULA_CONTENT   -> R.layout.card_view_edit_book_formula
            VIEW_TYPE_ADD               -> R.layout.card_view_edit_book_add
            else                        -> throw RuntimeException()
        }
        // The binding is inflated as a generic ViewDataBinding, and onBindViewHolder casts it to
        // the concrete type for each view type.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Branches on the holder's view type, which getItemViewType chose for this position. A binding
     * of the wrong class, or a missing content, makes the branch return without binding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == VIEW_TYPE_TITLE) {
            val binding = holder.binding as? CardViewEditBookTitleBinding ?: return
            binding.builder = builder
            binding.cardView.setOnClickListener { editTitle() }

            // This icon load is cancelled in onViewRecycled.
            im().loadBookIcon(binding.icon, builder?.icon)

            // Flags the title card as erroneous when the book fails BookValidation, including when
            // the builder is null.
            binding.error = !BookValidation.isValid(builder?.book)
            binding.executePendingBindings()
        } else if (viewType == VIEW_TYPE_ADD) {
            val binding = holder.binding as? CardViewEditBookAddBinding ?: return
            binding.cardView.setOnClickListener { addContent() }
            binding.executePendingBindings()
        } else if (viewType == VIEW_TYPE_PAIR_CONTENT) {
            // The pair is assigned to the binding before the null check, so a card with no pair is
            // bound to null instead of keeping a recycled card's old pair.
            val content = builder?.getContent(getContentIndex(position))
            val pair = content?.pair

            val binding = holder.binding as? CardViewEditBookContentBinding ?: return
            binding.content = pair
            if (content == null || pair == null) return

            val idx = getContentIndex(position)
            // Highlights this card only while in Move mode and only when this index is the one
            // being moved.
            binding.selected = mode.let { it is Mode.Move && idx == it.from }
            binding.hasError = !BookContentValidation.isValid(pair)

            binding.cardView.setOnClickListener { onSelected(content) }
            binding.optionButton.setOnClickListener { openOptionMenu(content, it) }

            // Both colours are set explicitly because holders are reused, and a card recycled from
            // an invalid item would otherwise keep the bad colour.
            if (!BookBuilder.isValidForUpdate(content)) {
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.cardView.context, R.color.colorBad))
            } else {
                binding.cardView.setCardBackgroundColor(Color.WHITE)
            }

            if (pair.primary.isImageNode()) {
                im().loadImage(binding.primaryImage, pair.info.bookId, pair.primary)
            }

            if (pair.secondary.isImageNode()) {
                im().loadImage(binding.secondaryImage, pair.info.bookId, pair.secondary)
            }

            // Clears the writing view before loading, because the holder may still show shapes
            // from the item it was last bound to. Shapes arrive asynchronously and are applied on
            // the main thread. A failure clears the view and marks the card as erroneous. The
            // subscription is tied to holder.bag.
            binding.primaryWriting.clear()
            if (pair.primary.isWritingNode()) {
                wrm().getShapes(pair.primary)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        binding.primaryWriting.setupForIdeal(it)
                    }, {
                        binding.primaryWriting.clear()
                        binding.hasError = true
                    })
                    .disposeBy(holder.bag)
            }

            // Same asynchronous load as the primary side. An error from either side sets hasError
            // on the same binding.
            binding.secondaryWriting.clear()
            if (pair.secondary.isWritingNode()) {
                wrm().getShapes(pair.secondary)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        binding.secondaryWriting.setupForIdeal(it)
                    }, {
                        binding.secondaryWriting.clear()
                        binding.hasError = true
                    })
                    .disposeBy(holder.bag)
            }

            // Sounds come from the pair's attributes and may be null.
            if (pair.primary.isSoundNode()) {
                binding.primarySoundView.setSound(pair.primaryAttributes?.sound)
            }

            if (pair.secondary.isSoundNode()) {
                binding.secondarySoundView.setSound(pair.secondaryAttributes?.sound)
            }

            binding.executePendingBindings()
        } else if (viewType == VIEW_TYPE_SENTENCE_CONTENT) {
            val binding = holder.binding as? CardViewEditBookSentenceBinding ?: return
            // The sentence, question, dictation, speaking and formula branches follow one pattern:
            // resolve the content by index, wire tap and option listeners, bind the model, compute
            // selected and hasError, and execute the bindings.
            val content = builder?.getContent(getContentIndex(position)) ?: return
            val sentence = content.sentence ?: return

            binding.cardView.setOnClickListener { onSelected(content) }
            binding.optionButton.setOnClickListener { openOptionMenu(content, it) }

            binding.sentence = sentence

            val idx = getContentIndex(position)
            binding.selected = mode.let { it is Mode.Move && idx == it.from }
            binding.hasError = !BookSentenceContentValidation.isValid(sentence)

            binding.executePendingBindings()
        } else if (viewType == VIEW_TYPE_QUESTION_CONTENT) {
            val binding = holder.binding as? CardViewEditBookQuestionBinding ?: return
            val content = builder?.getContent(getContentIndex(position)) ?: return
            val question = content.question ?: return

            binding.cardView.setOnClickListener { onSelected(content) }
            binding.optionButton.setOnClickListener { openOptionMenu(content, it) }

            binding.question = question

            // The question image load is cancelled in onViewRecycled.
            im().loadQuestionImage(binding.questionImage, question)

            val idx = getContentIndex(position)
            binding.selected = mode.let { it is Mode.Move && idx == it.from }
            binding.hasError = !BookQuestionValidation.isValid(question)

            binding.executePendingBindings()
        } else if (viewType == VIEW_TYPE_DICTATION_CONTENT) {
            val binding = holder.binding as? CardViewEditBookDictationBinding ?: return
            val content = builder?.getContent(getContentIndex(position)) ?: return
            val dictation = content.dictation ?: return

            binding.cardView.setOnClickListener { onSelected(content) }
            binding.optionButton.setOnClickListener { openOptionMenu(content, it) }

            val idx = getContentIndex(position)
            binding.selected = mode.let { it is Mode.Move && idx == it.from }
            binding.hasError = !BookDictationValidation.isValid(dictation)

            binding.dictation = dictation
            binding.soundView.setSound(dictation.sound)

            binding.executePendingBindings()
        } else if (viewType == VIEW_TYPE_SPEAKING_CONTENT) {
            val binding = holder.binding as? CardViewEditBookSpeakingBinding ?: return
            val content = builder?.getContent(getContentIndex(position)) ?: return
            val speaking = content.speaking ?: return

            binding.cardView.setOnClickListener { onSelected(content) }
            binding.optionButton.setOnClickListener { openOptionMenu(content, it) }

            val idx = getContentIndex(position)
            binding.selected = mode.let { it is Mode.Move && idx == it.from }
            binding.hasError = !BookSpeakingValidation.isValid(speaking)

            binding.speaking = speaking
            binding.soundView.setSound(speaking.exampleSound)

            binding.executePendingBindings()
        } else if (viewType == VIEW_TYPE_FORMULA_CONTENT) {
            val binding = holder.binding as? CardViewEditBookFormulaBinding ?: return
            val content = builder?.getContent(getContentIndex(position)) ?: return
            val formula = content.formula ?: return

            binding.cardView.setOnClickListener { onSelected(content) }
            binding.optionButton.setOnClickListener { openOptionMenu(content, it) }

            // The title view shows the formula's question text, and the math view shows the answer
            // read-only.
            binding.title.setQuestion(formula.textNode.text)

            val idx = getContentIndex(position)
            binding.selected = mode.let { it is Mode.Move && idx == it.from }
            binding.hasError = !BookMathFormulaValidation.isValid(formula)

            binding.entry = formula

            // The formula image load is cancelled in onViewRecycled.
            im().loadImage(binding.questionImage, formula.info.bookId, formula.imageNode)

            binding.math.isEditable = false
            binding.math.set(formula.answerNode.text)

            binding.executePendingBindings()
        }
    }

    /**
     * The two extra items are the title and add cards. For example, 3 contents give 5 items at
     * positions 0 to 4.
     */
    override fun getItemCount(): Int {
        val builder = builder ?: return 0
        return builder.contentCount + 2
    }

    /**
     * With 3 contents, position 0 is the title, positions 1 to 3 map to indices 0 to 2, and
     * position 4 is the add card. A null or unmatched content type falls back to the draft view
     * type.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> VIEW_TYPE_TITLE
        position == (builder?.contentCount ?: 0) + 1 -> VIEW_TYPE_ADD
        else -> when (builder?.getContent(getContentIndex(position))?.type) {
            MultiContent.Type.PAIR         -> VIEW_TYPE_PAIR_CONTENT
            MultiContent.Type.SENTENCE     -> VIEW_TYPE_SENTENCE_CONTENT
            MultiContent.Type.QUESTION     -> VIEW_TYPE_QUESTION_CONTENT
            MultiContent.Type.DICTATION    -> VIEW_TYPE_DICTATION_CONTENT
            MultiContent.Type.SPEAKING     -> VIEW_TYPE_SPEAKING_CONTENT
            MultiContent.Type.FORMULA      -> VIEW_TYPE_FORMULA_CONTENT
            else                           -> VIEW_TYPE_DRAFT_CONTENT
        }
    }

    /**
     * Releases work tied to a card as it is reused: image requests are cancelled, click listeners
     * are cleared and sound views are stopped. These casts are unchecked, unlike the safe casts in
     * onBindViewHolder. Sentence and add cards need no cleanup here.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        val viewType = holder.itemViewType
        if (viewType == VIEW_TYPE_TITLE) {
            val binding = holder.binding as CardViewEditBookTitleBinding
            im().cancel(binding.icon)
        } else if (viewType == VIEW_TYPE_PAIR_CONTENT) {
            val binding = holder.binding as CardViewEditBookContentBinding
            binding.cardView.setOnClickListener(null)
            // Pair image loads are cancelled only for image views that are visible.
            if (binding.primaryImage.visibility == View.VISIBLE) {
                im().cancel(binding.primaryImage)
            }
            if (binding.secondaryImage.visibility == View.VISIBLE) {
                im().cancel(binding.secondaryImage)
            }
        } else if (viewType == VIEW_TYPE_QUESTION_CONTENT) {
            val binding = holder.binding as CardViewEditBookQuestionBinding
            binding.cardView.setOnClickListener(null)
            im().cancel(binding.questionImage)
        } else if (viewType == VIEW_TYPE_DICTATION_CONTENT) {
            val binding = holder.binding as CardViewEditBookDictationBinding
            binding.cardView.setOnClickListener(null)
            binding.soundView.stop()
        } else if (viewType == VIEW_TYPE_SPEAKING_CONTENT) {
            val binding = holder.binding as CardViewEditBookSpeakingBinding
            binding.cardView.setOnClickListener(null)
            binding.soundView.stop()
        } else if (viewType == VIEW_TYPE_FORMULA_CONTENT) {
            val binding = holder.binding as CardViewEditBookFormulaBinding
            binding.cardView.setOnClickListener(null)
            im().cancel(binding.questionImage)
        }
    }

    /**
     * The position is a content index. It may equal contentCount, which appends. Out-of-range
     * positions and a null builder are ignored. The Snackbar undo in removeContent uses this
     * method to reinsert.
     */
    fun add(position: Int, content: MultiContent) {
        if (builder.let { it == null || position < 0 || position >= it.contentCount + 1 }) return
        builder!!.addContent(position, content)
        this.notifyItemInserted(position + 1)
    }

    /**
     * In Move mode, tapping the title moves the selected content to index 0. In Normal mode it
     * opens the book info dialog, or does nothing when the book or fragment manager is null.
     */
    fun editTitle() {
        if (mode is Mode.Move) {
            move((mode as Mode.Move).from, 0)
            mode = Mode.Normal()
        } else if (mode is Mode.Normal) {
            val book = builder?.book ?: return
            val dialog = EditBookInfoDialogFragment.newInstance(fragment, 0, book)
            dialog.show(fragment.fragmentManager ?: return, "edit info")
        }
    }

    /**
     * In Move mode, tapping the add card moves the selected content to the last index. With 3
     * contents the target is index 2, because move takes the final index after removal.
     */
    private fun addContent() {
        when (mode) {
            is Mode.Normal -> {
                insertNewContent(builder?.contentCount ?: 0)
            }
            is Mode.Move -> {
                move((mode as Mode.Move).from, (builder?.contentCount ?: 0) - 1)
                mode = Mode.Normal()
            }
        }
    }

    /**
     * The position is the content index where a new item should appear. This method only opens the
     * type dialog, and the builder is not changed here.
     */
    private fun insertNewContent(position: Int) {
        val builder = builder ?: return
        // When the current count has reached MAX_CONTENT_COUNT, a toast is shown and no type dialog
        // is opened.
        if (builder.contents.size >= BookContentsValidation.MAX_CONTENT_COUNT) {
            fragment.showToast(MxApp.context.getString(R.string.validate_max_entry_count, BookContentsValidation.MAX_CONTENT_COUNT, builder.contents.size))
            return
        }
        // The chosen position goes to the dialog together with REQUEST_CODE_CONTENT_TYPE, so the
        // dialog's answer carries it back to the fragment.
        val dialog = SelectContentTypeDialogFragment.create(fragment, EditBookContentsFragment.REQUEST_CODE_CONTENT_TYPE, position)
        dialog.show(fragment.fragmentManager ?: return, "insert new content")
    }

    /**
     * The index is looked up when the tap happens instead of being captured at bind time, so it
     * stays correct after moves or removals that did not rebind this card. A negative index is
     * treated as not found.
     */
    private fun onSelected(content: MultiContent) {
        val idx = builder?.getIndex(content)
        if (idx == null || idx < 0) return
        when {
            mode is Mode.Normal -> editContent(content)
            mode is Mode.Move   -> {
                move((mode as Mode.Move).from, idx)
                mode = Mode.Normal()
            }
        }
    }

    /**
     * Each branch replaces the container R.id.fragment with the matching editor, passes the
     * content index with its request code, and adds the transaction to the back stack. Content
     * types without an editor, such as draft, do nothing.
     */
    private fun editContent(content: MultiContent) {
        val idx = builder?.getIndex(content) ?: return
        if (idx < 0) return
        if (builder == null) return
        when (content.type) {
            MultiContent.Type.PAIR -> {
                val pair = content.pair ?: return
                val f = EditBookPairFragment.edit(fragment, EditBookContentsFragment.REQUEST_CODE_EDIT_PAIR, pair, idx)
                fragment.fragmentManager?.beginTransaction()?.apply {
                    setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    replace(R.id.fragment, f)
                    addToBackStack("Edit pair")
                    commit()
                }
            }
            MultiContent.Type.SENTENCE -> {
                val entry = content.sentence ?: return
                val f = EditBookSentenceContentFragment.edit(fragment, EditBookContentsFragment.REQUEST_CODE_EDIT_SENTENCE, entry, idx)
                fragment.fragmentManager?.beginTransaction()?.apply {
                    setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    replace(R.id.fragment, f)
                    addToBackStack("Edit sentence")
                    commit()
                }
            }
            MultiContent.Type.QUESTION -> {
                val question = content.question ?: return
                val f = EditBookQuestionFragment.edit(fragment, EditBookContentsFragment.REQUEST_CODE_EDIT_QUESTION, question, idx)
                fragment.fragmentManager?.beginTransaction()?.apply {
                    setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    replace(R.id.fragment, f)
                    addToBackStack("Edit question")
                    commit()
                }
            }
            MultiContent.Type.DICTATION -> {
                val dictation = content.dictation ?: return
                val f = EditBookDictationFragment.edit(fragment, EditBookContentsFragment.REQUEST_CODE_EDIT_DICTATION, dictation, idx)
                fragment.fragmentManager?.beginTransaction()?.apply {
                    setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    replace(R.id.fragment, f)
                    addToBackStack("Edit dictation")
                    commit()
                }
            }
            MultiContent.Type.SPEAKING -> {
                val speaking = content.speaking ?: return
                val f = EditBookSpeakingFragment.edit(fragment, EditBookContentsFragment.REQUEST_CODE_EDIT_SPEAKING, speaking, idx)
                fragment.fragmentManager?.beginTransaction()?.apply {
                    setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    replace(R.id.fragment, f)
                    addToBackStack("Edit speaking")
                    commit()
                }
            }
            MultiContent.Type.FORMULA -> {
                val formula = content.formula ?: return
                val f = EditBookMathFormulaFragment.edit(fragment, EditBookContentsFragment.REQUEST_CODE_EDIT_FORMULA, formula, idx)
                fragment.fragmentManager?.beginTransaction()?.apply {
                    setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                    replace(R.id.fragment, f)
                    addToBackStack("Edit math formula")
                    commit()
                }
            }
            else -> {}
        }
    }

    // Adapter position 0 is the title card, so contents start at position 1
    private fun getContentIndex(position: Int): Int {
        // Example: adapter position 1 gives content index 0, and the title at position 0 gives -1.
        return position - 1
    }

    /**
     * The position is a content index from 0 to contentCount - 1, not an adapter position. Unlike
     * removeContent, this does not set the dirty flag.
     */
    fun update(position: Int, content: MultiContent) {
        if (builder.let { it == null || position < 0 || position >= it.contentCount }) return
        builder!!.setContent(position, content)
        notifyItemChanged(position + 1)
    }

    /**
     * The position is a content index. The builder is marked dirty, and the removed content is
     * kept so the Snackbar's Undo can reinsert it at the same index through add. Undo is only
     * offered when the fragment's recycler view is available.
     */
    fun removeContent(position: Int) {
        if (builder.let { it == null || position < 0 || position >= it.contentCount }) return
        val content = builder!!.removeContent(position)
        builder!!.setIsDirty(true)
        notifyItemRemoved(position + 1)
        fragment.binding?.bookContentRecyclerView?.also { container ->
            Snackbar.make(container, "Removed", Snackbar.LENGTH_LONG)
                .setAction("Undo") { add(position, content) }
                .show()
        }
    }

    /**
     * Both indices refer to contents, and to is the final index after the removal shifts later
     * items. Example: with [A, B, C, D], move(0, 2) removes A to give [B, C, D], then inserts at 2
     * to give [B, C, A, D]. The adapter is then told the item moved from position 1 to 3.
     */
    fun move(from: Int, to: Int) {
        if (builder.let { it == null || from < 0 || to < 0 || from >= it.contentCount || to >= it.contentCount }) return
        val content = builder!!.removeContent(from)
        builder!!.addContent(to, content)
        notifyItemMoved(from + 1, to + 1)
        // Rebinds the moved card at its new position so that its selected flag and listeners are
        // recomputed.
        notifyItemChanged(to + 1)
    }

    /**
     * The index is resolved once, when the menu opens, and the click listener uses that value. A
     * null fragment context throws.
     */
    private fun openOptionMenu(content: MultiContent, v: View) {
        val idx = builder?.getIndex(content) ?: return
        if (idx < 0) return
        val menu = PopupMenu(fragment.context ?: throw NullPointerException(), v).apply {
            menuInflater.inflate(R.menu.edit_book_content_menu, this.menu)
            show()
        }
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_delete       -> removeContent(idx)
                R.id.menu_move         -> {
                    // Stores the source index and rebinds that card so it shows as selected. The
                    // toast then asks for a destination.
                    mode = Mode.Move(idx)
                    notifyItemChanged(idx + 1)
                    fragment.showToast(MxApp.context.getString(R.string.select_dest_pos))
                }
                R.id.menu_edit         -> editContent(content)
                // Insert above uses the item's own index, and insert below uses the next index,
                // which is contentCount when the item is last.
                R.id.menu_insert_above -> insertNewContent(idx)
                R.id.menu_insert_below -> insertNewContent(idx + 1)
            }
            // Returning true reports every menu click as handled, including item IDs not listed
            // here.
            true
        }
    }

    /**
     * Normal carries no data and is recreated on each reset, which is why callers check the mode
     * with `is` checks.
     */
    private sealed class Mode {
        class Normal : Mode()
        class Move(val from: Int) : Mode()
    }

    companion object {
        val TAG: String = EditBookContentsAdapter::class.java.simpleName

        /**
         * The view type values are distinct integers that getItemViewType returns and
         * onCreateViewHolder maps to layouts. The add card uses 2.
         */
        val VIEW_TYPE_TITLE = 1
        val VIEW_TYPE_PAIR_CONTENT = 3
        val VIEW_TYPE_SENTENCE_CONTENT = 4
        val VIEW_TYPE_DRAFT_CONTENT = 5
        val VIEW_TYPE_QUESTION_CONTENT = 6
        val VIEW_TYPE_DICTATION_CONTENT = 7
        val VIEW_TYPE_SPEAKING_CONTENT: Int = 8
        val VIEW_TYPE_FORMULA_CONTENT = 9

        val VIEW_TYPE_ADD = 2
    }

    /**
     * Created with TouchHelper wrapping this adapter. It is not attached to any RecyclerView in
     * this class.
     */
    val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(TouchHelper(this))
}

/*
 * Shows a book's contents as a RecyclerView of cards, with one layout for each content kind and
 * each card showing either its primary or its secondary side. set() and update() build the list on
 * a single-thread scheduler, filtering by memory state and text and sorting by memory, book order
 * or collated text, then publish it to mDataSet on the main thread and rebind everything. Tapping
 * a card flips its side, a long press opens its node in the fragment's browser, and the
 * TouchHelper callback turns a right swipe into hide() and a left swipe into moveToTail(). Hidden
 * items wait in their own list until showHiddenEntries() appends them or a rebuild starts again
 * from the full contents, and the listener is told of each change. Filter and sort modes take
 * effect only on the next set() or update().
 */
package com.ralvomex.view.book

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookContentBinding
import com.ralvomex.databinding.CardViewBookDictationBinding
import com.ralvomex.databinding.CardViewBookMathFormulaBinding
import com.ralvomex.databinding.CardViewBookQuestionBinding
import com.ralvomex.databinding.CardViewBookSentenceBinding
import com.ralvomex.databinding.CardViewBookSpeakingBinding
import com.ralvomex.models.book.BookContent
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.book.BookMathFormulaEntry
import com.ralvomex.models.book.BookQuestion
import com.ralvomex.models.book.BookSentence
import com.ralvomex.models.book.BookSpeakingEntry
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.core.Node
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.view.util.LinkAndClickMovementMethod
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.PriorityThreadFactory
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import com.ralvomex.view.writing.WritingLettersView
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.Collator
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Adapter for [BookContentsFragment]
 */
class BookContentsAdapter(private val fragment: BookContentsFragment, internal val mListener: ItemStateChangedListener)
    : MxAdapter<ViewHolder>() {
    /**[BookContentsAdapter] has two types of view.
     * PRIMARY view is default.
     * [flip] switches all items between PRIMARY and SECONDARY.
     */
    enum class VIEW_TYPE { PRIMARY, SECONDARY }

    /**
     * Picks the heights that setLayoutParamsForImage and setLayoutParamsForWritingLetters apply to
     * image and writing views on each bind; setImageSize changes it for every card at once.
     */
    enum class IMAGE_VIEW_TYPE {
        /** Fixed size */
        FIX_HEIGHT,
        /** Scale with WRAP_CONTENT height.*/
        MATCH_WIDTH,
        /** Smallest size.*/
        SMALL
    }

    /**
     * onItemHidden gets the adapter position that hide() removed an item from, and onItemsUnHidden
     * is called after showHiddenEntries() and after every rebuild by set() or update(), since both
     * empty the hidden list.
     */
    interface ItemStateChangedListener {
        fun onItemHidden(position: Int)
        fun onItemsUnHidden()
    }

    /**
     * A single thread runs every task sent to the priority scheduler one after another, so the
     * list building in set() and update() never overlaps and mPriorityOriginal is touched by one
     * thread only.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(PriorityThreadFactory("BookContentsAdapter_priority", -2))
    val priority: Scheduler = Schedulers.from(executor)
    /** [ItemTouchHelper] for hiding and moving items by swiping.*/
    val itemTouchHelper = ItemTouchHelper(TouchHelper(this))
    /**Original order of [Data].*/
    private var mOriginal: ArrayList<Data> = ArrayList()
    /**Latest list built by set(). Only read and written on the [priority] thread.*/
    private var mPriorityOriginal: ArrayList<Data> = ArrayList()
    /**When [BookContentsAdapter.hide] is called, [Data] is moved to this.*/
    private var mHiddenData: ArrayList<Data> = ArrayList()
    /**Filtered and sorted dataset.*/
    var mDataSet: ArrayList<Data> = ArrayList()
    /**[VIEW_TYPE] of all items.*/
    private var mViewType = VIEW_TYPE.PRIMARY
    /**
     * One of the FILTER_MODE_* constants, read by filter() and applied only on the next set() or
     * update().
     */
    private var mFilterMode = 0
    /**
     * Text that every kept item must contain, checked with MultiContent.contains; null turns the
     * text check off in every filter mode.
     */
    private var mFilterText: String? = null
    /**
     * One of the SORT_MODE_* constants read by compare(); like the filter mode, it applies only
     * when the list is rebuilt.
     */
    private var mSortMode = 0
    private var mImageViewType = IMAGE_VIEW_TYPE.FIX_HEIGHT
    /**
     * Pair cards use it to show or hide their language labels; the other cards get it through
     * their binding's showLanguage.
     */
    private var mShowLanguage = false
    /**Collator is used for sorting A to Z and Z to A.*/
    private val myCollator: Collator = Collator.getInstance()

    /**Click flips the item between PRIMARY and SECONDARY.*/
    private val mOnClickListener: View.OnClickListener = View.OnClickListener { v ->
        if (v.tag !is ViewHolder) {
            // Only views tagged with their ViewHolder during bind are handled; onViewRecycled
            // clears the tag, so a recycled view does nothing here.
            return@OnClickListener
        }
        val position = (v.tag as ViewHolder).adapterPosition
        // NO_POSITION shows up while an item is being removed or before layout finishes, and
        // indexing mDataSet with it would throw.
        if (position == RecyclerView.NO_POSITION) {
            return@OnClickListener
        }
        val data = mDataSet[position]
        // Only this item flips; mViewType, which new items start from, keeps the value set by
        // flip().
        data.mType = if (data.mType == VIEW_TYPE.PRIMARY) VIEW_TYPE.SECONDARY else VIEW_TYPE.PRIMARY
        notifyItemChanged(position)
    }
    /**
     * Exposes the same flip-on-click listener that the bind methods attach to each card root.
     */
    val listener: View.OnClickListener
        get() = mOnClickListener

    /**LongClick opens the browser for the node of the item.*/
    private val mOnLongClickListener = View.OnLongClickListener({ v ->
        if (v.tag !is ViewHolder) {
            return@OnLongClickListener false
        }
        val position = (v.tag as ViewHolder).adapterPosition
        val nodeId = mDataSet[position].nodeId
        // Only positive ids open the browser; the listener returns true either way, so the long
        // press is consumed and no click follows it.
        if (nodeId > 0) {
            fragment.browser?.openNode(nodeId)
        }
        true
    })

    /*
    * Data class.
    * */
    inner class Data(
            /**Original position before sorting.*/
            internal val mOriginalIndex: Int,
            /**[MultiContent] of the item.*/
            internal val mContent: MultiContent,
            /**[MemoryStateForContent] of the item.*/
            internal val mMemoryState: MemoryStateForContent,
            /**[VIEW_TYPE] of the item*/
            internal var mType: VIEW_TYPE
    ) {
        /**[MemoryType] of the item.*/
        internal val memoryType = mMemoryState.memoryType
        /**positive probability of the item.*/
        internal val positiveProbability = mMemoryState.positiveProbability

        /**
         * @return id of the item's [Node] shown for its [VIEW_TYPE], or [Node.INVALID_ID].
         * Used for opening the browser on LongClick.
         * */
        val nodeId: Long
            get() {
                // The node depends on the side showing: a DICTATION item gives its sound node in
                // PRIMARY and its text node in SECONDARY, while SENTENCE and QUESTION give the
                // same node on both sides; any null piece yields Node.INVALID_ID.
                when (mContent.type) {
                    MultiContent.Type.PAIR -> return if (mType == VIEW_TYPE.PRIMARY) {
                        mContent.pair?.primary?.id ?: Node.INVALID_ID
                    } else {
                        mContent.pair?.secondary?.id ?: Node.INVALID_ID
                    }
                    MultiContent.Type.SENTENCE -> return mContent.sentence?.sentenceNode?.id ?: Node.INVALID_ID
                    MultiContent.Type.QUESTION -> return mContent.question?.questionNode?.id ?: Node.INVALID_ID
                    MultiContent.Type.DICTATION -> return if (mType == VIEW_TYPE.PRIMARY) {
                        mContent.dictation?.soundNode?.id ?: Node.INVALID_ID
                    } else {
                        mContent.dictation?.textNode?.id ?: Node.INVALID_ID
                    }
                    MultiContent.Type.SPEAKING -> return if (mType == VIEW_TYPE.PRIMARY) {
                        mContent.speaking?.textNode?.id ?: Node.INVALID_ID
                    } else {
                        mContent.speaking?.speakingNode?.id ?: Node.INVALID_ID
                    }
                    MultiContent.Type.FORMULA -> return if (mType == VIEW_TYPE.PRIMARY) {
                        mContent.formula?.textNode?.id ?: Node.INVALID_ID
                    } else {
                        mContent.formula?.answerNode?.id ?: Node.INVALID_ID
                    }
                    else -> return Node.INVALID_ID
                }
            }
    }

    /**
     * Compare function for sorting.
     * */
    private fun compare(data1: Data, data2: Data) =
        when (mSortMode) {
            // Lower positive probability comes first and ties fall back to book order; e.g. 0.2 at
            // index 5, 0.2 at index 1 and 0.7 at index 0 come out as index 1, index 5, index 0.
            SORT_MODE_MEMORY -> if (data1.positiveProbability < data2.positiveProbability) -1 else if (data1.positiveProbability > data2.positiveProbability) 1 else data1.mOriginalIndex - data2.mOriginalIndex
            SORT_MODE_BOOK -> data1.mOriginalIndex - data2.mOriginalIndex
            // The arguments are swapped, so the highest original index comes first.
            SORT_MODE_REVERSE -> data2.mOriginalIndex - data1.mOriginalIndex
            // Compares the text of the side each item currently shows with the default locale's
            // Collator, so flipping an item can change where it sorts.
            SORT_MODE_A_TO_Z -> myCollator.compare(getText(data1.mContent, data1.mType),
                    getText(data2.mContent, data2.mType))
            // Same as A to Z with the arguments swapped.
            SORT_MODE_Z_TO_A -> myCollator.compare(getText(data2.mContent, data2.mType),
                    getText(data1.mContent, data1.mType))
            else -> 0
        }

    /**
     * Filters by [mFilterMode] and [mFilterText].
     * */
    private fun filter(list: ArrayList<Data>): ArrayList<Data> {
        // Returns a new list, so the input keeps its order even after sort() reorders the result
        // in place.
        val filtered = ArrayList<Data>()

        for (data in list) {
            when (mFilterMode) {
                FILTER_MODE_ALL -> {
                }
                // Weak-point mode keeps only NOT_MEMORIZED items.
                FILTER_MODE_WEAK_POINT -> if (data.memoryType != MemoryType.NOT_MEMORIZED) {
                    continue
                }
                // Not-memorized mode drops only MEMORIZED items, so any other memory type stays.
                FILTER_MODE_NOT_MEMORIZED -> if (data.memoryType == MemoryType.MEMORIZED) {
                    continue
                }
            }
            val filter = mFilterText
            // The text check runs after the mode check in every mode, so an item must pass both.
            if (filter != null && !data.mContent.contains(filter)) {
                continue
            }
            filtered.add(data)
        }

        return filtered
    }

    /**
     * Text for alphabetical sorting: the shown side for pairs, one fixed node for the other kinds,
     * and an empty string when a piece is null or the kind has no case here.
     */
    private fun getText(content: MultiContent, type: VIEW_TYPE): String {
        val default = ""
        return when (content.type) {
            MultiContent.Type.PAIR -> if (type == VIEW_TYPE.PRIMARY) {
                content.pair?.primary?.text
            } else {
                content.pair?.secondary?.text
            }
            MultiContent.Type.SENTENCE -> content.sentence?.sentenceNode?.text
            MultiContent.Type.QUESTION -> content.question?.questionNode?.text
            MultiContent.Type.SPEAKING -> content.speaking?.speakingNode?.text
            MultiContent.Type.FORMULA -> content.formula?.textNode?.text
            else -> default
        } ?: default
    }

    /**
     * Loads images, writing shapes and sounds only for the node kinds that need them, then shows
     * the side chosen by data.mType and sizes the media for the current image mode.
     */
    private fun onBindPairViewHolder(holder: ViewHolder, data: Data, content: BookContent) {
        val binding = holder.binding
        if (binding !is CardViewBookContentBinding) {
            return
        }

        binding.bookContent = content
        // The tag lets the shared click listeners find the holder, and through it the current
        // adapter position, without a listener per card.
        binding.root.tag = holder
        binding.root.setOnClickListener(mOnClickListener)
        binding.root.setOnLongClickListener(mOnLongClickListener)

        if (content.primary.isImageNode) {
            im().loadImage(binding.primaryImage, content.info.bookId, content.primary)
        }
        if (content.secondary.isImageNode) {
            im().loadImage(binding.secondaryImage, content.info.bookId, content.secondary)
        }
        if (content.primary.isWritingNode) {
            // Cleared before the asynchronous load so a recycled card doesn't show the previous
            // item's shapes; a failed load leaves it cleared.
            binding.primaryWriting.clear()
            // observeOn moves the shapes to the main thread before the view is touched, and
            // disposeBy ties the subscription to the holder's bag.
            wrm().getShapes(content.primary)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        binding.primaryWriting.setupForIdeal(it)
                    }, {
                        binding.primaryWriting.clear()
                    })
                    .disposeBy(holder.bag)
        }
        if (content.secondary.isWritingNode) {
            binding.secondaryWriting.clear()
            wrm().getShapes(content.secondary)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        binding.secondaryWriting.setupForIdeal(it)
                    }, {
                        binding.secondaryWriting.clear()
                    })
                    .disposeBy(holder.bag)
        }
        if (content.primary.isSoundNode) {
            binding.primarySoundView.setSound(content.primaryAttributes?.sound)
        }
        if (content.secondary.isSoundNode) {
            binding.secondarySoundView.setSound(content.secondaryAttributes?.sound)
        }
        // Both branches set visibility because a recycled card keeps whatever state its last bind
        // left.
        if (mShowLanguage) {
            binding.cardLangPrimary.text = content.primary.displayLangType
            binding.cardLangSecondary.text = content.secondary.displayLangType
            binding.cardLangPrimary.visibility = View.VISIBLE
            binding.cardLangSecondary.visibility = View.VISIBLE
        } else {
            binding.cardLangPrimary.visibility = View.GONE
            binding.cardLangSecondary.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the hidden side's space in the layout instead of
        // collapsing it.
        if (data.mType == VIEW_TYPE.PRIMARY) {
            binding.primary.visibility = View.VISIBLE
            binding.secondary.visibility = View.INVISIBLE
        } else if (data.mType == VIEW_TYPE.SECONDARY) {
            binding.primary.visibility = View.INVISIBLE
            binding.secondary.visibility = View.VISIBLE
        }

        // Applied on every bind so that after setImageSize() the rebind from notifyDataSetChanged
        // resizes cards that were already shown.
        setLayoutParamsForImage(binding.primaryImage)
        setLayoutParamsForImage(binding.secondaryImage)
        setLayoutParamsForWritingLetters(binding.primaryWriting)
        setLayoutParamsForWritingLetters(binding.secondaryWriting)
    }

    /**
     * The sound is always set, the explanation text gets LinkAndClickMovementMethod for its links
     * and clicks, and the flip works as for pairs.
     */
    private fun onBindDictationViewholder(holder: ViewHolder, data: Data, dictation: BookDictation) {
        val binding = holder.binding
        if (binding !is CardViewBookDictationBinding) {
            return
        }

        binding.dictation = dictation
        binding.showLanguage = mShowLanguage

        binding.root.tag = holder
        binding.root.setOnClickListener(mOnClickListener)
        binding.root.setOnLongClickListener(mOnLongClickListener)

        binding.soundView.setSound(dictation.sound)
        binding.explanationTextView.text = dictation.info.explanation
        binding.explanationTextView.movementMethod = LinkAndClickMovementMethod(binding.root)

        if (data.mType == VIEW_TYPE.PRIMARY) {
            binding.primary.visibility = View.VISIBLE
            binding.secondary.visibility = View.INVISIBLE
        } else if (data.mType == VIEW_TYPE.SECONDARY) {
            binding.primary.visibility = View.INVISIBLE
            binding.secondary.visibility = View.VISIBLE
        }
    }

    /**
     * The question image goes into both the primary and the secondary image view, sound is set
     * only when the question has one, and only the primary image is resized by image mode.
     */
    private fun onBindQuestionViewholder(holder: ViewHolder, data: Data, question: BookQuestion) {
        val binding = holder.binding
        if (binding !is CardViewBookQuestionBinding) {
            return
        }

        binding.question = question
        binding.showLanguage = mShowLanguage

        binding.root.tag = holder
        binding.root.setOnClickListener(mOnClickListener)
        binding.root.setOnLongClickListener(mOnLongClickListener)

        binding.explanationTextView.text = question.info.explanation
        binding.explanationTextView.movementMethod = LinkAndClickMovementMethod(binding.root)
        im().loadQuestionImage(binding.questionImage, question)
        im().loadQuestionImage(binding.questionImageSecondary, question)

        if (question.hasSound()) {
            binding.soundView.setSound(question.sound)
        }

        if (data.mType == VIEW_TYPE.PRIMARY) {
            binding.primary.visibility = View.VISIBLE
            binding.secondary.visibility = View.INVISIBLE
        } else if (data.mType == VIEW_TYPE.SECONDARY) {
            binding.primary.visibility = View.INVISIBLE
            binding.secondary.visibility = View.VISIBLE
        }

        setLayoutParamsForImage(binding.questionImage)
    }

    /**
     * Apart from the click handling and the flip, everything comes from the binding's variables.
     */
    private fun onBindSentenceViewholder(holder: ViewHolder, data: Data, sentence: BookSentence) {
        val binding = holder.binding
        if (binding !is CardViewBookSentenceBinding) {
            return
        }

        binding.sentence = sentence
        binding.showLanguage = mShowLanguage
        binding.root.tag = holder
        binding.root.setOnClickListener(mOnClickListener)
        binding.root.setOnLongClickListener(mOnLongClickListener)

        if (data.mType == VIEW_TYPE.PRIMARY) {
            binding.primary.visibility = View.VISIBLE
            binding.secondary.visibility = View.INVISIBLE
        } else if (data.mType == VIEW_TYPE.SECONDARY) {
            binding.primary.visibility = View.INVISIBLE
            binding.secondary.visibility = View.VISIBLE
        }
    }

    /**
     * The example sound is set directly; the rest comes from the binding's variables.
     */
    private fun onBindSpeakingViewholder(holder: ViewHolder, data: Data, entry: BookSpeakingEntry) {
        val binding = holder.binding
        if (binding !is CardViewBookSpeakingBinding) {
            return
        }

        binding.speaking = entry
        binding.showLanguage = mShowLanguage
        binding.root.tag = holder
        binding.root.setOnClickListener(mOnClickListener)
        binding.root.setOnLongClickListener(mOnLongClickListener)

        binding.soundView.setSound(entry.exampleSound)

        if (data.mType == VIEW_TYPE.PRIMARY) {
            binding.primary.visibility = View.VISIBLE
            binding.secondary.visibility = View.INVISIBLE
        } else if (data.mType == VIEW_TYPE.SECONDARY) {
            binding.primary.visibility = View.INVISIBLE
            binding.secondary.visibility = View.VISIBLE
        }
    }

    /**
     * The answer goes to the math view, the question text to the primary text view, and the image
     * node to the question image.
     */
    private fun onBindMathFormulaViewHolder(holder: ViewHolder, data: Data, entry: BookMathFormulaEntry) {
        val binding = holder.binding
        if (binding !is CardViewBookMathFormulaBinding) {
            return
        }

        binding.entry = entry
        binding.showLanguage = mShowLanguage
        binding.root.tag = holder
        binding.root.setOnClickListener(mOnClickListener)
        binding.root.setOnLongClickListener(mOnLongClickListener)

        binding.math.set(entry.answerNode.text)
        // Set after set() so the shown answer can't be edited in the list.
        binding.math.isEditable = false
        binding.cardTextPrimary.setQuestion(entry.textNode.text)
        im().loadImage(binding.questionImage, entry.info.bookId, entry.imageNode)

        if (data.mType == VIEW_TYPE.PRIMARY) {
            binding.primary.visibility = View.VISIBLE
            binding.secondary.visibility = View.INVISIBLE
        } else if (data.mType == VIEW_TYPE.SECONDARY) {
            binding.primary.visibility = View.INVISIBLE
            binding.secondary.visibility = View.VISIBLE
        }
    }

    /**
     * Sets every item, hidden ones included, to one side and stores it in mViewType so items built
     * later by set() start on that side; the whole list is rebound.
     */
    fun flip(isPrimary: Boolean) {
        for (data in mDataSet) {
            data.mType = if (isPrimary) VIEW_TYPE.PRIMARY else VIEW_TYPE.SECONDARY
        }
        for (data in mHiddenData) {
            data.mType = if (isPrimary) VIEW_TYPE.PRIMARY else VIEW_TYPE.SECONDARY
        }
        mViewType = if (isPrimary) VIEW_TYPE.PRIMARY else VIEW_TYPE.SECONDARY
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions, such as NO_POSITION from a swipe on an item already leaving, are
     * ignored.
     */
    fun hide(position: Int) {
        if (position < 0 || position >= mDataSet.size) {
            return
        }
        // Appended to the end of mHiddenData, so showHiddenEntries() brings items back in the
        // order they were hidden.
        val data = mDataSet.removeAt(position)
        mHiddenData.add(data)

        notifyItemRemoved(position)
        // The listener runs after the removal has been applied and reported.
        mListener.onItemHidden(position)
    }

    /**
     * Called from TouchHelper.onMove; removing and then inserting at toPosition works both ways,
     * e.g. [A, B, C] with 0 to 2 becomes [B, C] and then [B, C, A], which matches
     * notifyItemMoved(0, 2).
     */
    fun move(fromPosition: Int, toPosition: Int) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= mDataSet.size || toPosition >= mDataSet.size) {
            return
        }
        val data = mDataSet.removeAt(fromPosition)
        mDataSet.add(toPosition, data)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Called on a left swipe; e.g. [A, B, C] with position 0 becomes [B, C, A], reported as a
     * removal at 0 and then an insertion at 2.
     */
    fun moveToTail(position: Int) {
        if (position < 0 || position >= mDataSet.size) {
            return
        }

        val data = mDataSet.removeAt(position)

        notifyItemRemoved(position)
        mDataSet.add(data)
        notifyItemInserted(mDataSet.size - 1)
    }

    /**
     * Returns a cold Observable, so nothing is built until the caller subscribes, and the caller
     * owns the subscription. memoryStates must match book.activeContents by index and be at least
     * as long; otherwise the map throws and the error reaches the subscriber.
     */
    fun set(book: BookWithContents, memoryStates: List<MemoryStateForContent>): Observable<Boolean> =
            Observable.just(0)     //dummy
                    .observeOn(priority)
                    .map {
                        val contents = book.activeContents
                        val original = ArrayList<Data>()
                        for (i in contents.indices) {
                            // Each item keeps its content's index as mOriginalIndex for book-order
                            // sorting and starts on the side last chosen by flip().
                            original.add(Data(contents[i].index, contents[i], memoryStates[i], mViewType))
                        }
                        // filter() makes a copy, so original stays in book order and only the
                        // filtered copy is sorted.
                        val sorted = sort(filter(original))
                        // Stored on the priority thread, where a later update() reads it after
                        // this task has finished.
                        mPriorityOriginal = original
                        Pair(original, sorted)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        // Published on the main thread, where RecyclerView reads mDataSet; the
                        // hidden list is emptied because the rebuilt list already holds every item
                        // that passes the filter.
                        mOriginal = it.first
                        mDataSet = it.second
                        mHiddenData.clear()
                        notifyDataSetChanged()
                        mListener.onItemsUnHidden()
                        true
                    }

    /**
     * Nothing is refiltered or redrawn here; the mode waits for the next set() or update().
     */
    fun setFilterMode(filterMode: Int) {
        mFilterMode = filterMode
    }

    /**
     * Every card is rebound because each bind method reads this flag.
     */
    fun setShowLanguage(showLanguage: Boolean) {
        mShowLanguage = showLanguage
        notifyDataSetChanged()
    }

    /**
     * Every card is rebound so the new heights reach the image and writing views.
     */
    fun setImageSize(imageViewType: IMAGE_VIEW_TYPE) {
        mImageViewType = imageViewType
        notifyDataSetChanged()
    }

    /**
     * Like setFilterMode, waits for the next rebuild.
     */
    fun setSortMode(sortMode: Int) {
        mSortMode = sortMode
    }

    /**
     * Hidden items return at the end, not at their old places; e.g. [A, B, C] with B hidden is [A,
     * C] and becomes [A, C, B].
     */
    fun showHiddenEntries() {
        val start = mDataSet.size
        mDataSet.addAll(mHiddenData)
        mHiddenData.clear()
        notifyItemRangeInserted(start, mDataSet.size - start)
        mListener.onItemsUnHidden()
    }

    /**
     * Unlike the mode setters, this rebuilds at once through update().
     */
    fun updateFilterText(filterText: String?) {
        mFilterText = filterText
        update()
    }

    /**
     * Rebuilds from mPriorityOriginal with the current filter and sort; running on the same single
     * thread as set(), it sees the list stored by any set() queued before it. Items keep their
     * Data objects and so their sides, hidden items come back if they pass the filter, and order
     * changed by swipes or moves is replaced by the sort. Result and errors are ignored, and the
     * subscription is disposed with the fragment's bag.
     */
    fun update() {
        Observable.just(0)    //dummy
                .observeOn(priority)
                .map {
                    // A copy, so the main thread is never handed the list that later rebuilds
                    // start from.
                    val original = ArrayList(mPriorityOriginal)
                    Pair(original, sort(filter(original)))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    mOriginal = it.first
                    mDataSet = it.second
                    mHiddenData.clear()
                    notifyDataSetChanged()
                    mListener.onItemsUnHidden()
                    true
                }
                .subscribe({}, {})
                .disposeBy(fragment.bag)
    }

    /**
     * Sorts in place using compare(), which reads mSortMode at that moment; Collections.sort is
     * stable, so items that compare equal keep their filtered order.
     */
    private fun sort(list: ArrayList<Data>): ArrayList<Data> {
        Collections.sort(list) { data1, data2 -> compare(data1, data2) }
        return list
    }

    val hiddenEntryCount: Int
        get() = mHiddenData.size

    override fun getItemCount(): Int {
        return mDataSet.size
    }

    /**
     * Each content kind gets its own view type so RecyclerView reuses a holder only for the same
     * card layout; unknown kinds fall back to the pair type.
     */
    override fun getItemViewType(position: Int): Int {
        val data = mDataSet[position]

        return when (data.mContent.type) {
            MultiContent.Type.PAIR -> VIEW_TYPE_PAIR
            MultiContent.Type.SENTENCE -> VIEW_TYPE_SENTENCE
            MultiContent.Type.QUESTION -> VIEW_TYPE_QUESTION
            MultiContent.Type.DICTATION -> VIEW_TYPE_DICTATION
            MultiContent.Type.SPEAKING -> VIEW_TYPE_SPEAKING
            MultiContent.Type.FORMULA -> VIEW_TYPE_FORMULA
            MultiContent.Type.DRAFT -> VIEW_TYPE_DRAFT
            else -> VIEW_TYPE_PAIR
        }
    }

    /**
     * VIEW_TYPE_DRAFT and any other value get the pair card layout, matching the pair fallback in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            when (viewType) {
                VIEW_TYPE_PAIR -> {
                    val view = DataBindingUtil.inflate<CardViewBookContentBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.card_view_book_content, parent, false)
                    ViewHolder(view)
                }
                VIEW_TYPE_SENTENCE -> {
                    val view = DataBindingUtil.inflate<CardViewBookSentenceBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.card_view_book_sentence, parent, false)
                    ViewHolder(view)
                }
                VIEW_TYPE_QUESTION -> {
                    val view = DataBindingUtil.inflate<CardViewBookQuestionBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.card_view_book_question, parent, false)
                    ViewHolder(view)
                }
                VIEW_TYPE_DICTATION -> {
                    val view = DataBindingUtil.inflate<CardViewBookDictationBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.card_view_book_dictation, parent, false)
                    ViewHolder(view)
                }
                VIEW_TYPE_SPEAKING -> {
                    val view = DataBindingUtil.inflate<CardViewBookSpeakingBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.card_view_book_speaking, parent, false)
                    ViewHolder(view)
                }
                VIEW_TYPE_FORMULA -> {
                    val view = DataBindingUtil.inflate<CardViewBookMathFormulaBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.card_view_book_math_formula, parent, false)
                    ViewHolder(view)
                }
                else -> {
                    val view = DataBindingUtil.inflate<CardViewBookContentBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.card_view_book_content, parent, false)
                    ViewHolder(view)
                }
            }

    /**
     * Dispatches on the content kind; each bind method returns early if the holder's binding isn't
     * the class it expects.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDataSet[position]

        when (data.mContent.type) {
            MultiContent.Type.PAIR -> data.mContent.pair?.let {
                onBindPairViewHolder(holder, data, it)
            }
            MultiContent.Type.SENTENCE -> data.mContent.sentence?.let {
                onBindSentenceViewholder(holder, data, it)
            }
            MultiContent.Type.QUESTION -> data.mContent.question?.let {
                onBindQuestionViewholder(holder, data, it)
            }
            MultiContent.Type.DICTATION -> data.mContent.dictation?.let {
                onBindDictationViewholder(holder, data, it)
            }
            MultiContent.Type.SPEAKING -> data.mContent.speaking?.let {
                onBindSpeakingViewholder(holder, data, it)
            }
            MultiContent.Type.FORMULA -> data.mContent.formula?.let {
                onBindMathFormulaViewHolder(holder, data, it)
            }
            else -> {
                // Other kinds, DRAFT among them, are bound as a pair when they carry one.
                data.mContent.pair?.let {
                    onBindPairViewHolder(holder, data, it)
                }
            }
        }
        // Runs the pending data binding now rather than on the next frame, so the views are
        // current before RecyclerView measures the card.
        holder.binding.executePendingBindings()
    }

    /**
     * Removing the tag and click listener keeps a recycled view from acting on a stale position,
     * and image loads still running are cancelled so they can't land on the view after it is
     * reused.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.binding.root.tag = null
        holder.binding.root.setOnClickListener(null)
        val pairBinding = holder.binding as? CardViewBookContentBinding
        if (pairBinding != null) {
            if (pairBinding.primaryImage.visibility == View.VISIBLE) {
                im().cancel(pairBinding.primaryImage)
            }
            if (pairBinding.secondaryImage.visibility == View.VISIBLE) {
                im().cancel(pairBinding.secondaryImage)
            }
        }
        val questionBinding = holder.binding as? CardViewBookQuestionBinding
        if (questionBinding != null) {
            im().cancel(questionBinding.questionImage)
            im().cancel(questionBinding.questionImageSecondary)
        }
    }

    /**
     * FIX_HEIGHT and SMALL take heights from dimension resources and MATCH_WIDTH uses
     * WRAP_CONTENT; requestLayout runs only when the height actually changes, so binds that keep
     * the size cause no extra layout pass.
     */
    private fun setLayoutParamsForImage(view: ImageView) {
        val layoutParams = view.layoutParams
        when (mImageViewType) {
            IMAGE_VIEW_TYPE.FIX_HEIGHT -> {
                val height = MxApp.context.resources.getDimensionPixelSize(R.dimen.book_content_image_height_mid)
                if (layoutParams.height != height) {
                    layoutParams.height = height
                    view.requestLayout()
                }
            }
            IMAGE_VIEW_TYPE.MATCH_WIDTH -> {
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                if (layoutParams.height != height) {
                    layoutParams.height = height
                    view.requestLayout()
                }
            }
            IMAGE_VIEW_TYPE.SMALL -> {
                val height = MxApp.context.resources.getDimensionPixelSize(R.dimen.book_content_image_height_small)
                if (layoutParams.height != height) {
                    layoutParams.height = height
                    view.requestLayout()
                }
            }
        }
    }

    /**
     * Writing views get a letter size instead of a view height: normal, large or small for the
     * three modes.
     */
    private fun setLayoutParamsForWritingLetters(view: WritingLettersView) {
        when (mImageViewType) {
            IMAGE_VIEW_TYPE.FIX_HEIGHT -> view.setChildSize(
                    MxApp.context.resources.getDimensionPixelSize(R.dimen.writing_letter_normal_height))
            IMAGE_VIEW_TYPE.MATCH_WIDTH -> view.setChildSize(
                    MxApp.context.resources.getDimensionPixelSize(R.dimen.writing_letter_large_height))
            IMAGE_VIEW_TYPE.SMALL -> view.setChildSize(
                    MxApp.context.resources.getDimensionPixelSize(R.dimen.writing_letter_small_height))
        }
    }

    /**
     * Turns swipes on cards into adapter calls and paints a colored strip with an icon behind a
     * card while it is swiped; both icons are decoded once, when the callback is created.
     */
    class TouchHelper(internal val mAdapter: BookContentsAdapter) : ItemTouchHelper.Callback() {

        internal var paint = Paint()
        internal var mHideBitmap: Bitmap = BitmapFactory.decodeResource(MxApp.context.resources, R.drawable.ic_visibility_off_white_24dp)
        internal var mMoveBitmap: Bitmap = BitmapFactory.decodeResource(MxApp.context.resources, R.drawable.ic_subdirectory_arrow_right_white_24dp)

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
        }

        /**
         * No ACTION_STATE_DRAG flags are returned; swiping is allowed both left and right.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val idleFlag = makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT)
            val swipeFlag = makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            return idleFlag or swipeFlag
        }

        /**
         * Always reports success, since move() itself ignores out-of-range positions.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            mAdapter.move(viewHolder.adapterPosition, target.adapterPosition)
            return true

        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // A right swipe hides the card; any other direction sends it to the end of the list.
            if (direction == ItemTouchHelper.RIGHT) {
                mAdapter.hide(viewHolder.adapterPosition)
            } else {
                mAdapter.moveToTail(viewHolder.adapterPosition)
            }
        }

        override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            // Only swipes get a background; dX is the horizontal offset, positive when the card
            // moves right.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                val itemView = viewHolder.itemView
                if (dX > 0) {
                    paint.color = Color.DKGRAY
                    // p centers the icon vertically, e.g. a 200 px card and a 48 px icon give p =
                    // 100 - 24 = 76, so the icon's top sits 76 px below the card's top.
                    val p = itemView.height / 2 - mHideBitmap.height / 2
                    // The strip grows with the swipe, from the card's left edge to left + dX.
                    c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.left + dX, itemView.bottom.toFloat(), paint)
                    c.drawBitmap(mHideBitmap, (mHideBitmap.width / 2).toFloat(), itemView.top + p.toFloat(), null)
                } else if (dX < 0) {
                    paint.color = Color.BLUE
                    val p = itemView.height / 2 - mMoveBitmap.height / 2
                    // The move icon is inset from the card's right edge by half the hide icon's
                    // width, e.g. 24 px for a 48 px wide icon.
                    val q = mHideBitmap.width / 2
                    c.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), paint)
                    c.drawBitmap(mMoveBitmap, itemView.right - mMoveBitmap.width - q.toFloat(), itemView.top + p.toFloat(), null)
                }
            }
            // super applies the swipe offset to the card, which is then drawn over the strip
            // painted here.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * FILTER_MODE_* values go to setFilterMode, SORT_MODE_* values to setSortMode, and VIEW_TYPE_*
     * values serve as RecyclerView view types, so those must differ from one another.
     */
    companion object {
        val FILTER_MODE_ALL = 0
        val FILTER_MODE_NOT_MEMORIZED = 1
        val FILTER_MODE_WEAK_POINT = 2
        val FILTER_MODE_TEXT = 3

        val SORT_MODE_MEMORY = 0
        val SORT_MODE_BOOK = 1
        val SORT_MODE_REVERSE = 2
        val SORT_MODE_A_TO_Z = 3
        val SORT_MODE_Z_TO_A = 4

        val VIEW_TYPE_PAIR = 1
        val VIEW_TYPE_SENTENCE = 2
        val VIEW_TYPE_DRAFT = 3
        val VIEW_TYPE_QUESTION = 4
        val VIEW_TYPE_DICTATION = 5
        val VIEW_TYPE_SPEAKING = 6
        val VIEW_TYPE_FORMULA = 7
    }
}

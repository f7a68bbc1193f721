/*
 * Shows a list of memory-state cards for a book's contents, with a pie chart of overall memory
 * states at the top and, when showBook is set, a book card above it. setDataset pairs each memory
 * state with the book content at the same position, sorts the pairs by content index, and copies
 * those matching mFilterMode into mDataset, which backs the content rows. Selecting or clearing a
 * slice in the chart changes mFilterMode, rebuilds mDataset and refreshes the list. Adapter
 * positions reach mDataset through getContentIndex, which subtracts the one or two header rows.
 * Writing shapes on pair cards load asynchronously and are tied to the holder's bag, so rebinding
 * a holder cancels the loads of its previous row.
 */
package com.ralvomex.view.memory

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookNormalBinding
import com.ralvomex.databinding.CardViewMemoryStateBinding
import com.ralvomex.databinding.CardViewMemoryStateDictationBinding
import com.ralvomex.databinding.CardViewMemoryStateFormulaBinding
import com.ralvomex.databinding.CardViewMemoryStateQuestionBinding
import com.ralvomex.databinding.CardViewMemoryStateSentenceBinding
import com.ralvomex.databinding.CardViewMemoryStateSpeakingBinding
import com.ralvomex.databinding.CardViewPieChartBinding
import com.ralvomex.kanji.shape.IdealShape
import com.ralvomex.models.book.Book
import com.ralvomex.models.book.BookSpeakingEntry
import com.ralvomex.models.book.BookWithContents
import com.ralvomex.models.book.MultiContent
import com.ralvomex.models.memory.MemoryChartUtil
import com.ralvomex.models.memory.MemoryStateForContent
import com.ralvomex.models.memory.MemoryStateForSpeakingContent
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.memory.MemoryTypeUtil
import com.ralvomex.models.memory.getStat
import com.ralvomex.util.MxTextUtils
import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.MxAdapter
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.ViewHolder
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.Collections

/**
 * showBook sets how many header rows come before the content rows: two (book card, then chart)
 * when true, otherwise one (chart only).
 */
class MemoryStateAdapter(
        val showBook: Boolean = false
) : MxAdapter<ViewHolder>() {
    /**
     * Pairs one content's memory state with the content itself. Sorting orders the pairs by the
     * content's index within the book.
     */
    class Data(internal var memoryState: MemoryStateForContent, internal var content: MultiContent) : Comparable<Data> {
        /**
         * Read from memoryState once, on first access, and cached from then on.
         */
        val memoryType: MemoryType by lazy { memoryState.memoryType }

         override fun compareTo(other: Data): Int {
            // Subtracting the indices gives the ordering sign: indices 3 and 7 give -4, so the
            // content with index 3 sorts first.
            return content.index - other.content.index
        }
    }

    companion object {
        /**
         * View type ids. The pair layout also serves as the fallback for content types not listed
         * in getItemViewType, and ITEM_ID_OVERALL falls to the pie chart layout in
         * onCreateViewHolder.
         */
        private const val ITEM_ID_PAIR = 0
        private const val ITEM_ID_OVERALL = 1
        private const val ITEM_ID_BOOK = 2
        private const val ITEM_ID_SENTENCE = 3
        private const val ITEM_ID_QUESTION = 4
        private const val ITEM_ID_DICTATION = 5
        private const val ITEM_ID_SPEAKING = 6
        private const val ITEM_ID_FORMULA = 7
    }

    /**
     * Rows currently shown: the subset of mOriginalDataset that passes mFilterMode, in the same
     * sorted order.
     */
    private val mDataset = ArrayList<Data>()
    /**
     * Every content of the book paired with its state, sorted by content index and never filtered.
     */
    private val mOriginalDataset = ArrayList<Data>()
    /**
     * Full list of memory states from the last accepted setDataset call. The chart statistics come
     * from this list, so the chart stays the same whatever filter is active.
     */
    private var mMemoryStateForBookContents: List<MemoryStateForContent> = ArrayList()
    /**
     * INVALID means no filter, so every content is shown. Any other value keeps only contents
     * whose memory type equals it.
     */
    var mFilterMode = MemoryType.INVALID
    private var mBook: Book? = null
    /**
     * Holds the setDataset subscriptions.
     */
    private val bag = DisposeBag()

    private fun getContentIndex(position: Int): Int {
        // Maps an adapter position to an index in mDataset. With showBook, position 2 maps to 0;
        // without it, position 1 maps to 0. Header positions would give negative values, so
        // callers use it only for content rows.
        return if (showBook) position - 2 else position - 1
    }

    override fun getItemCount(): Int {
        // Content rows plus the header rows; an empty dataset still shows the chart and, if
        // enabled, the book card.
        return if (showBook) mDataset.size + 2 else mDataset.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Header positions are settled first. Every later position is a content row whose type
        // follows its content's type.
        when {
            showBook -> {
                when {
                    position == 0 -> return ITEM_ID_BOOK
                    position == 1 -> return ITEM_ID_OVERALL
                }
            }
            position == 0 -> return ITEM_ID_OVERALL
        }

        val data = mDataset[getContentIndex(position)]
        return when (data.content.type) {
            MultiContent.Type.PAIR -> ITEM_ID_PAIR
            MultiContent.Type.SENTENCE -> ITEM_ID_SENTENCE
            MultiContent.Type.QUESTION -> ITEM_ID_QUESTION
            MultiContent.Type.DICTATION -> ITEM_ID_DICTATION
            MultiContent.Type.SPEAKING -> ITEM_ID_SPEAKING
            MultiContent.Type.FORMULA -> ITEM_ID_FORMULA
            else -> ITEM_ID_PAIR
        }
    }

    // Colours each word of the sentence by its memory state; the search offset only moves forward.
    private fun setSpeakingWords(binding: CardViewMemoryStateSpeakingBinding,
                                 speakingContent: BookSpeakingEntry,
                                 speakingMemoryState: MemoryStateForSpeakingContent?) {
        // Splits the whole sentence into units with the same language-aware splitter used for each
        // word, so that word units can be compared with sentence units one by one.
        val splitText = MxTextUtils.splitIntoChars(speakingContent.speakingNode.text, speakingContent.speakingNode.langId)

        val spannable = SpannableStringBuilder(speakingContent.speakingNode.text)

        // Read position in splitText. It carries over from word to word, so each word is searched
        // only after the end of the previous match.
        var offset = 0
        speakingContent.words.forEachIndexed { i, node ->
            val memoryState = speakingMemoryState?.words?.getOrNull(i)
            val split = MxTextUtils.splitIntoChars(node.node.text, node.node.langId)

            // Slides forward until the word fits at offset. For example, sentence units [a,b,c,d]
            // and word [c,d] fail at offsets 0 and 1 and match at 2, so span 2 to 4 is coloured
            // and offset becomes 4.
            while (offset < splitText.size && splitText.size - offset >= split.size) {
                val equal = split.indices.all { j -> splitText[offset + j] == split[j] }

                if (!equal) {
                    offset++
                    continue
                }

                memoryState?.let {
                    val memoryType = MemoryTypeUtil.getMemoryType(it)
                    // The span uses offset and offset + split.size directly as positions in the
                    // original sentence text.
                    spannable.setSpan(
                            BackgroundColorSpan(memoryType.importantWordBackgroundColor),
                            offset,
                            offset + split.size,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Skipping the matched units lets a repeated word match its next occurrence
                // instead of the same one again.
                offset += split.size
                break
            }
        }

        binding.speakingTextView.setText(spannable)
    }

    /**
     * Accepts memory states that follow the same order as book.activeContents. The list is only
     * rebuilt when there is one state for each content.
     */
    fun setDataset(memoryStates: List<MemoryStateForContent>, book: BookWithContents) {
        // The dataset is rebuilt on the main thread, where the list reads it, before
        // notifyDataSetChanged runs.
        Observable.just(memoryStates)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // On a size mismatch, the previous data is kept. The item still reaches
                    // subscribe, so the list is refreshed anyway.
                    if (memoryStates.size != book.contentCount) {
                        return@doOnNext
                    }

                    mOriginalDataset.clear()
                    mMemoryStateForBookContents = memoryStates
                    // Pairing is by position: memoryStates[i] goes with contents[i].
                    val contents = book.activeContents

                    for (i in 0 until memoryStates.size) {
                        mOriginalDataset.add(Data(memoryStates[i], contents[i]))
                    }

                    // Sorts by content index so that rows follow book order whatever order the
                    // states came in.
                    Collections.sort(mOriginalDataset)
                    // Applies the current filter to the new data, so a chart selection made before
                    // the reload stays in effect.
                    updateFilteredDataset()
                    mBook = book.book
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<MemoryStateForContent>> {
                    // Both the success and the error callbacks refresh the list.
                    notifyDataSetChanged()
                }, Consumer { notifyDataSetChanged() })
                .disposeBy(bag)
    }

    private fun updateFilteredDataset() {
        mDataset.clear()
        // Rebuilds mDataset from scratch each time, keeping the sorted order of mOriginalDataset.
        if (mFilterMode == MemoryType.INVALID) {
            mDataset.addAll(mOriginalDataset)
        } else {
            mOriginalDataset.filter { it.memoryType == mFilterMode }.forEach { mDataset.add(it) }
        }
    }

    /**
     * Picks the layout from the view type. Any id not listed here, which means ITEM_ID_OVERALL,
     * gets the pie chart card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val binding: ViewDataBinding
        when {
            viewType == ITEM_ID_BOOK -> binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_view_book_normal, parent, false)
            viewType == ITEM_ID_PAIR -> binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_view_memory_state, parent, false)
            viewType == ITEM_ID_SENTENCE -> binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_view_memory_state_sentence, parent, false)
            viewType == ITEM_ID_QUESTION -> binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_view_memory_state_question, parent, false)
            viewType == ITEM_ID_DICTATION -> binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_view_memory_state_dictation, parent, false)
            viewType == ITEM_ID_SPEAKING -> binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_view_memory_state_speaking, parent, false)
            viewType == ITEM_ID_FORMULA -> binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_view_memory_state_formula, parent, false)
            else -> binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_view_pie_chart, parent, false)
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            holder.itemViewType == ITEM_ID_BOOK -> {
                val binding = holder.binding as CardViewBookNormalBinding
                // mBook is null until a dataset has been accepted, so the book card can be bound
                // with no book.
                binding.setBook(mBook)
                im().loadBookIcon(binding.bookIcon, mBook)
                binding.executePendingBindings()
            }

            holder.itemViewType == ITEM_ID_PAIR -> {
                val data = mDataset[getContentIndex(position)]
                val binding = holder.binding as CardViewMemoryStateBinding
                binding.setContent(data.content.pair)
                binding.setState(data.memoryState.pair)
                // Cancels the shape loads of the row this holder showed before.
                holder.bag.dispose()
                // Each side of a pair is set up by its node kind, so a side can show an image,
                // writing shapes, sound, or several of these.
                data.content.pair?.let { pair ->
                    if (pair.primary.isImageNode) {
                        im().loadImage(binding.primaryImage, pair.info.bookId, pair.primary)
                    }
                    if (pair.secondary.isImageNode) {
                        im().loadImage(binding.secondaryImage, pair.info.bookId, pair.secondary)
                    }

                    if (pair.primary.isWritingNode) {
                        // Clearing first stops a reused holder from showing the previous row's
                        // shapes while the new ones load. A failed load leaves the view cleared.
                        binding.primaryWriting.clear()
                        wrm().getShapes(pair.primary)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Consumer<List<IdealShape>> { idealShapes -> binding.primaryWriting.setupForIdeal(idealShapes) },
                                        Consumer { throwable -> binding.primaryWriting.clear() })
                                .disposeBy(holder.bag)
                    }
                    if (pair.secondary.isWritingNode) {
                        binding.secondaryWriting.clear()
                        wrm().getShapes(pair.secondary)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Consumer<List<IdealShape>> { idealShapes -> binding.secondaryWriting.setupForIdeal(idealShapes) },
                                        Consumer { throwable -> binding.secondaryWriting.clear() })
                                .disposeBy(holder.bag)
                    }

                    if (pair.primary.isSoundNode) {
                        // The sound may be null when the pair has no attributes for that side.
                        binding.primarySound.setSound(pair.primaryAttributes?.sound)
                    }
                    if (pair.secondary.isSoundNode) {
                        binding.secondarySound.setSound(pair.secondaryAttributes?.sound)
                    }
                }

                // The progress bar's drawable comes from the row's cached memory type.
                binding.progress.progressDrawable = data.memoryType.drawable
                binding.executePendingBindings()
            }

            holder.itemViewType == ITEM_ID_SENTENCE -> {
                val data = mDataset[getContentIndex(position)]
                val binding = holder.binding as CardViewMemoryStateSentenceBinding
                binding.setSentence(data.content.sentence)
                binding.setState(data.memoryState.sentence)
                binding.progress.progressDrawable = data.memoryType.drawable
                binding.executePendingBindings()
            }

            holder.itemViewType == ITEM_ID_QUESTION -> {
                val data = mDataset[getContentIndex(position)]
                val binding = holder.binding as CardViewMemoryStateQuestionBinding
                binding.setQuestion(data.content.question)
                binding.setState(data.memoryState.question)
                im().loadQuestionImage(binding.questionImage, data.content.question)

                data.content.question?.sound?.let {
                    binding.soundView.setSound(it)
                }

                binding.progress.progressDrawable = data.memoryType.drawable
                binding.executePendingBindings()
            }

            holder.itemViewType == ITEM_ID_DICTATION -> {
                val data = mDataset[getContentIndex(position)]
                val binding = holder.binding as CardViewMemoryStateDictationBinding
                binding.setDictation(data.content.dictation)
                binding.setState(data.memoryState.dictation)
                // The dictation view gets both the content and its state, besides the data binding
                // set above.
                binding.dictationTextView.setDictation(data.content.dictation, data.memoryState.dictation)
                data.content.dictation?.sound?.let {
                    binding.soundView.setSound(it)
                }
                binding.progress.progressDrawable = data.memoryType.drawable
                binding.executePendingBindings()
            }

            holder.itemViewType == ITEM_ID_SPEAKING -> {
                val data = mDataset[getContentIndex(position)]
                val binding = holder.binding as CardViewMemoryStateSpeakingBinding
                binding.setSpeaking(data.content.speaking)
                binding.setState(data.memoryState.speaking)
                // Colours the words of the sentence by their memory states. Nothing is coloured
                // when the content has no speaking entry.
                data.content.speaking?.let { setSpeakingWords(binding, it, data.memoryState.speaking) }

                data.content.speaking?.exampleSound?.let {
                    binding.soundView.setSound(it)
                }
                binding.progress.progressDrawable = data.memoryType.drawable
                binding.executePendingBindings()
            }

            holder.itemViewType == ITEM_ID_FORMULA-> {
                val data = mDataset[getContentIndex(position)]
                val binding = holder.binding as CardViewMemoryStateFormulaBinding
                binding.setEntry(data.content.formula)

                binding.math.isEditable = false
                // A missing formula or answer text shows an empty formula, with editing turned
                // off.
                binding.math.set(data.content.formula?.answerNode?.text ?: "")
                binding.question.setQuestion(data.content.formula?.textNode?.text ?: "")
                // Book.INVALID_ID stands in for the book id when the formula has no info.
                im().loadImage(binding.questionImage,  data.content.formula?.info?.bookId ?: Book.INVALID_ID, data.content.formula?.imageNode)

                binding.setState(data.memoryState.formula)
                binding.progress.progressDrawable = data.memoryType.drawable
                binding.executePendingBindings()
            }

            else -> {
                // Header chart row. It is reached for ITEM_ID_OVERALL, the one view type not
                // handled above.
                val binding = holder.binding as CardViewPieChartBinding
                // Built from every content's state, not only the filtered rows.
                val stat = mMemoryStateForBookContents.getStat()
                MemoryChartUtil.setup(binding.chart, stat)
                // A new listener is set on every bind, replacing the one set by the previous bind.
                binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry, i: Int, highlight: Highlight) {
                        // The chart entries are expected to carry their MemoryType as data; the
                        // slice's type becomes the new filter.
                        val selectedType = e.data as MemoryType
                        // Selecting the slice that is already the filter returns early, skipping
                        // the rebuild and refresh.
                        if (mFilterMode == selectedType) {
                            return
                        }
                        mFilterMode = selectedType
                        updateFilteredDataset()
                        // A full refresh is used because the number of rows changes with the
                        // filter; the chart row is rebound as well.
                        notifyDataSetChanged()
                    }

                    override fun onNothingSelected() {
                        // Clearing the selection removes the filter, unless no filter was set.
                        if (mFilterMode == MemoryType.INVALID) {
                            return
                        }
                        mFilterMode = MemoryType.INVALID
                        updateFilteredDataset()
                        notifyDataSetChanged()
                    }
                })
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Only pair cards get extra cleanup here; writing-shape loads are handled through holder.bag
     * when the holder is next bound.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        if (holder.itemViewType == ITEM_ID_PAIR) {
            val binding = holder.binding as CardViewMemoryStateBinding
            // Only images that are visible are passed to cancel.
            if (binding.primaryImage.visibility == View.VISIBLE) {
                im().cancel(binding.primaryImage)
            }
            if (binding.secondaryImage.visibility == View.VISIBLE) {
                im().cancel(binding.secondaryImage)
            }
        }
    }
}

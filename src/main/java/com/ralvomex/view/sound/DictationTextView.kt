/*
 * Renders a dictation text as one child view per character in a flexbox and marks which characters
 * form words and what memory state each word has. setDictation stores the dictation and the memory
 * state, then calls setup. setup clears the flow through reset, splits the text into characters
 * and matches each word's characters against that text in order. Matched words go to addWord and
 * all other characters go to addNonWordChar, and afterSetup runs last. Subclasses can change this
 * output by overriding enableSkipWords, addWord, addNonWordChar, reset and afterSetup. The newline
 * and word-boundary helpers look up children by index, so they assume each character adds exactly
 * one child view.
 */
package com.ralvomex.view.sound

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.google.android.flexbox.FlexboxLayout
import com.ralvomex.R
import com.ralvomex.databinding.RelativeLayoutDictationTextBinding
import com.ralvomex.models.book.BookDictation
import com.ralvomex.models.memory.MemoryStateForDictationContent
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.models.memory.MemoryTypeUtil
import com.ralvomex.util.MxTextUtils
import com.ralvomex.view.util.Mx

open class DictationTextView : RelativeLayout, Mx {
    var binding: RelativeLayoutDictationTextBinding

    /**
     * Readable from outside, but it can only be set through setDictation, which also rebuilds the
     * views.
     */
    var dictation : BookDictation? = null
        private set
    private var memory : MemoryStateForDictationContent? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context,
                attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context,
                attrs: AttributeSet?,
                defStyle: Int) : super(context, attrs, defStyle)

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.relative_layout_dictation_text, this, true)
    }

    /**
     * A null dictation makes setup clear the flow and add nothing.
     */
    @JvmOverloads
    fun setDictation(dictation: BookDictation?, memory: MemoryStateForDictationContent? = null) {
        this.dictation = dictation
        this.memory = memory
        setup()
    }

    /**
     * Sets wrap-before so the flexbox starts a new line when the previous child shows "\n". Layout
     * params that are not FlexboxLayout ones are left untouched.
     */
    fun addNewLine(view: View, index: Int) : Unit {
        if (isNewLine(index)) {
            view.layoutParams.let {
                if (it is FlexboxLayout.LayoutParams) {
                    it.isWrapBefore = true
                    view.layoutParams = it
                }
            }
        }
    }

    /**
     * Index 0 and indices past the child count give false. Otherwise the check looks at child
     * index - 1, so index 3 checks child 2.
     */
    private fun isNewLine(index: Int) : Boolean {
        if (index > 0 && index <= binding.flow.childCount) {
            binding.flow.getChildAt(index - 1).let { return@isNewLine (it as? DictationCharView)?.char == "\n" }
        }
        return false
    }

    /**
     * Returns false by default, so skippable words are still drawn as words unless a subclass
     * turns skipping on.
     */
    open fun enableSkipWords() = false
    open fun afterSetup() {

    }

    open fun reset() {
        binding.flow.removeAllViews()
    }

    fun setup() {
        reset()
        dictation?.let {
            val dictationTextChars = MxTextUtils.splitIntoChars(it.textNode.text, it.textNode.langId)

            // Maps each word's node id to its decayed memory type. It is used only to decide which
            // words can be skipped.
            val nodeToMemoryMap = HashMap<Long?, MemoryType>()
            memory?.words?.forEach { nodeToMemoryMap[it.nodeId] = MemoryTypeUtil.getDecayedMemoryType(it) }

            // If every word is memorized, or there is no memory at all (all on an empty map is
            // true), the map is cleared. Every word then reads as UNKNOWN, so none can be skipped.
            if (nodeToMemoryMap.values.all { it == MemoryType.MEMORIZED })
                nodeToMemoryMap.clear()

            // Words that, together with their neighbours, are memorized can be shown as plain text
            val skippableWordIndices = HashSet<Int>()

            it.words.forEachIndexed { wordIndex, wordLocation ->
                val prevWord = it.words.getOrNull(wordIndex - 1)

                val wordMemorized : MemoryType
                var prevWordMemorized : MemoryType = MemoryType.MEMORIZED

                // The first word has no previous word, so that side counts as MEMORIZED.
                if (prevWord != null) {
                    prevWordMemorized = nodeToMemoryMap.get(prevWord.node.id) ?: MemoryType.UNKNOWN

                    val prevWordEnd = prevWord.info.position + prevWord.node.text.length
                    val wordStart = wordLocation.info.position

                    // Non-whitespace between the two words lets the neighbour count as MEMORIZED.
                    // For example, if the previous word starts at 0 with length 3 and this word
                    // starts at 5, substring(3, 5) is ", " and contains a comma.
                    if (prevWordEnd >= 0 && prevWordEnd < wordStart && wordStart < it.textNode.text.length &&
                            ( it.textNode.text.substring(prevWordEnd, wordStart)
                                    .any { c -> !c.isWhitespace() })) {
                        prevWordMemorized = MemoryType.MEMORIZED
                    }
                }

                wordMemorized = nodeToMemoryMap.get(wordLocation.node.id) ?: MemoryType.UNKNOWN

                val nextWord = it.words.getOrNull(wordIndex + 1)
                var nextWordMemorized : MemoryType = MemoryType.MEMORIZED

                if (nextWord != null) {
                    nextWordMemorized = nodeToMemoryMap.get(nextWord.node.id) ?: MemoryType.UNKNOWN

                    val wordEnd = wordLocation.info.position + wordLocation.node.text.length
                    val nextWordStart = nextWord.info.position

                    if (wordEnd >= 0 && wordEnd < nextWordStart && nextWordStart < it.textNode.text.length &&
                            ( it.textNode.text.substring(wordEnd, nextWordStart)
                                    .any { c -> !c.isWhitespace() })) {
                        nextWordMemorized = MemoryType.MEMORIZED
                    }
                }

                // A word can be skipped only when it and both of its neighbours count as
                // MEMORIZED.
                if (wordMemorized == MemoryType.MEMORIZED
                        && prevWordMemorized == MemoryType.MEMORIZED
                        && nextWordMemorized == MemoryType.MEMORIZED) {
                    skippableWordIndices.add(wordIndex)
                }

            }

            var charIndex = 0
            var currentWordIndex = 0

            var textIndex = 0

            it.words.forEachIndexed { index, wordLocation ->
                currentWordIndex = index

                // This memory entry is picked by the word's position in the list, not by node id
                // as in the map above.
                val md = memory?.words?.getOrNull(currentWordIndex)

                val charsForWord = MxTextUtils.splitIntoChars(wordLocation.node.text, wordLocation.node.langId)

                // Scans forward through the text characters until the word's characters match. The
                // scan stops once fewer characters remain than the word has, and the word is then
                // not drawn.
                while (charIndex < dictationTextChars.size && dictationTextChars.size - charIndex >= charsForWord.size) {
                    var isThisRealWord = charsForWord.foldIndexed(true) { i, acc, wordLocChar ->
                        acc && (dictationTextChars.get(charIndex + i) == wordLocChar)
                    }

                    // A match that starts before the word's recorded position is rejected, so an
                    // earlier identical substring is not taken. textIndex adds up string lengths,
                    // because one split character can be longer than one.
                    if (textIndex < wordLocation.info.position) {
                        isThisRealWord = false
                    }

                    if (isThisRealWord) {
                        // Skipped words are drawn as plain characters with no memory type.
                        if (enableSkipWords() && skippableWordIndices.contains(currentWordIndex)) {
                            charsForWord.forEachIndexed { i, c ->
                                addNonWordChar(c, charIndex + i)
                            }
                        } else if (md == null) {
                            addWord(charsForWord, charIndex, currentWordIndex, null)
                        } else {
                            // This uses getMemoryType, while the skip decision above used the
                            // decayed type.
                            val mt = MemoryTypeUtil.getMemoryType(md)
                            addWord(charsForWord, charIndex, currentWordIndex, mt)
                        }
                        textIndex += charsForWord.sumBy {it.length}
                        charIndex += charsForWord.size
                        // Goes on to the next word, with charIndex now just past this word.
                        break
                    } else {
                        addNonWordChar(dictationTextChars.get(charIndex), charIndex)
                        textIndex += dictationTextChars.get(charIndex).length
                        charIndex++
                    }
                }
            }

            // Characters after the last matched word are drawn as non-word characters.
            while (charIndex < dictationTextChars.size) {
                addNonWordChar(dictationTextChars.get(charIndex), charIndex)
                charIndex++
            }

            afterSetup()
        } ?: return@setup
    }

    open fun addNonWordChar(char: String, index: Int) {
        val charView = DictationCharView(context)
        charView.setCharacter(char)
        binding.flow.addView(charView)
        addNewLine(charView, index)
    }

    open fun addWord(chars: List<String>, charIndex: Int, wordIndex: Int, memoryType: MemoryType?) {
        chars.forEachIndexed { i, it ->

            val charView = DictationCharView(context)
            charView.setCharacter(it, memoryType)
            binding.flow.addView(charView)
            addNewLine(charView, charIndex + i)
        }
    }

    /**
     * Any other view type, and null, counts as a delimiter.
     */
    private fun isDelimiter(view: View?) : Boolean {
        when (view) {
            is DictationCharView -> return view.isDelimiter
            is DictationEditCharView -> return view.isDelimiter
            else -> return true
        }
    }
    /**
     * getChildAt returns null for an index out of range, so such an index counts as a delimiter.
     */
    internal fun isDelimiter(index: Int) = isDelimiter(binding.flow.getChildAt(index))
    fun setDelimiter(view: View?, isDelimiter: Boolean) {
        when (view) {
            is DictationCharView -> view.isDelimiter = isDelimiter
            is DictationEditCharView -> view.setIsDelimiter(isDelimiter)
        }
    }

    /**
     * Walks backward recursively to the nearest non-delimiter view. Returns null when none exists
     * or the index is out of range.
     */
    internal fun findOnOrPrevNotDelimiterCharView(index: Int) : View? {
        if (index >= binding.flow.childCount || index < 0) return null
        val cv = binding.flow.getChildAt(index)
        if (! isDelimiter(cv)) {
            return cv
        } else {
            return findOnOrPrevNotDelimiterCharView(index - 1)
        }
    }

    /**
     * Forward counterpart of findOnOrPrevNotDelimiterCharView.
     */
    private fun findNotDelimiterCharView(index: Int) : View? {
        if (index >= binding.flow.childCount || index < 0) return null
        binding.flow.getChildAt(index).let {
            if (! isDelimiter(it)) {
                return it
            } else {
                return findNotDelimiterCharView(index + 1)
            }
        }
    }

    /**
     * A delimiter returns itself. Otherwise the walk goes back while the previous non-delimiter is
     * directly adjacent. For children a, b, ' ', c, d and index 4, d steps to c at 3, and the next
     * candidate, b at 1, is not adjacent, so c is returned.
     */
    internal fun firstCharInWord(index: Int) : View? {
        if (index >= binding.flow.childCount || index < 0) return null
        binding.flow.getChildAt(index)?.let {
            if (isDelimiter(it)) {
                return it
            } else {
                var cv = it
                while (true) {
                    val potentialNewCv = findOnOrPrevNotDelimiterCharView(binding.flow.indexOfChild(cv) - 1)
                    if (potentialNewCv == null) {
                        break
                    } else {
                        if (binding.flow.indexOfChild(potentialNewCv) == binding.flow.indexOfChild(cv) - 1) {
                            cv = potentialNewCv
                            continue
                        } else {
                            break
                        }
                    }
                }
                return cv
            }
        }
        return null
    }

    /**
     * Mirrors firstCharInWord by walking forward over adjacent non-delimiters to the last
     * character of the run.
     */
    internal fun lastCharInWord(index: Int) : View? {
        if (index >= binding.flow.childCount || index < 0) return null
        binding.flow.getChildAt(index)?.let {
            if (isDelimiter(it)) {
                return it
            } else {
                var cv = it
                while (true) {
                    val potentialNewCv = findNotDelimiterCharView(binding.flow.indexOfChild(cv) + 1)
                    if (potentialNewCv == null) {
                        break
                    } else {
                        if (binding.flow.indexOfChild(potentialNewCv) == binding.flow.indexOfChild(cv) + 1) {
                            cv = potentialNewCv
                            continue
                        } else {
                            break
                        }
                    }
                }
                return cv
            }
        }
        return null
    }
}

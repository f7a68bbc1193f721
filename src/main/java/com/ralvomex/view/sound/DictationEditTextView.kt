/*
 * Lays out a dictation as a flow of character cells: editable cells that each hold one expected
 * character, and fixed cells that show a character as-is. Keyboard callbacks move one cursor, made
 * of currentPosition (the focused cell's index, also used as its child position in the flow) and
 * that cell's Head/Tail cursor mode. Typed keys are written with a shift-right insert, and
 * backspace does a shift-left delete, within each run of consecutive editable cells. After setup,
 * afterSetup replays any saved state, marks word delimiters from a locale-aware word
 * BreakIterator, and focuses a cell. isCorrect gathers per-cell results into an overall verdict, a
 * verdict per word node, and the user's joined answer.
 */
package com.ralvomex.view.sound

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.ralvomex.math.MathElement
import com.ralvomex.models.memory.MemoryType
import com.ralvomex.view.study.kbd.KeyboardView
import java.text.BreakIterator

class DictationEditTextView : DictationTextView, DictationEditCharViewListener, KeyboardView.Listener {

    private var listener: DictationEditTextViewListener? = null

    /**
     * INPUT makes non-word characters editable too; the two word modes show them as fixed,
     * tappable cells and notify the listener on every focus change, and INPUT_WORDS_WITH_HINT also
     * enables online checking and shows a hint on the focused cell.
     */
    enum class Mode {
        INPUT, INPUT_WORDS, INPUT_WORDS_WITH_HINT
    }

    var mode: Mode = Mode.INPUT

    /**
     * Filled by onRestoreInstanceState and consumed once by afterSetup, which clears it so a later
     * setup does not replay it.
     */
    var savedState: SavedState? = null

    /**
     * Null until the first focus; the callers below that read it, other than onTapChar, treat null
     * as position 0.
     */
    var currentPosition: Int? = null

    /**
     * Matches exactly one punctuation character, so it is only applied to strings of length one or
     * less.
     */
    val punctuationRegex = Regex("[\\p{Punct}]")

    companion object {
        // Fields are written as chars, position, cursor mode and must be read back in that same
        // order.
        class SavedState : View.BaseSavedState {
            var chars: ArrayList<String>? = null
            var currentPosition: Int? = null
            var cursorMode: CursorTextView.CursorMode? = null

            constructor(source: Parcel) : super(source) {
                chars = source.readSerializable() as ArrayList<String>?

                currentPosition = source.readInt()

                // The cursor mode is stored by enum name; a null name restores as null, and
                // valueOf throws on a name that is not a current constant.
                cursorMode = source.readString()?.let { CursorTextView.CursorMode.valueOf(it) }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                super.writeToParcel(out, flags)
                out.writeSerializable(chars)
                // A null position is written as 0, so it restores as 0 rather than null.
                out.writeInt(currentPosition ?: 0)
                out.writeString(cursorMode?.name)
            }

            /**
             * Parcelable needs this CREATOR so Android can rebuild the state from a Parcel.
             */
            companion object CREATOR : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }

            constructor(superState: Parcelable?) : super(superState)
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun setListener(listener: DictationEditTextViewListener) {
        this.listener = listener
    }

    /**
     * Builds one string per editable or fixed child, in flow order, so the list lines up with
     * child positions when setFromCharArray reads it back.
     */
    private fun getCharArray(): ArrayList<String> {
        val chars = ArrayList<String>()
        for (i in 0 until binding.flow.childCount) {
            when (val view = binding.flow.getChildAt(i)) {
                is DictationEditCharView -> {
                    chars.add(view.char)
                }
                is DictationCharView -> {
                    chars.add(view.char ?: "")
                }
            }
        }
        return chars
    }

    private fun setFromCharArray(chars: List<String>) {
        // If the layout now has a different number of children, the saved characters cannot be
        // matched to cells and are dropped.
        if (chars.size != binding.flow.childCount) return
        for (i in 0 until binding.flow.childCount) {
            when (val view = binding.flow.getChildAt(i)) {
                is DictationEditCharView -> handleInputChar(chars[i], view)
                else -> {}
            }
        }
    }

    override fun addNonWordChar(char: String, index: Int) {
        // In INPUT mode a non-word character also becomes an editable cell with its answer;
        // otherwise it is a fixed cell whose tap focuses the nearest editable cell at or after it.
        when (mode) {
            Mode.INPUT -> {
                val v = DictationEditCharView(context)
                v.setAnswer(char)
                v.setCharacter("", index)
                v.setListener(this)
                binding.flow.addView(v)
                v.setSize(DictationCharView.Size.Large)
                addNewLine(v, index)
            }
            else -> {
                val v = DictationCharView(context)
                v.setCharacter(char)
                v.setSize(DictationCharView.Size.Large)
                v.setOnClickListener { onTapChar(index) }
                binding.flow.addView(v)
                addNewLine(v, index)
            }
        }
    }

    /**
     * Cell indexes continue from index, one per character, and every cell of the word shares
     * nodeIndex, which isCorrect uses to look up the word's node.
     */
    override fun addWord(chars: List<String>, index: Int, nodeIndex: Int, memoryType: MemoryType?) {
        chars.forEachIndexed { charIndex, char ->
            val v = DictationEditCharView(context)
            v.setAnswer(char)
            v.setCharacter("", index + charIndex)
            v.setListener(this)
            v.setNodeIndex(nodeIndex)
            binding.flow.addView(v)
            v.setSize(DictationCharView.Size.Large)
            when (mode) {
                Mode.INPUT_WORDS_WITH_HINT -> v.enableCheckOnline()
                else -> { }
            }
            addNewLine(v, index + charIndex)
        }
    }

    fun showAnswer() {
        for (i in 0 until binding.flow.childCount) {
            when (val view = binding.flow.getChildAt(i)) {
                is DictationEditCharView -> {
                    // Each cell is checked before its answer is revealed.
                    view.checkAnswer()
                    view.showAnswer()
                }
                else -> { }
            }
        }
    }

    override fun afterSetup() {
        var focusMode = CursorTextView.CursorMode.Head

        // Saved characters, position and cursor mode are replayed first, so the focus below uses
        // the restored position; without saved state the cursor starts at the Head of the first
        // editable cell.
        savedState?.let {
            it.chars?.let {
                setFromCharArray(it)
            }
            currentPosition = it.currentPosition
            it.cursorMode?.let {
                focusMode = it
            }
        }
        savedState = null

        determineDelimiter()
        val char = findEditCharView(currentPosition ?: 0)
        char?.let {
            gainFocus(it, focusMode)
        }
    }

    /**
     * Splits the text into words, then walks the cells and grows s with each cell's answer while s
     * stays a prefix of the current word. For text "ab, c" the words are "ab" and "c"; cells a and
     * b extend "ab" and are not delimiters; at "," s equals "ab", so the word advances to "c",
     * which does not start with ",", so "," is a delimiter; " " is a delimiter; c starts "c"
     * again. Since s is always a prefix, a cell with an empty answer never becomes a delimiter.
     */
    private fun determineDelimiter() {
        val d = dictation ?: return
        val text = d.textNode.text

        val words = mutableListOf<String>()

        // If no locale comes back for the language id, the default-locale word iterator is used.
        val iterator = d.textNode.langId.let {
            lm().getLocale(it)
        }?.let {
            BreakIterator.getWordInstance(it)
        } ?: BreakIterator.getWordInstance()

        iterator.setText(text)

        var start = iterator.first()
        // Each pair of adjacent boundaries gives one segment [start, end); blank and
        // single-punctuation segments are not words.
        while (iterator.next() != BreakIterator.DONE) {
            val end = iterator.current()

            val word = text.substring(start, end)

            if (!isPunctuationOrBlankChar(word)) {
                words.add(word)
            }

            start = end
        }

        var nextWord: String? = words.firstOrNull()
        // Index into words of the word that will follow nextWord.
        var wordProgress = 1

        var s = ""
        for (i in 0 until binding.flow.childCount) {
            val v = findCharView(i) ?: continue

            if (nextWord == null) {
                setDelimiter(v, true)
            } else {
                val answer = getAnswer(v) ?: ""
                if (nextWord.startsWith(s + answer)) {
                    setDelimiter(v, false)
                    s += answer
                } else {
                    var advanced = false
                    if (nextWord == s) {
                        // Once the words run out, nextWord is null and every remaining cell
                        // becomes a delimiter.
                        nextWord = if (wordProgress < words.size) words[wordProgress] else null
                        wordProgress++
                        advanced = true
                    }

                    val next = nextWord
                    // A cell that breaks the match only continues a word if the previous word was
                    // complete and this cell starts the next one; otherwise it is a delimiter and
                    // s restarts empty.
                    if (advanced && next != null && answer.isNotEmpty() && next.startsWith(answer)) {
                        setDelimiter(v, false)
                        s = answer
                    } else {
                        setDelimiter(v, true)
                        s = ""
                    }
                }
            }
        }
    }

    // blank text, or a single punctuation character
    private fun isPunctuationOrBlankChar(s: String): Boolean {
        if (s.isBlank()) return true
        // A segment longer than one character is always kept as a word, even when all its
        // characters are punctuation.
        if (s.length > 1) return false
        return punctuationRegex.matches(s)
    }

    /**
     * Fixed cells give their shown character and editable cells their expected answer; other views
     * give null, which determineDelimiter treats as "".
     */
    private fun getAnswer(v: View?): String? {
        when (v) {
            is DictationCharView -> return v.char
            is DictationEditCharView -> return v.getAnswer()
            else -> return null
        }
    }

    private fun findCharView(index: Int): View? {
        if (index >= binding.flow.childCount || index < 0) return null

        return binding.flow.getChildAt(index)
    }

    /**
     * Scans right from index to the first editable cell; null when index is out of range or no
     * editable cell follows.
     */
    private fun findEditCharView(index: Int): DictationEditCharView? {
        if (index >= binding.flow.childCount || index < 0) return null

        val char = binding.flow.getChildAt(index)
        return if (char is DictationEditCharView) {
            char
        } else {
            findEditCharView(index + 1)
        }
    }

    private fun findFirstEditCharView(): DictationEditCharView? {
        return findEditCharView(0)
    }

    private fun findLastEditCharView(): DictationEditCharView? {
        return findOnOrPrevEditCharView(binding.flow.childCount - 1)
    }

    /**
     * Same as findEditCharView but scans left, so it finds the nearest editable cell at or before
     * index.
     */
    private fun findOnOrPrevEditCharView(index: Int): DictationEditCharView? {
        if (index >= binding.flow.childCount || index < 0) return null

        val char = binding.flow.getChildAt(index)
        return if (char is DictationEditCharView) {
            char
        } else {
            findOnOrPrevEditCharView(index - 1)
        }
    }

    /**
     * Returns the run of fixed cells starting at index, stopping at the first other child; empty
     * if the child at index is not a fixed cell.
     */
    private fun getNonEditableCharViews(index: Int): List<DictationCharView> {
        if (index >= binding.flow.childCount || index < 0) return emptyList()

        val s = mutableListOf<DictationCharView>()
        for (i in index until binding.flow.childCount) {
            val char = binding.flow.getChildAt(i)
            if (char is DictationCharView) {
                s.add(char)
            } else {
                break
            }
        }
        return s
    }

    /**
     * Inserts c and carries each displaced character one cell right. With cells 3, 4 and 5 holding
     * "x", "y" and "", typing "a" into 3 gives "a", "x", "y". The carry stops at an empty cell, or
     * where the next editable cell's index is not the next number (a fixed cell or the end), and
     * then the carried character is dropped.
     */
    private fun handleInputChar(c: String, editableChar: DictationEditCharView) {
        var tempC = editableChar.char

        editableChar.setCharacter(c, editableChar.index)

        var index = editableChar.index + 1
        while (tempC.isNotEmpty()) {
            val editableChar = findEditCharView(index)
            if (editableChar == null || editableChar.index != index) {
                break
            }
            val tC = editableChar.char
            editableChar.setCharacter(tempC, index)
            tempC = tC
            index += 1
        }
    }

    /**
     * Pulls each following character one cell left within the run of consecutive editable cells
     * and clears the last one: "a", "b", "c" with cell 3 deleted becomes "b", "c", "".
     */
    private fun handleDeleteChar(editableChar: DictationEditCharView) {
        var curC = editableChar.index + 1
        var prevChar = editableChar
        while (true) {
            val char = findEditCharView(curC)
            if (char == null || char.index != curC) {
                prevChar.setCharacter("", prevChar.index)
                break
            } else {
                prevChar.setCharacter(char.char, prevChar.index)
                curC++
                prevChar = char
            }
        }
    }

    private fun gainFocus(char: DictationEditCharView,
                          cursorMode: CursorTextView.CursorMode = CursorTextView.CursorMode.Head) {
        char.cursorMode = cursorMode
        currentPosition = char.index

        // At Tail the cursor sits before the next cell's answer, so that cell, possibly null at
        // the end, is the one announced and hinted.
        val char = if (cursorMode == CursorTextView.CursorMode.Tail) {
            findEditCharView(char.index + 1)
        } else {
            char
        }

        // In INPUT mode the listener only hears about focus on the first editable cell; if the
        // Tail is on the last cell the word modes announce "".
        val shouldNotify = char == findFirstEditCharView()
                || mode == Mode.INPUT_WORDS
                || mode == Mode.INPUT_WORDS_WITH_HINT
        val currentChar = char?.getAnswer()
        if (shouldNotify) {
            listener?.onNextCharChanged(currentChar ?: "")
        }

        if (mode == Mode.INPUT_WORDS_WITH_HINT) {
            char?.showHint(true)
        }
    }

    private fun lostFocus(char: DictationEditCharView?) {
        // Clears the hint that gainFocus put on the following cell for a Tail cursor, as well as
        // this cell's own.
        if (char?.isCursorAtTail == true) {
            findEditCharView(char.index + 1)?.showHint(false)
        }
        char?.cursorMode = CursorTextView.CursorMode.None
        char?.showHint(false)
    }

    // view listener impl

    override fun onDone() {
        listener?.onDone()
    }

    override fun onClear() {
        setup()
    }

    /**
     * From a Tail, the cursor moves to the Head of the same cell. From a Head, it moves to the
     * previous editable cell: to its Head if it is adjacent, or to its Tail if fixed cells lie
     * between. For example, at 5 with a fixed cell at 4, it moves to the Tail of 3. With nothing
     * before, it goes to the first editable cell.
     */
    override fun onMoveToLeft() {
        val currentIndex = (currentPosition ?: 0)

        // prev cursor tail
        val prevChar = findEditCharView(currentIndex)
        val isTail = prevChar?.isCursorAtTail ?: false

        lostFocus(prevChar)

        if (isTail) {
            // head
            prevChar?.let {
                gainFocus(it)
            }
        } else {
            // tail char

            // go back to find whether char that editable
            val target = findOnOrPrevEditCharView(currentIndex - 1)

            if (target == null) {
                findFirstEditCharView()?.let {
                    gainFocus(it)
                }
            } else if (target.index == currentIndex - 1) {
                gainFocus(target)
            } else {
                gainFocus(target, CursorTextView.CursorMode.Tail)
            }
        }
    }

    /**
     * An adjacent editable cell gets the Head. Otherwise a Head becomes a Tail on the same cell,
     * and a Tail jumps over the fixed cells to the next editable Head, or stays put at the end.
     * With a fixed cell at 4, two presses from the Head of 3 land on the Tail of 3 and then the
     * Head of 5.
     */
    override fun onMoveToRight() {
        val currentIndex = (currentPosition ?: 0)

        // prev cursor tail
        val prevChar = findEditCharView(currentIndex)
        val isTail = prevChar?.isCursorAtTail ?: false

        lostFocus(prevChar)

        // non-editable char may in the between of editable chars

        val nextChar = findCharView(currentIndex + 1)
        if (nextChar is DictationEditCharView) {
            gainFocus(nextChar)
        } else {
            if (isTail) {
                // head
                val next = findEditCharView(currentIndex + 1)
                if (next != null) {
                    gainFocus(next)
                } else {
                    prevChar?.let {
                        gainFocus(it, CursorTextView.CursorMode.Tail)
                    }
                }
            } else {
                // tail
                prevChar?.let {
                    gainFocus(it, CursorTextView.CursorMode.Tail)
                }
            }
        }
    }

    override fun onMoveToHead() {
        val currentIndex = (currentPosition ?: 0)
        val prevChar = findEditCharView(currentIndex)
        lostFocus(prevChar)
        val nextChar = findFirstEditCharView()
        nextChar?.let {
            gainFocus(it)
        }
    }

    override fun onMoveToTail() {
        val currentIndex = (currentPosition ?: 0)
        val prevChar = findEditCharView(currentIndex)
        lostFocus(prevChar)
        val nextChar = findLastEditCharView()
        nextChar?.let {
            gainFocus(it, CursorTextView.CursorMode.Tail)
        }
    }

    /**
     * At the Head of position 0 there is nothing to delete, so focus is not dropped and nothing
     * changes. A Tail deletes the current cell's character and moves to its Head; a Head deletes
     * the nearest editable cell before it and focuses that cell's Head.
     */
    override fun onBackspace() {
        var currentIndex = (currentPosition ?: 0)
        val prevChar = findEditCharView(currentIndex)

        val isTail = prevChar?.isCursorAtTail ?: false

        if (currentIndex > 0 || isTail) {
            lostFocus(prevChar)
        }

        if (isTail) {
            // head char
            prevChar?.let {
                handleDeleteChar(it)
                gainFocus(it)
            }
        } else {
            // tail char
            currentIndex -= 1
            val target = findOnOrPrevEditCharView(currentIndex)
            if (target != null) {
                handleDeleteChar(target)
                gainFocus(target)
            } else if (currentIndex >= 0) {
                prevChar?.let {
                    gainFocus(it)
                }
            }
        }
    }

    override fun onTapChar(index: Int) {
        // Tapping past the last editable cell, or a fixed cell with none after it, focuses the
        // last editable cell.
        val nextFocus = findEditCharView(index) ?: findLastEditCharView()

        val prevFocusIndex = currentPosition
        if (prevFocusIndex != null) {
            lostFocus(findEditCharView(prevFocusIndex))
        }

        if (nextFocus != null) {
            gainFocus(nextFocus)
        }
    }

    override fun onFormulaKeyInput(value: MathElement, isLatex: Boolean) {
        // Formula input only runs the interface's default handling.
        super<KeyboardView.Listener>.onFormulaKeyInput(value, isLatex)
    }

    /**
     * At a Head the key is inserted into the current cell and the cursor moves right. At a Tail, a
     * key equal to an adjacent delimiter cell writes nothing and only moves right, so typing " "
     * after "ab" jumps to the next word. Any other key moves to the next cell, is inserted there,
     * and moves right again.
     */
    override fun onKeyInput(key: String) {
        val currentIndex = (currentPosition ?: 0)
        val result = findEditCharView(currentIndex)

        val isTail = result?.isCursorAtTail ?: false

        if (isTail) {
            val nextIsDelimiter = getNonEditableCharViews(currentIndex + 1)
                .any { it.isDelimiter && it.char == key }

            if (!nextIsDelimiter) {
                // if it's the last editable char
                if (result == findLastEditCharView()) {
                    // goes nowhere
                    // but only append last char
                    if (result != null && result.char.isEmpty()) {
                        handleInputChar(key, result)
                    }
                    return
                }

                // goto next char
                onMoveToRight()
                val nextResult = findEditCharView(currentPosition ?: 0)
                nextResult?.let {
                    handleInputChar(key, it)
                }
            }
        } else {
            result?.let {
                handleInputChar(key, it)
            }
        }

        onMoveToRight()
    }

    override fun enableSkipWords(): Boolean {
        return true
    }

    /**
     * Any wrong editable cell makes the whole answer wrong. For each word node a false verdict is
     * never overwritten, and true is set only if the node has no verdict yet. Cells without a
     * nodeIndex affect only the overall verdict.
     */
    fun isCorrect(): CorrectWrongStatus {
        val status = CorrectWrongStatus()

        dictation?.let {
            for (i in 0 until binding.flow.childCount) {
                val view = binding.flow.getChildAt(i)
                when (view) {
                    is DictationEditCharView -> {
                        if (!view.isCorrect) {
                            status.isCorrect = false
                            val nodeIndex = view.nodeIndex
                            if (nodeIndex != null) {
                                val node = it.words.getOrNull(nodeIndex)?.node
                                if (node != null) {
                                    status.isCorrectForNodes[node.id] = false
                                }
                            }
                        } else {
                            val nodeIndex = view.nodeIndex
                            if (nodeIndex != null) {
                                val node = it.words.getOrNull(nodeIndex)?.node
                                if (node != null && !status.isCorrectForNodes.containsKey(node.id)) {
                                    status.isCorrectForNodes[node.id] = true
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // The user's answer joins typed and fixed characters in flow order, and is built even when
        // there is no dictation.
        status.userAnswer = (0 until binding.flow.childCount)
            .mapNotNull { index -> binding.flow.getChildAt(index) }
            .map {
                when (it) {
                    is DictationEditCharView -> it.char
                    is DictationCharView -> it.char ?: ""
                    else -> ""
                }
            }
            .joinToString(separator = "")

        return status
    }

    // view state lifecycle

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Kept until afterSetup replays it.
        savedState = state as? SavedState
        super.onRestoreInstanceState((state as? SavedState)?.superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val ss = SavedState(super.onSaveInstanceState())
        ss.chars = getCharArray()
        ss.currentPosition = currentPosition
        // The cursor mode is saved only if an editable cell is found at or after the position;
        // otherwise it stays null and afterSetup uses Head.
        val cursorMode = findEditCharView(currentPosition ?: 0)?.cursorMode
        cursorMode?.let {
            ss.cursorMode = it
        }
        return ss
    }
}

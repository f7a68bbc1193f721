package unnamed

import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_mi
import com.ralvomex.math.Math_mn
import com.ralvomex.math.Math_mo
import com.ralvomex.view.study.kbd.BackspaceKey
import com.ralvomex.view.study.kbd.DoneKey
import com.ralvomex.view.study.kbd.DummyKey
import com.ralvomex.view.study.kbd.Key
import com.ralvomex.view.study.kbd.KeyboardLayout
import com.ralvomex.view.study.kbd.LeftArrowKey
import com.ralvomex.view.study.kbd.MathMIKey
import com.ralvomex.view.study.kbd.MathMNKey
import com.ralvomex.view.study.kbd.MathMOKey
import com.ralvomex.view.study.kbd.MathMfencedKey
import com.ralvomex.view.study.kbd.MathMfracKey
import com.ralvomex.view.study.kbd.MathMsqrtKey
import com.ralvomex.view.study.kbd.MathMsubKey
import com.ralvomex.view.study.kbd.MathMsubUpdateKey
import com.ralvomex.view.study.kbd.MathMsupKey
import com.ralvomex.view.study.kbd.MathMsupUpdateKey
import com.ralvomex.view.study.kbd.MathPlaceholderKey
import com.ralvomex.view.study.kbd.NewLineKey
import com.ralvomex.view.study.kbd.NormalKey
import com.ralvomex.view.study.kbd.PunctuationsKey
import com.ralvomex.view.study.kbd.RightArrowKey
import com.ralvomex.view.study.kbd.ShiftKey
import com.ralvomex.view.study.kbd.WhitespaceKey

/**
 * The key layouts KeyboardProvider puts together. Key widths are weights within their row
 * (KeyboardView scales each row to the full width). Every layout ends with a control row for the
 * cursor, space where needed, and Done; backspace sits at the end of the last key row.
 */
object KeyboardLayoutProvider {
    /** Keys per row of a free key set before it takes a second row. */
    private const val KEYS_PER_ROW = 10
    /** Key rows a key layout or math element layout uses at most (the control row comes after). */
    private const val MAX_KEY_ROWS = 3

    private val QWERTY = listOf("qwertyuiop", "asdfghjkl", "zxcvbnm")
    private val SYMBOLS = listOf(
        listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0"),
        listOf("@", "#", "$", "%", "&", "_", "-", "+", "(", ")"),
        listOf("/", "*", "\"", "'", ":", ";", "!", "?", ",", ".")
    )

    /**
     * The formula structures (fraction, root, brackets, powers and indices, placeholder) with the
     * digits and basic operators. Shift switches to the answer's own elements.
     */
    fun createMathLayout(): KeyboardLayout {
        val layout = KeyboardLayout()
        "1234567890".forEach { layout.first.add(MathMNKey(Math_mn(it.toString()))) }
        listOf("+", "-", "&times;", "/", "=", "<", ">").forEach { layout.second.add(MathMOKey(Math_mo(it))) }
        layout.second.add(MathMfencedKey())
        layout.second.add(MathMfracKey())
        layout.second.add(MathMsqrtKey())
        layout.third.add(ShiftKey(1.5))
        layout.third.add(MathMsupKey())
        layout.third.add(MathMsubKey())
        layout.third.add(MathMsupUpdateKey())
        layout.third.add(MathMsubUpdateKey())
        layout.third.add(MathPlaceholderKey())
        layout.third.add(BackspaceKey(1.5))
        addControlRow(layout.fourth, withSpace = false)
        return layout
    }

    /**
     * One key for each identifier, number and operator of the answer, numbers first, then
     * identifiers, then operators, each group in text order. Shift switches back to the math
     * layout.
     */
    fun createMathElementsLayout(leaves: Set<MathElement>): KeyboardLayout {
        val numbers = leaves.filterIsInstance<Math_mn>().sortedBy { it.text }.map { MathMNKey(it) }
        val identifiers = leaves.filterIsInstance<Math_mi>().sortedBy { it.text }.map { MathMIKey(it) }
        val operators = leaves.filterIsInstance<Math_mo>().sortedBy { it.text }.map { MathMOKey(it) }
        val keys: List<Key> = numbers + identifiers + operators

        val layout = KeyboardLayout()
        val rows = listOf(layout.first, layout.second, layout.third)
        // The shift key leads the last key row, and backspace ends it.
        val slots = keys.size + 2
        val rowCount = Math.min(MAX_KEY_ROWS, Math.max(1, (slots + KEYS_PER_ROW - 1) / KEYS_PER_ROW))
        val perRow = (slots + rowCount - 1) / rowCount
        var index = 0
        for (r in 0 until rowCount) {
            val row = rows[r]
            val last = r == rowCount - 1
            if (last) row.add(ShiftKey(1.5))
            val capacity = if (last) keys.size - index else Math.min(perRow, keys.size - index)
            repeat(capacity) { row.add(keys[index++]) }
            if (last) row.add(BackspaceKey(1.5))
        }
        addControlRow(layout.fourth, withSpace = false)
        return layout
    }

    /**
     * One key per entry of keys, in text order: a space becomes the space bar and a line break
     * the return key, in the control row.
     */
    fun createKeysLayout(keys: Set<String>): KeyboardLayout {
        val layout = KeyboardLayout()
        val withSpace = keys.any { it.isNotEmpty() && it.isBlank() && it != "\n" }
        val withNewLine = "\n" in keys
        val labels = keys.filter { it.isNotEmpty() && !it.isBlank() }.sorted()

        val rows = listOf(layout.first, layout.second, layout.third)
        // Backspace takes the last slot of the last key row.
        val slots = labels.size + 1
        val rowCount = Math.min(MAX_KEY_ROWS, Math.max(1, (slots + KEYS_PER_ROW - 1) / KEYS_PER_ROW))
        val perRow = (slots + rowCount - 1) / rowCount
        var index = 0
        for (r in 0 until rowCount) {
            val row = rows[r]
            val last = r == rowCount - 1
            val capacity = if (last) labels.size - index else Math.min(perRow, labels.size - index)
            repeat(capacity) { row.add(NormalKey(labels[index++])) }
            if (last) row.add(BackspaceKey(1.0))
        }
        addControlRow(layout.fourth, withSpace, withNewLine)
        return layout
    }

    /**
     * A phone-style number pad with the signs a number can have (+ - , . and space) and, on its
     * bottom row, up to two other keys the answer needs. Null when there are more than two such
     * keys, or one that is blank or spans lines, which a number pad cannot offer.
     */
    fun createNumpadLayout(keys: Set<String>): KeyboardLayout? {
        if (keys.size > 2) return null
        if (keys.any { it.isBlank() || it.contains('\n') }) return null

        val layout = KeyboardLayout()
        listOf("1", "2", "3", "-").forEach { layout.first.add(NormalKey(it)) }
        layout.first.add(BackspaceKey(1.0))
        listOf("4", "5", "6", "+").forEach { layout.second.add(NormalKey(it)) }
        layout.second.add(LeftArrowKey(1.0))
        listOf("7", "8", "9", ",").forEach { layout.third.add(NormalKey(it)) }
        layout.third.add(RightArrowKey(1.0))
        keys.sorted().forEach { layout.fourth.add(NormalKey(it)) }
        layout.fourth.add(NormalKey("0"))
        layout.fourth.add(NormalKey("."))
        layout.fourth.add(WhitespaceKey(1.0))
        layout.fourth.add(DoneKey(1.0))
        return layout
    }

    fun createQwertyLayout(): KeyboardLayout = createLettersLayout(upperCase = false)

    fun createUppercaseQwertyLayout(): KeyboardLayout = createLettersLayout(upperCase = true)

    /**
     * Digits and the symbols a letter answer may use; the punctuations key leads back to the
     * letters.
     */
    fun createSymbolsLayout(): KeyboardLayout {
        val layout = KeyboardLayout()
        SYMBOLS[0].forEach { layout.first.add(NormalKey(it)) }
        SYMBOLS[1].forEach { layout.second.add(NormalKey(it)) }
        SYMBOLS[2].forEach { layout.third.add(NormalKey(it)) }
        layout.third.add(BackspaceKey(1.5))
        layout.fourth.add(PunctuationsKey(1.5))
        addControlRow(layout.fourth, withSpace = true)
        return layout
    }

    private fun createLettersLayout(upperCase: Boolean): KeyboardLayout {
        val layout = KeyboardLayout()
        fun label(c: Char) = if (upperCase) c.uppercaseChar().toString() else c.toString()

        QWERTY[0].forEach { layout.first.add(NormalKey(label(it))) }
        // The middle row is indented by half a key on each side.
        layout.second.add(DummyKey(0.5))
        QWERTY[1].forEach { layout.second.add(NormalKey(label(it))) }
        layout.second.add(DummyKey(0.5))
        layout.third.add(ShiftKey(1.5))
        QWERTY[2].forEach { layout.third.add(NormalKey(label(it))) }
        layout.third.add(BackspaceKey(1.5))
        layout.fourth.add(PunctuationsKey(1.5))
        addControlRow(layout.fourth, withSpace = true)
        return layout
    }

    /**
     * Cursor left, the space bar, cursor right, the return key if asked for, and Done.
     */
    private fun addControlRow(row: ArrayList<Key>, withSpace: Boolean, withNewLine: Boolean = false) {
        row.add(LeftArrowKey(1.0))
        if (withSpace) row.add(WhitespaceKey(4.0))
        row.add(RightArrowKey(1.0))
        if (withNewLine) row.add(NewLineKey(1.5))
        row.add(DoneKey(1.5))
    }
}

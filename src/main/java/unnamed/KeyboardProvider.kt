/*
 * Chooses which on-screen keyboard to build for a set of key labels. Both public builders first
 * try a numpad when the keys are mainly digits. If that fails, they use a three-layout letter
 * keyboard when every key fits the letter and punctuation pattern. Otherwise they build a layout
 * from the keys themselves.
 */
package unnamed

import com.ralvomex.math.MathElement
import com.ralvomex.view.study.kbd.Keyboard
import com.ralvomex.view.study.kbd.KeyboardLayout

object KeyboardProvider {
    val instance: KeyboardProvider get() = this

    fun createLeafKeyboard(leaves: Set<MathElement> = emptySet()): Keyboard {
        val mathLayout = KeyboardLayoutProvider.createMathLayout()
        val elementsLayout = KeyboardLayoutProvider.createMathElementsLayout(leaves)
        return Keyboard(mathLayout, elementsLayout, null)
    }

    fun createKeyboardFor(keySet: Set<String>): Keyboard {
        // Without a matching numpad layout, fall through to the other keyboards
        if (isNumericKeySet(keySet)) {
            createNumericKeyboard(keySet)?.apply {
                disableOtherKeys(keySet)
            }?.let { return it }
        }
        return when {
            isLetterKeySet(keySet) -> createFullKeyboard().apply {
                disableOtherKeys(keySet)
            }
            else -> Keyboard(
                KeyboardLayoutProvider.createKeysLayout(keySet), null, null
            )
        }
    }

    fun createQuizKeyboard(
        answerKeySet: Set<String>,
        keySet: Set<String>,
        distracterSet: Set<String>,
    ): Keyboard {
        if (isNumericKeySet(keySet)) {
            // Unlike createKeyboardFor, only the distracter set is passed on here, not the full
            // key set.
            createNumericKeyboard(keySet)?.apply {
                disableKeys(distracterSet)
            }?.let { return it }
        }
        return when {
            // Checking the answer keys as well means letter answers get the full keyboard even
            // when keySet alone fails the letter test.
            isLetterKeySet(answerKeySet) || isLetterKeySet(keySet) -> createFullKeyboard().apply {
                disableKeys(distracterSet)
            }
            else -> Keyboard(
                KeyboardLayoutProvider.createKeysLayout(keySet), null, null
            )
        }
    }

    private fun createNumericKeyboard(keySet: Set<String>): Keyboard? {
        // Up to two non-numeric keys are tolerated and passed to the numpad as extras; for
        // example, {"1","x","y","z"} has three and returns null.
        val invalidKeys = keySet.filterNot { it.matches("^[0-9+\\-,. ]+$".toRegex()) }
        if (invalidKeys.size > 2) return null

        // A null layout also yields null, so callers fall back to the other keyboards.
        val numpad: KeyboardLayout = KeyboardLayoutProvider.createNumpadLayout(invalidKeys.toSet())
            ?: return null

        return Keyboard(numpad, null, null)
    }

    private fun createFullKeyboard(): Keyboard {
        val alphabet = KeyboardLayoutProvider.createQwertyLayout()
        val upperAlphabet = KeyboardLayoutProvider.createUppercaseQwertyLayout()
        val symbols = KeyboardLayoutProvider.createSymbolsLayout()

        return Keyboard(
            alphabet,
            upperAlphabet,
            symbols
        )
    }

    fun isLetterKeySet(keySet: Set<String>): Boolean {
        // At least one all-letter key is required, so {"1","2"} is rejected even though both keys
        // fit the wider pattern.
        val letters = keySet.filter { it.matches("^[a-zA-Z]+$".toRegex()) }
        if (letters.isEmpty()) return false
        val invalidKeys = keySet.filterNot {
            it.matches("^[a-zA-Z0-9@#_&\\-+()/*\"':;!?,.$ ’“”%]+$"
                .toRegex())
        }
        return invalidKeys.isEmpty()
    }

    fun isNumericKeySet(keySet: Set<String>): Boolean {
        val digits = keySet.filter { it.matches("^[0-9]+$".toRegex()) }
        if (digits.isEmpty()) return false
        // This is the same pattern and two-key limit as createNumericKeyboard, so after a true
        // result that method returns null only when no numpad layout is built.
        val invalidKeys = keySet.filterNot { it.matches("^[0-9+\\-,. ]+$".toRegex()) }
        return invalidKeys.count() <= 2
    }
}

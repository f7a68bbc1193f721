/*
 * Describes a toggle key that switches to and from the punctuation layout. Its label follows the
 * state pushed in through setState.
 */
package com.ralvomex.view.study.kbd

class PunctuationsKey(w : Double) : ToggleKey(w) {
    override val label: String
        get() = when (keyboardState) {
            Keyboard.State.punctuations -> "ABC"
            else -> "?123"
        }

    /**
     * Returns false when the keyboard has no punctuation layout, or when that layout has no
     * enabled key.
     */
    override fun isNeeded(keyboard: Keyboard): Boolean {
        val pu = keyboard.punctuations
        return pu != null && pu.hasEnabledKey()
    }
    override val keyType: KeyType
        get() = KeyType.punctuations

}

/*
 * Describes a toggle key for shift; its label shows one arrow glyph each for the shift, shift-lock
 * and normal states.
 */
package com.ralvomex.view.study.kbd

class ShiftKey(w : Double) : ToggleKey(w) {
    override val label: String
        get() = when (keyboardState) {
            Keyboard.State.shift -> "\u21E7"
            Keyboard.State.shiftLock -> "\u21EB"
            else -> "\u21D1"
        }

    /**
     * Returns true only if the keyboard has a shift layout with at least one enabled key; a null
     * layout gives false.
     */
    override fun isNeeded(keyboard: Keyboard): Boolean {
        val sh = keyboard.shift
        return sh != null && sh.hasEnabledKey()
    }

    override val keyType: KeyType
        get() = KeyType.shift

}

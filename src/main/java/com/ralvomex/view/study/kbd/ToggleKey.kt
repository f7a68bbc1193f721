/*
 * Gives toggle keys a fixed width and a permanent enabled state. Subclasses decide from a Keyboard
 * whether they are needed and build their label from the state set here.
 */
package com.ralvomex.view.study.kbd

abstract class ToggleKey(val w : Double) : Key {
    override val width: Double
        get() = w

    // Always enabled; changes are ignored
    override var isEnabled: Boolean
        get() = true
        set(value) {}

    abstract fun isNeeded(keyboard: Keyboard): Boolean

    /**
     * Starts in the normal state; setState replaces it, and the subclass labels change to match.
     */
    var keyboardState : Keyboard.State = Keyboard.State.normal

    fun setState(state: Keyboard.State) {
        keyboardState = state
    }

}

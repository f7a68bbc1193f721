/*
 * Holds a main layout plus optional shift and punctuation layouts, and a four-value state that
 * picks which one is shown. When the chosen layout is null, currentLayout falls back to main.
 * toggleForChar moves the state to whichever layout holds the character. The toggle and reset
 * methods let the user switch state by hand. Disable calls fan out to every layout that is
 * present, so a key stays off whichever layout is visible.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.view.util.StringUtil

class Keyboard(
    val main: KeyboardLayout,
    val shift: KeyboardLayout?,
    val punctuations: KeyboardLayout?
) {

    fun disableKeys(keys: Set<String>) {
        main.disableKeys(keys)
        shift?.disableKeys(keys)
        punctuations?.disableKeys(keys)
    }

    fun disableOtherKeys(keys: Set<String>) {
        main.disableOtherKeys(keys)
        shift?.disableOtherKeys(keys)
        punctuations?.disableOtherKeys(keys)
    }

    enum class State {
        normal,
        shift,
        punctuations,
        shiftLock
    }

    /**
     * Changed only through the methods below, which keep it in step with the visible layout.
     */
    var state: State = State.normal
        private set

    val currentLayout: KeyboardLayout get() {
        return when (state) {
            State.normal -> main
            // shiftLock shows the same layout as shift; the difference is only how each is left.
            State.shift, State.shiftLock -> shift ?: main
            State.punctuations -> punctuations ?: main
        }
    }

    /**
     * Only a one-shot shift is promoted; from normal or punctuations nothing happens.
     */
    fun lockShift() {
        if (state == State.shift) {
            state = State.shiftLock
        }
    }

    /**
     * Returns true only when a one-shot shift was dropped, so a locked shift survives typing.
     */
    fun resetShift(): Boolean {
        if (state == State.shift) {
            state = State.normal
            return true
        }
        return false
    }

    /**
     * Checks main first, so a character in both main and shift never selects shift. Returns true
     * only on a state change; e.g. in shiftLock with a shift character, the state stays and the
     * result is false.
     */
    fun toggleForChar(char: String): Boolean {
        if (main.contains(char)) {
            if (state != State.normal) {
                state = State.normal
                return true
            }
        } else if (shift?.contains(char) == true) {
            if (state != State.shift && state != State.shiftLock) {
                state = State.shift
                return true
            }
        } else {
            // Only the punctuation check uses the converted form of the character.
            val punToCheck = StringUtil.convertCharFromUnicode(char)
            if (punctuations?.contains(punToCheck) == true) {
                if (state != State.punctuations) {
                    state = State.punctuations
                    return true
                }
            }
        }
        return false
    }

    fun togglePunctuations() {
        state = if (state == State.punctuations) {
            State.normal
        } else {
            State.punctuations
        }
    }

    /**
     * From shiftLock this returns to normal rather than to shift.
     */
    fun toggleShift() {
        state = if (state == State.shift || state == State.shiftLock) {
            State.normal
        } else {
            State.shift
        }
    }
}

/*
 * Callbacks for a changed next character and for completed input.
 */
package com.ralvomex.view.sound

interface DictationEditTextViewListener {
    fun onNextCharChanged(nextChar: String)
    fun onDone()
}

/*
 * Callbacks reporting that a sound has started, failed or finished.
 */
package com.ralvomex.view.sound

interface SoundViewListener {
    fun onSoundStart()
    fun onSoundError()
    fun onSoundDone()
}

/*
 * Callback for a tapped dictation cell, receiving that cell's index.
 */
package com.ralvomex.view.sound

interface DictationEditCharViewListener {
    fun onTapChar(index: Int)
}

/*
 * Backspace control key, labelled ⌫, that asks for long-press handling and key repeat.
 */
package com.ralvomex.view.study.kbd

class BackspaceKey(width: Double) : ControlKey(width) {

    override val label: String
        get() = "⌫"
    override val keyType: KeyType
        get() = KeyType.backspace

    override fun handleLongPress() = true
    override fun handleRepeat() = true
}

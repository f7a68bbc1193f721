/*
 * Describes a space key whose label is a single space; the caller must pass its width.
 */
package com.ralvomex.view.study.kbd

class WhitespaceKey(val w : Double) : Key {
    override val label: String = " "
    override var isEnabled: Boolean = true
    override val width: Double
        get() = w
    override val keyType: KeyType
        get() = KeyType.whitespace
}

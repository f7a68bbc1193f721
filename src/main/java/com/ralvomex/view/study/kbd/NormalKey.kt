/*
 * Describes a plain key whose label is the given string; it starts enabled and its width defaults
 * to 1.0.
 */
package com.ralvomex.view.study.kbd

class NormalKey(val l : String, val w : Double = 1.0) : Key {
    override val label: String
        get() = l
    override var isEnabled: Boolean = true
    override val width: Double
        get() = w
    override val keyType: KeyType
        get() = KeyType.normal
}

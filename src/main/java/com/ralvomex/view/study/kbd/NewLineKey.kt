/*
 * Describes a newline key with its own key type; the caller must pass the width, since there is no
 * default.
 */
package com.ralvomex.view.study.kbd

class NewLineKey(val w : Double) : Key {
    override val label: String = "\u23CE"
    // Always enabled; changes are ignored
    override var isEnabled: Boolean
        get() = true
        set(value) {}

    override val width: Double
        get() = w
    override val keyType: KeyType
        get() = KeyType.newline

}

/*
 * Describes an always-enabled right-arrow key with its own key type and icon, which also opts into
 * long-press handling.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.R

class RightArrowKey(val w: Double) : Key {
    override val label: String = "\u2192"
    // Always enabled; changes are ignored
    override var isEnabled: Boolean
        get() = true
        set(value) {}
    override val width: Double
        get() = w
    override val keyType: KeyType
        get() = KeyType.right
    override val image: Int
        get() = R.drawable.ic_next

    override fun handleLongPress(): Boolean = true
}

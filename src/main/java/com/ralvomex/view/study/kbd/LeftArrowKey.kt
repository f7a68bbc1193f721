/*
 * Defines a left-arrow key of the given width weight that is always enabled and shows a back icon.
 * Its long press moves to the head.
 */
package com.ralvomex.view.study.kbd

import com.ralvomex.R

class LeftArrowKey(override val width: Double) : Key {
    /**
     * The setter ignores assignments, so this key can never be disabled.
     */
    override var isEnabled: Boolean
        get() = true
        set(value) {}

    override val keyType: KeyType
        get() = KeyType.left

    override fun handleLongPress(): Boolean {
        return true
    }

    override val label: String
        get() = "←"

    override val image: Int?
        get() = R.drawable.ic_back
}

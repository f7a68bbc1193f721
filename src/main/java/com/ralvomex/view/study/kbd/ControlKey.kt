/*
 * Base for control keys: it stores the width and always reports enabled, ignoring writes.
 */
package com.ralvomex.view.study.kbd

abstract class ControlKey(override val width: Double) : Key {
    override var isEnabled: Boolean
        get() = true
        set(value) {

        }

}

/*
 * Blank key of type none that is always disabled and only carries a width; assigning isEnabled has
 * no effect.
 */
package com.ralvomex.view.study.kbd

class DummyKey(override val width: Double) : Key {
    override val label: String
        get() = ""
    override val keyType: KeyType
        get() = KeyType.none
    override var isEnabled: Boolean
        get() = false
        set(value) {

        }
}

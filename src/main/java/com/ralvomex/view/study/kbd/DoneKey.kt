/*
 * Key labelled Done, of type done, that is always enabled; assigning isEnabled has no effect.
 */
package com.ralvomex.view.study.kbd

class DoneKey(override val width: Double) : Key {
    override val label: String
        get() = "Done"
    override val keyType: KeyType
        get() = KeyType.done
    override var isEnabled: Boolean
        get() = true
        set(value) {}
}

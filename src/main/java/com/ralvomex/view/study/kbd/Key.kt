/*
 * Model of one keyboard key; by default it wants no long press, no repeat and no image resource.
 */
package com.ralvomex.view.study.kbd

interface Key {
    val label: String
    val keyType: KeyType
    val width: Double
    var isEnabled: Boolean
    fun handleLongPress(): Boolean {
        return false
    }
    fun handleRepeat(): Boolean {
        return false
    }

    val image: Int? get() {
        return null
    }
}

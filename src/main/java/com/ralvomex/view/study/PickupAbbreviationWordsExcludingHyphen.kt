package com.ralvomex.view.study

import kotlin.jvm.internal.Ref

// Stores the position of the first "-" in words into index and returns it
class PickupAbbreviationWordsExcludingHyphen(val index: Ref.IntRef, val words: ArrayList<String>) : Function0<Int> {
    /**
     * Returns -1 when the list has no "-"; that value is also stored in index.
     */
    override operator fun invoke(): Int {
        index.element = words.indexOf("-")
        return index.element
    }
}

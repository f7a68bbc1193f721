/*
 * Callback interface that returns a created or edited speaking entry together with its list
 * position.
 */
package com.ralvomex.view.book.edit.speaking

import com.ralvomex.models.book.BookSpeakingEntry

interface EditBookSpeakingResultReceiver {

    fun onBookSpeakingEntryCreated(speaking: BookSpeakingEntry, position: Int)
    fun onBookSpeakingEntryEdited(speaking: BookSpeakingEntry, position: Int)
}

/*
 * Callbacks that report a created or edited book sentence with its row index.
 */
package com.ralvomex.view.book.edit.sentence

import com.ralvomex.models.book.BookSentence

interface EditBookSentenceResultReceiver {
    fun onBookSentenceCreated(sentence: BookSentence, rowIndex: Int)
    fun onBookSentenceEdited(sentence: BookSentence, rowIndex: Int)
}

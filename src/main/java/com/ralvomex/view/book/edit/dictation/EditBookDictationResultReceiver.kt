/*
 * Callback for a BookDictation that was created or edited at a given index.
 */
package com.ralvomex.view.book.edit.dictation

import com.ralvomex.models.book.BookDictation

interface EditBookDictationResultReceiver {
    fun onBookDictationCreated(bookDictation: BookDictation, index: Int)

    fun onBookDictationEdited(bookDictation: BookDictation, index: Int)
}

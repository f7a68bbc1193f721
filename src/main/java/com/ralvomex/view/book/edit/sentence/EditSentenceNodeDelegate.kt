/*
 * Callback that receives the BookSentence after a node edit.
 */
package com.ralvomex.view.book.edit.sentence

import com.ralvomex.models.book.BookSentence

interface EditSentenceNodeDelegate {
    fun onNodeEdited(sentence: BookSentence)
}

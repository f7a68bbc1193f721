/*
 * Callback given the edited sentence; EditBookSentenceTextFragment.edit requires its target to
 * implement it.
 */
package com.ralvomex.view.book.edit.sentence

import com.ralvomex.models.book.BookSentence

interface EditSentenceTextDelegate {
    fun onSentenceTextEdited(sentence: BookSentence)
}

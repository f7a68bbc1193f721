/*
 * Callback for receiving a question the editor created or edited, with its index.
 */
package com.ralvomex.view.book.edit.question

import com.ralvomex.models.book.BookQuestion

interface EditBookQuestionResultReceiver {
    fun onBookQuestionCreated(question: BookQuestion, index: Int)
    fun onBookQuestionEdited(question: BookQuestion, index: Int)
}

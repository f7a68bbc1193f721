/*
 * Callback receiving an edited or newly created book content together with the adapter position it
 * belongs to.
 */
package com.ralvomex.view.book.edit.pair

import com.ralvomex.models.book.BookContent

interface EditBookContentResultReceiver {
    fun onBookContentEdited(bookContent: BookContent, adapterPosition: Int)
    fun onBookContentCreated(bookContent: BookContent, adapterPosition: Int)
}

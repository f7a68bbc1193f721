/*
 * Callback through which the dialog returns the edited Book to its target.
 */
package com.ralvomex.view.book.edit

import com.ralvomex.models.book.Book

interface EditBookInfoResultReceiver {
  fun onBookInfoEdited(book: Book)
}

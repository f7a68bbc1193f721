/*
 * Chooses which paged book query to run: source[start, size] forwards to the matching bm() call
 * and returns its Observable.
 */
package com.ralvomex.view.book

import com.ralvomex.models.book.Book
import com.ralvomex.view.util.Mx
import io.reactivex.Observable

enum class BookSourceType : Mx {
    NEW_UPDATES, FOLLOWING_UPDATES;

    /**
     * BooksAdapterWrapper calls this as source[offset, 20].
     */
    operator fun get(start: Int, size: Int): Observable<List<Book>> {
        return when (this) {
            NEW_UPDATES -> bm().getNewUpdates(start, size)
            FOLLOWING_UPDATES -> bm().getFollowingUpdates(start, size)
        }
    }
}

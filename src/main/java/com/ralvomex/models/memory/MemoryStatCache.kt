/*
 * Loads and keeps one book's memory stat, returning cached results where it can and always
 * delivering on the Android main thread.
 */
package com.ralvomex.models.memory

import com.ralvomex.models.book.BookWithContents
import com.ralvomex.view.util.Mx
import com.ralvomex.view.util.MxSchedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class MemoryStatCache: Mx {
    var stat: MemoryStat? = null
    var book: BookWithContents? = null

    /**
     * Checks the stat first, then the book; bookId is used only when neither is cached, and then
     * the book is fetched off the main thread before its stat is computed.
     */
    fun load(bookId: Long): Observable<MemoryStat> {
        stat?.let {
            return Observable.just(it).observeOn(AndroidSchedulers.mainThread())
        }
        book?.let {
            return mm().getStatForBookAsync(it).doOnNext { stat = it }.observeOn(AndroidSchedulers.mainThread())
        }
        return Observable.just(0)
                .observeOn(MxSchedulers.concurrent)
                .flatMap { bm().getBook(bookId) }
                .doOnNext { book = it }
                .flatMap { mm().getStatForBookAsync(it) }
                .doOnNext { stat = it }
                .observeOn(AndroidSchedulers.mainThread())
    }
}

/*
 * Infinite-scroll wrapper that fetches pages of 20 books from a BookSourceType and appends them to
 * BooksAdapter. With 40 books already loaded, prefetch requests source[40, 20]. The loading flag
 * allows only one request at a time. An empty page or a failed request clears hasLoading.
 */
package com.ralvomex.view.book

import com.ralvomex.view.util.DisposeBag
import com.ralvomex.view.util.InfiniteAdapter
import com.ralvomex.view.util.disposeBy
import io.reactivex.android.schedulers.AndroidSchedulers

class BooksAdapterWrapper(
        val booksAdapter: BooksAdapter,
        val source: BookSourceType,
        val bag: DisposeBag
) : InfiniteAdapter<BooksAdapter.ViewHolder>(booksAdapter) {

    override fun prefetch() {
        // getAndSet returns true when a request is already in flight; otherwise it claims the flag
        // and continues.
        if (loading.getAndSet(true)) {
            return
        }

        // Uses the current count as the offset, so successive pages start at 0, 20, 40.
        source[booksAdapter.itemCount, 20]
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isEmpty()) {
                        hasLoading = false
                    }

                    booksAdapter.books.addAll(it)
                    notifyDataAddedToTail()
                    // The flag is released only after the books are appended, so the next prefetch
                    // sees the new count.
                    loading.set(false)
                }, {
                    hasLoading = false
                    loading.set(false)
                })
                .disposeBy(bag)
    }
}

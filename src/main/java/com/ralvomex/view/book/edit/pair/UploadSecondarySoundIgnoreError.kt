/*
 * A singleton error consumer that ignores any Throwable given to accept, so those errors never
 * propagate further.
 */
package com.ralvomex.view.book.edit.pair

import io.reactivex.functions.Consumer

object UploadSecondarySoundIgnoreError : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}

/*
 * A singleton error consumer whose empty accept swallows each Throwable it receives without
 * logging or rethrowing.
 */
package com.ralvomex.view.book.edit.pair

import io.reactivex.functions.Consumer

object UploadPrimarySoundIgnoreError : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}

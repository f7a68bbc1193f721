/*
 * A shared RxJava error consumer whose accept does nothing, silently dropping any Throwable handed
 * to it.
 */
package com.ralvomex.view.book.edit.pair

import io.reactivex.functions.Consumer

object OnStartIgnoreError : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}

/*
 * A second singleton error consumer that likewise discards every Throwable passed to accept.
 */
package com.ralvomex.view.book.edit.pair

import io.reactivex.functions.Consumer

object OnStartIgnoreError2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}

/*
 * Swallows errors from a book contents update; nothing is logged or shown.
 */
package com.ralvomex.view.book

import io.reactivex.functions.Consumer

object BookContentsUpdateErrorConsumer: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        //NOP
    }
}

/*
 * Receives the Boolean result of a book contents update and ignores it.
 */
package com.ralvomex.view.book

import io.reactivex.functions.Consumer

object BookContentsUpdateSuccessConsumer: Consumer<Boolean> {
    override fun accept(value: Boolean) {
        //NOP
    }
}

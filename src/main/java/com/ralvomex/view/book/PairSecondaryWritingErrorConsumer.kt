/*
 * On an error, clears the card binding's secondaryWriting view; the Throwable itself is ignored.
 */
package com.ralvomex.view.book

import com.ralvomex.databinding.CardViewBookContentBinding
import io.reactivex.functions.Consumer

class PairSecondaryWritingErrorConsumer(private val binding: CardViewBookContentBinding): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        binding.secondaryWriting.clear()
    }
}

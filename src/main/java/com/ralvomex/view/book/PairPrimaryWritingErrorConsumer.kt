/*
 * On an error, clears the card binding's primaryWriting view; the Throwable itself is ignored.
 */
package com.ralvomex.view.book

import com.ralvomex.databinding.CardViewBookContentBinding
import io.reactivex.functions.Consumer

class PairPrimaryWritingErrorConsumer(private val binding: CardViewBookContentBinding): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        binding.primaryWriting.clear()
    }
}

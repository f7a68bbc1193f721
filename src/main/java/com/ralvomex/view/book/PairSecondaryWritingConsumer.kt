/*
 * Passes a received list of IdealShape values to setupForIdealAnimation on the card binding's
 * secondaryWriting view.
 */
package com.ralvomex.view.book

import com.ralvomex.databinding.CardViewBookContentBinding
import com.ralvomex.kanji.shape.IdealShape
import io.reactivex.functions.Consumer

class PairSecondaryWritingConsumer(private val binding: CardViewBookContentBinding): Consumer<List<IdealShape>> {
    override fun accept(it: List<IdealShape>) {
        binding.secondaryWriting.run {
            setupForIdealAnimation(it);
        }
    }
}

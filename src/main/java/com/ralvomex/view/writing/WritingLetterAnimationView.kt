/*
 * Wraps a WritingLetterView and a button that replays the full stroke order of the current shape.
 * All three constructors repeat the same setup: they inflate the layout into this view and wire up
 * the button.
 */
package com.ralvomex.view.writing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.WritingLetterAnimationViewBinding
import com.ralvomex.kanji.shape.IdealShape

class WritingLetterAnimationView : LinearLayout {
    val binding: WritingLetterAnimationViewBinding

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.writing_letter_animation_view, this, true)
        // Starts with no index, so every stroke is played; this is ignored while an animation is
        // already running.
        binding.animationButton.setOnClickListener {
            binding.writingLetterView.startAnimation()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.writing_letter_animation_view, this, true)
        binding.animationButton.setOnClickListener {
            binding.writingLetterView.startAnimation()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.writing_letter_animation_view, this, true)
        binding.animationButton.setOnClickListener {
            binding.writingLetterView.startAnimation()
        }
    }

    /**
     * Forwards the shape; the inner view discards any running animation when the shape changes.
     */
    fun setShape(shape: IdealShape?) {
        binding.writingLetterView.shape = shape
    }
}

/*
 * Flips a book contents card between its two faces when tapped. Each click loads a fresh pair of
 * animators: flipOut runs first and, when it ends, toggles the tapped item's mType in the
 * adapter's mDataSet between PRIMARY and SECONDARY, shows the matching primary or secondary child
 * of whichever card binding the holder uses, and starts flipIn. Both halves share the elevation
 * captured at the click, and both end by reinstating adapter.listener as the view's click handler.
 * The swap happens only when view.tag holds a ViewHolder whose position lies inside mDataSet;
 * otherwise the flip stops after the first half.
 */
package com.ralvomex.view.book

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.View
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.databinding.CardViewBookContentBinding
import com.ralvomex.databinding.CardViewBookDictationBinding
import com.ralvomex.databinding.CardViewBookMathFormulaBinding
import com.ralvomex.databinding.CardViewBookQuestionBinding
import com.ralvomex.databinding.CardViewBookSentenceBinding
import com.ralvomex.databinding.CardViewBookSpeakingBinding
import com.ralvomex.view.util.ViewHolder

class BookContentsFlipClickListener(private val adapter: BookContentsAdapter): View.OnClickListener {
    override fun onClick(view: View) {
        // Loading new animators on every click means the listeners added below belong to this tap
        // only and never pile up on a shared instance.
        val flipOut = AnimatorInflater.loadAnimator(MxApp.context, R.animator.flip_left_out)
        val flipIn = AnimatorInflater.loadAnimator(MxApp.context, R.animator.flip_left_in)
        flipOut.setTarget(view)
        flipIn.setTarget(view)
        // Clearing the listener stops a second tap from starting an overlapping flip; it is set
        // again when the second half ends, either half is cancelled or the flip is abandoned.
        view.setOnClickListener(null)
        // Captured before onAnimationStart zeroes it, so both end paths can put the card back at
        // its original elevation.
        val origin = view.elevation
        flipOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                //NOP
            }

            override fun onAnimationEnd(animation: Animator) {
                val holder = view.tag
                if (holder is ViewHolder) {
                    val adapterPosition = holder.adapterPosition
                    // A position that is negative or not below mDataSet.size abandons the flip:
                    // flipIn is never started, and the else branches restore elevation and the
                    // click listener instead.
                    if (adapterPosition >= 0 && adapterPosition < adapter.mDataSet.size) {
                        // data is the same element that the next lines change, so data.mType below
                        // already reads the toggled value; for example, an item that was PRIMARY
                        // becomes SECONDARY, which leaves primary INVISIBLE and secondary VISIBLE.
                        val data = adapter.mDataSet[adapterPosition]
                        if (adapter.mDataSet[adapterPosition].mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) {
                            adapter.mDataSet[adapterPosition].mType =
                                BookContentsAdapter.VIEW_TYPE.SECONDARY
                        } else {
                            adapter.mDataSet[adapterPosition].mType =
                                BookContentsAdapter.VIEW_TYPE.PRIMARY
                        }

                        (holder.binding as? CardViewBookContentBinding)?.primary?.visibility =
                            if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.VISIBLE else View.INVISIBLE
                        (holder.binding as? CardViewBookContentBinding)?.secondary?.visibility =
                            if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.INVISIBLE else View.VISIBLE
                        (holder.binding as? CardViewBookSentenceBinding)?.primary?.visibility =
                            if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.VISIBLE else View.INVISIBLE
                        (holder.binding as? CardViewBookSentenceBinding)?.secondary?.visibility =
                            if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.INVISIBLE else View.VISIBLE
                        (holder.binding as? CardViewBookQuestionBinding)?.apply {
                            primary.visibility = if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.VISIBLE else View.INVISIBLE
                            secondary.visibility = if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.INVISIBLE else View.VISIBLE
                        }
                        (holder.binding as? CardViewBookDictationBinding)?.apply {
                            primary.visibility = if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.VISIBLE else View.INVISIBLE
                            secondary.visibility = if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.INVISIBLE else View.VISIBLE
                        }
                        (holder.binding as? CardViewBookSpeakingBinding)?.apply {
                            primary.visibility = if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.VISIBLE else View.INVISIBLE
                            secondary.visibility = if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.INVISIBLE else View.VISIBLE
                        }
                        (holder.binding as? CardViewBookMathFormulaBinding)?.apply {
                            primary.visibility = if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.VISIBLE else View.INVISIBLE
                            secondary.visibility = if (data.mType === BookContentsAdapter.VIEW_TYPE.PRIMARY) View.INVISIBLE else View.VISIBLE
                        }
                        // The face swap is done between the two halves, so flipIn reveals the new
                        // face.
                        view.invalidate()
                        flipIn.start()
                    } else {
                        view.elevation = origin
                        view.setOnClickListener(adapter.listener)
                    }
                } else {
                    view.elevation = origin
                    view.setOnClickListener(adapter.listener)
                }
            }

            // Android also delivers onAnimationEnd after onAnimationCancel, so the flipOut end
            // handler still runs and may start flipIn.
            override fun onAnimationCancel(animation: Animator) {
                view.setOnClickListener(adapter.listener)
            }

            override fun onAnimationStart(animation: Animator) {
                // Elevation stays 0 through both halves and returns to its captured value when
                // the second half ends or the flip is abandoned.
                view.elevation = 0f
            }
        })
        flipIn.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                //NOP
            }

            override fun onAnimationEnd(animation: Animator) {
                view.elevation = origin
                view.setOnClickListener(adapter.listener)
            }

            override fun onAnimationStart(animation: Animator) {
                //NOP
            }

            override fun onAnimationCancel(animation: Animator) {
                view.setOnClickListener(adapter.listener)
            }
        })
        // Only flipOut is started here; flipIn is chained from its end handler.
        flipOut.start()
    }
}

/*
 * Keeps words from splitting across rows. After each layout pass it scans the children from
 * startIndex, and when a child opens a new row while its previous character belongs to the same
 * word, it forces a wrap before the word's first character. Word boundaries come from the
 * DictationTextView two levels up. Only one word is moved per pass: the view calls forceLayout,
 * returns, and continues from the updated startIndex on a later pass.
 */
package com.ralvomex.view.sound

import android.content.Context
import android.util.AttributeSet

import com.google.android.flexbox.FlexboxLayout

class DictationFlexboxLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FlexboxLayout(context, attrs, defStyleAttr) {
    /**
     * Children before this index count as already checked; it moves past each word that gets
     * wrapped.
     */
    var startIndex: Int = 0

    private fun isPrevCharInWord(index: Int): Boolean {
        // False when the layout is not nested under a DictationTextView or when the character
        // itself is a delimiter.
        val dictationTextView = parent?.parent as? DictationTextView ?: return false
        if (dictationTextView.isDelimiter(index)) return false

        val prevCharIndex = index - 1
        val prevChar = dictationTextView.findOnOrPrevNotDelimiterCharView(prevCharIndex)
        // True only when the nearest non-delimiter at or before index - 1 is exactly the child at
        // index - 1; for index 5 the found view must be child 4, so any delimiter in between means
        // a new word.
        return prevChar != null && indexOfChild(prevChar) == prevCharIndex
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val dictationTextView = parent?.parent as? DictationTextView ?: return
        val childCount = getChildCount()

        var lastViewTopOnFlexboxLayout: Int = run {
            // The reference top is 0 when scanning starts at the first child or startIndex exceeds
            // the child count; for startIndex 3 it is child 2's top.
            if (startIndex < 1 || childCount < startIndex) {
                0
            } else {
                val lastViewOnFlexboxLayout = getChildAt(startIndex - 1)
                lastViewOnFlexboxLayout.top
            }
        }

        for (i in startIndex until childCount) {
            val view = getChildAt(i)

            // An equal top means this child sits on the same row as the one before it.
            if (view.top == lastViewTopOnFlexboxLayout) {
                // 自分の1つ前と同じ行の時は対応不要
                lastViewTopOnFlexboxLayout = view.top
                continue
            }

            if (isPrevCharInWord(i)) {
                val firstInWord = dictationTextView.firstCharInWord(i)
                val lastInWord = dictationTextView.lastCharInWord(i)
                if (firstInWord == null || lastInWord == null) {
                    lastViewTopOnFlexboxLayout = view.top
                    continue
                }
                // A left of 0 means the word already begins a row, so wrapping before it could not
                // help; the scan just moves on from this row.
                if (firstInWord.left > 0) {
                    val firstInWordLayoutParams = firstInWord.layoutParams as LayoutParams
                    firstInWordLayoutParams.isWrapBefore = true
                    firstInWord.layoutParams = firstInWordLayoutParams

                    // Resume after this word so that the next pass does not re-examine it.
                    this.startIndex = indexOfChild(lastInWord) + 1

                    forceLayout()
                    // Stop after one change, because the positions of the following children are
                    // stale until the layout runs again.
                    return
                } else {
                    // 次の行の先頭から
                    lastViewTopOnFlexboxLayout = view.top
                }
            } else {
                lastViewTopOnFlexboxLayout = view.top
            }
        }
    }
}

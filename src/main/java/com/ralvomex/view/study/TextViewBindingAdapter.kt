/*
 * Data-binding helper that colours a target text to show how it differs from a revised text. It
 * builds spans over the target: diff ranges in red, listed punctuation in black when a punctuation
 * error is flagged, and, when wids are given, a background per word chosen by how much diff
 * overlaps that word. If any input is null it returns without touching the view.
 */
package com.ralvomex.view.study

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralvomex.MxApp
import com.ralvomex.R
import com.ralvomex.models.study.ResultDiffInfo
import kotlin.math.max

object TextViewBindingAdapter {

    @JvmStatic
    fun decorateText(
            view: TextView,
            diff: List<ResultDiffInfo>?,
            diffTarget: String?,
            diffModified: Boolean?,
            hasPunctuationError: Boolean?,
            wids: List<String>?
    ) {
        if (diff == null || diffTarget == null || diffModified == null ||
                hasPunctuationError == null || wids == null) return

        val colorDiff = ContextCompat.getColor(MxApp.context, R.color.colorRed)
        val colorWrongResultBackground = ContextCompat.getColor(MxApp.context, R.color.colorWrongResultBackground)
        val colorChartNormal = ContextCompat.getColor(MxApp.context, R.color.colorChartNormal)
        val builder = SpannableStringBuilder(diffTarget)
        for (d in diff) {
            // In modified mode the ranges come from the revised side; otherwise they come from the
            // original side, and only when there are no wids, since words are then marked by
            // background instead.
            if (diffModified) {
                if (d.revised.size > 0) builder.setSpan(ForegroundColorSpan(colorDiff), d.revised.position, d.revised.position + d.revised.size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                if (wids.isEmpty() && d.original.size > 0) builder.setSpan(ForegroundColorSpan(colorDiff), d.original.position, d.original.position + d.original.size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (hasPunctuationError) {
            // Each matching character gets its own black span, added after and over any red span
            // from the loop above.
            val punctuations = arrayOf(' ', ',', '.', '?', '!', '"', '“', '”', '\'', '’', '、', '。', '？', '！')
            for (i in 0 until diffTarget.length) {
                if (diffTarget[i] in punctuations) {
                    builder.setSpan(ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        if (diffModified.not() && wids.isNotEmpty()) {
            // Find the start offset of each wid in the target text, in order
            val widOffsets = mutableListOf<Int>()
            var offset = 0
            var text = diffTarget!!
            for (wid in wids) {
                while (text.isNotEmpty()) {
                    if (text.startsWith(wid)) {
                        widOffsets.add(offset)
                        offset += wid.length
                        text = text.drop(wid.length)
                        break
                    } else {
                        offset += 1
                        text = text.drop(1)
                    }
                }
            }
            for ((index, wid) in wids.withIndex()) {
                val length = wid.length
                val widOffset = widOffsets.getOrNull(index) ?: continue
                // Sums max(original size, revised size) over every diff whose original range
                // overlaps the span from widOffset to widOffset + length.
                val diffLength = diff.fold(0) { acc, d -> if (d.original.position + d.original.size > widOffset && d.original.position < widOffset + length) acc + max(d.original.size, d.revised.size) else acc }
                // Integer division sets the thresholds. For a 12-character word, a diff length of
                // 2 or less is ignored, 3 gets the chart-normal background and 4 or more gets the
                // wrong-result background. Below 6 characters, length / 6 is 0, so only a diff
                // length of 0 is ignored.
                val ignore = diffLength <= length / 6
                val warning = diffLength <= length / 4
                if (!ignore && !warning) {
                    builder.setSpan(BackgroundColorSpan(colorWrongResultBackground), widOffset, widOffset + wid.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (!ignore && warning) builder.setSpan(BackgroundColorSpan(colorChartNormal), widOffset, widOffset + wid.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        view.text = builder
    }
}

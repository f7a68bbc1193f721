/*
 * Lays out question text that mixes plain prose with <math>…</math> equations as a vertical list
 * of child views. Attributes from XML set the text size, color and initial text, then setQuestion
 * builds the children. setQuestion walks the regex matches in order: it adds a TextView for the
 * prose before each match, then a math view for the match itself, then a final TextView for any
 * trailing prose. For example, "a<math>x</math>b" yields TextView "a", a math view given
 * "<math>x</math>", and TextView "b".
 */
package com.ralvomex.view.book

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.MathScrollViewBinding

class QuestionView : LinearLayout {

    /**
     * A color of 0 is fully transparent, so a view built with the one-argument constructor needs
     * this set before its text shows.
     */
    var textColor = 0
    /**
     * Treated as pixels, because setQuestion applies it with COMPLEX_UNIT_PX.
     */
    var textSize = 18f

    private fun initialize(context: Context, attrs: AttributeSet) {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.QuestionView)
        // The default is 18dp converted to pixels with the screen density, so it equals 18 only at
        // density 1.
        textSize = styledAttrs.getDimension(R.styleable.QuestionView_textSize, 18f * context.resources.displayMetrics.density)
        textColor = styledAttrs.getColor(R.styleable.QuestionView_textColor, ContextCompat.getColor(context, R.color.colorTextBlack))
        var text = styledAttrs.getString(R.styleable.QuestionView_text)
        if (text == null) {
            text = ""
        }
        styledAttrs.recycle()
        setQuestion(text)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, i: Int) : super(context, attrs, i) {
        initialize(context, attrs)
    }

    /**
     * Skips initialize, so the view starts with no children and keeps the default field values.
     */
    constructor(context: Context) : super(context)

    fun setQuestion(text: String) {
        // Clears earlier children so that repeated calls replace the content instead of appending
        // to it.
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        // The lazy quantifier ends each match at the nearest closing tag; [\s\S] also matches
        // newlines, and an empty <math></math> is not matched.
        val pattern = Regex("<math>[\\s\\S]+?</math>")
        val equationList = pattern.findAll(text)
        // A single params object is shared by every TextView that this call adds.
        val layoutParams = generateDefaultLayoutParams()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        var lastEnd = 0
        for (equation in equationList) {
            // When two equations are adjacent, this substring is empty and no TextView is added.
            var previous = text.substring(lastEnd, equation.range.first)
            if (previous.isNotEmpty()) {
                val view = TextView(context)
                view.text = previous
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                view.setTextColor(textColor)
                view.layoutParams = layoutParams
                addView(view)
            }

            val eq = equation.value
            // The view is inflated without attaching it, then added explicitly below so that it
            // keeps its order among the children.
            val binding: MathScrollViewBinding = DataBindingUtil.inflate(inflater, R.layout.math_scroll_view, this, false)
            binding.math.isEditable = false
            binding.math.set(eq)
            addView(binding.root)

            // range.last is inclusive, so adding one resumes scanning just after the closing tag.
            lastEnd = equation.range.last + 1
        }

        // Text with no math becomes a single TextView, and empty text leaves no children at all.
        val previous = text.substring(lastEnd, text.length)
        if (previous.isNotEmpty()) {
            val view = TextView(context)
            view.text = previous
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            view.setTextColor(textColor)
            view.layoutParams = layoutParams
            addView(view)
        }
    }
}

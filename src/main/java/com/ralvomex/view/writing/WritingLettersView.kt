/*
 * Lays out per-letter views in wrapping rows and rebuilds its children for one of three uses:
 * static ideal shapes, animated ideal shapes or evaluated handwriting. Each setup method reapplies
 * the flex settings, removes existing children and adds one child per item, sized from childHeight
 * and childWidth. Those sizes come from layout attributes when inflated from XML, and setChildSize
 * can later force them square, resizing existing children in place.
 */
package com.ralvomex.view.writing

import android.content.Context
import android.util.AttributeSet

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.ralvomex.R
import com.ralvomex.kanji.evaluate.EvalLetterResult
import com.ralvomex.kanji.evaluate.EvalResult
import com.ralvomex.kanji.shape.IdealShape

open class WritingLettersView : FlexboxLayout {

    /**
     * Child size in pixels: the plain constructor keeps 60 px, while the attribute constructors
     * default to 60dp converted to pixels.
     */
    private var childHeight = 60
    private var childWidth = 60

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun getWritingLetterAnimationView(context: Context): WritingLetterAnimationView {
        val view = WritingLetterAnimationView(context)
        val params = generateDefaultLayoutParams()
        // Animation views get 32dp of extra width on top of childWidth, e.g. 96 px at density 3.
        val padding = (32 * context.resources.displayMetrics.density).toInt()
        params.height = childHeight
        params.width = childWidth + padding
        view.layoutParams = params
        return view
    }

    private fun getWritingLetterView(context: Context): WritingLetterView {
        val view = WritingLetterView(context)
        view.mode = WritingLetterView.Mode.NORMAL
        val params = generateDefaultLayoutParams()
        params.height = childHeight
        params.width = childWidth
        view.layoutParams = params
        return view
    }

    private fun getWritingLetterWriteView(context: Context): WritingLetterWriteView {
        val view = WritingLetterWriteView(context)
        // Write views start in RESULT mode, so they show evaluations and pass touches to the
        // superclass instead of recording strokes.
        view.mode = WritingLetterView.Mode.RESULT
        val params = generateDefaultLayoutParams()
        params.height = childHeight
        params.width = childWidth
        view.layoutParams = params
        return view
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val dimension = (60 * context.resources.displayMetrics.density).toInt()
        // Attributes left unset fall back to the density-scaled default, and the TypedArray is
        // recycled once both values are read.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.WritingLettersView, 0, 0)
        childHeight = typedArray.getDimensionPixelSize(R.styleable.WritingLettersView_childHeight, dimension)
        childWidth = typedArray.getDimensionPixelSize(R.styleable.WritingLettersView_childWidth, dimension)
        typedArray.recycle()
    }

    /**
     * Reapplied by every rebuild: rows that wrap, children aligned to the start of each line, and
     * horizontal dividers only between lines.
     */
    private fun setup() {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.FLEX_START
        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
    }

    fun clear() {
        setup()
        removeAllViews()
    }

    /**
     * Sets both dimensions to the given value so children become square, and skips all work when
     * already that size; existing children's layout params are edited in place before a single
     * requestLayout.
     */
    fun setChildSize(childHeight: Int) {
        if (this.childHeight == childHeight && childWidth == childHeight) {
            return
        }
        this.childHeight = childHeight
        childWidth = childHeight
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layoutParams.apply {
                width = childWidth
                height = this@WritingLettersView.childHeight
            }
        }
        requestLayout()
    }

    fun setupForIdeal(shapes: List<IdealShape>) {
        setup()
        removeAllViews()
        shapes.forEach {
            // Shape is assigned after getWritingLetterView has already put the view in NORMAL
            // mode.
            addView(getWritingLetterView(context).apply {
                shape = it
            })
        }
    }

    fun setupForIdealAnimation(shapes: List<IdealShape>) {
        setup()
        removeAllViews()
        shapes.forEach {
            addView(getWritingLetterAnimationView(context).apply {
                setShape(it)
            })
        }
    }

    fun setupForResult(evalResult: EvalResult, shapes: List<IdealShape>) {
        setup()
        removeAllViews()
        // One write view is made per evaluated shape (or a single one for strokes alone), and
        // shape is null when shapes has fewer entries.
        for (i in 0 until maxOf(evalResult.shapes.size, if (evalResult.strokes.isNotEmpty()) 1 else 0)) {
            val shape = shapes.getOrNull(i)
            addView(getWritingLetterWriteView(context).apply {
                // shapesが空でstrokesがある場合に別途EvalLetterResultを作成する
                if (evalResult.shapes.isEmpty() && evalResult.strokes.isNotEmpty()) {
                    val result = EvalLetterResult().apply {
                        strokes = evalResult.strokes
                        score = evalResult.score
                        version = evalResult.version
                    }
                    setResult(result)
                } else {
                    // When evalResult has no entry at i, no result is set, so the view stays in
                    // RESULT mode with a null result and drawResult draws nothing.
                    evalResult.shapes.getOrNull(i)?.let {
                        setResult(it)
                    }
                }
                // Assigned after the result, pairing each view with the shape at the same index as
                // its evaluation.
                this.shape = shape
            })
        }
    }
}

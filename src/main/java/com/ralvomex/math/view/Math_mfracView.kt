/*
 * Shows a fraction element as an editable view with a numerator and a denominator child view, each
 * built from the model and given this view as its parent. measure must run before onDraw and
 * findViewForPos, because both read the measured sizes and use the same child offsets. In those
 * offsets the numerator is centred above a bar placed baseHeight/3 above the baseline, and the
 * denominator is centred below it, both at the smaller config. childUpdated keeps the child views
 * and the Math_mfrac model in step, and relays a removal upward when both slots would be empty.
 * Cursor moves go from numerator to denominator and then out to the parent.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas

import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_mfrac

class Math_mfracView(val elem: Math_mfrac) : MathMLElementView(elem) {

    private var num: MathMLElementView? = MathMLElementViewUtil.getView(elem.numerator)
    private var den: MathMLElementView? = MathMLElementViewUtil.getView(elem.denominator)

    init {
        num?.parent = this
        den?.parent = this
    }

    /**
     * Asks the parent to drop the whole fraction; if the parent returns null, focus falls back to
     * the parent itself, and with no parent the fraction stays focused.
     */
    override fun backspace(): MathMLElementView {
        return (parent?.childUpdated(this, null) ?: parent)
                ?: this
    }

    /**
     * Returns the view to focus next. Removing a child whose sibling is already a placeholder asks
     * the parent to remove the whole fraction; otherwise the emptied slot gets a new placeholder.
     */
    override fun childUpdated(old: MathMLElementView, update: MathMLElementView?): MathMLElementView? {
        // The same view passed back means nothing changed, so the model is left untouched.
        if (old == update) {
            return update
        } else if (old == this.den) {
            if (update == null && this.num is Math_placeholderView) {
                // relay removal if both children are placeholders
                return parent?.childUpdated(this, null)
            } else if (update == null) {
                this.den = Math_placeholderView()
            } else {
                this.den = update
            }
            this.den?.parent = this
            // Writes the new child's element into the model so the model tree matches the views.
            this.den?.element?.let { elem.denominator = it }
            return this.den ?: this
        } else if (old == this.num) {
            if (update == null) {
                // Without a parent the relay is skipped and the numerator is replaced by a
                // placeholder below.
                if (this.den is Math_placeholderView) {
                    // relay removal if both children are placeholders
                    parent?.let { return it.childUpdated(this, null) }
                }
                this.num = Math_placeholderView()
            } else {
                this.num = update
            }
            this.num?.parent = this
            this.num?.element?.let { elem.numerator = it }
            return this.num ?: this
        }
        // A view that is neither child leaves the fraction unchanged and focused.
        return this
    }

    override fun cursorAtFirst(): MathMLElementView? {
        // Entering from the left lands in the numerator first, falling back to the denominator.
        num?.cursorAtFirst()?.let { return it }
        den?.cursorAtFirst()?.let { return it }
        return null
    }

    /**
     * Mirror of cursorAtFirst: the denominator is tried first.
     */
    override fun cursorAtLast(): MathMLElementView? {
        den?.cursorAtLast()?.let { return it }
        num?.cursorAtLast()?.let { return it }
        return null
    }

    override fun findViewForPos(xPos: Float, yPos: Float, config: MathMLViewConfig): MathMLElementView? {
        val c = config.getSmaller()
        val pad = config.baseVSpace / 2
        // The offsets subtracted here are the translations onDraw applies, so each child gets the
        // point in its own coordinates.
        num?.findViewForPos(
                xPos - (measuredWidth - num!!.measuredWidth) / 2,
                yPos - (-pad.toFloat() - num!!.measuredBottomHeight - config.baseHeight / 3), c)?.let { return it }
        den?.findViewForPos(
                xPos - (measuredWidth - den!!.measuredWidth) / 2,
                yPos - (measuredBottomHeight - den!!.measuredBottomHeight), c)?.let { return it }
        // A hit on the fraction but on neither child, such as on the bar, picks a slot by which
        // side of the baseline it is on; positive y lies below the baseline, so it picks the
        // denominator.
        if (containsPoint(xPos, yPos, config)) {
            if (yPos > 0) {
                return den
            } else {
                return num
            }
        } else {
            return null
        }
    }

    override fun initialFocusView(): MathMLElementView {
        return num ?: this
    }

    override fun input(input: MathElement): MathMLElementView {
        val needed = MathMLElementViewUtil.getView(input)
        if (needed != null) {
            // Replaces the whole fraction with the view built from the input; input that yields no
            // view is ignored.
            return parent?.childUpdated(this, needed) ?: this
        } else {
            return this
        }
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        val c = config.getSmaller()

        val relativePaddingTop = config.baseVSpace / 2
        val relativePaddingBottom = config.baseVSpace / 2

        num?.measure(context, c)
        den?.measure(context, c)

        measuredWidth = 0

        measuredUpperHeight = relativePaddingTop

        if (num != null) {
            measuredUpperHeight += num!!.measuredHeight()
            measuredWidth = num!!.measuredWidth
        } else {
            measuredUpperHeight += config.baseHeight
            measuredWidth = config.baseHeight
        }

        measuredBottomHeight = relativePaddingBottom

        if (den != null) {
            measuredBottomHeight += den!!.measuredHeight()
            measuredWidth = Math.max(den!!.measuredWidth, measuredWidth)
        } else {
            measuredBottomHeight += c.baseHeight
            measuredWidth = Math.max(config.baseHeight, measuredWidth)
        }
        // Example: a numerator 30 wide, a denominator 50 wide and baseHSpace 2 give 50 + 8 = 58,
        // leaving baseHSpace*2 on each side of the wider child.
        measuredWidth += config.baseHSpace * 4

        // Raises the split between the halves by baseHeight/3 to match the bar position in onDraw,
        // so the upper half grows and the lower half shrinks by the same amount.
        measuredUpperHeight += config.baseHeight / 3
        measuredBottomHeight -= config.baseHeight / 3
    }

    override fun moveLeft(child: MathMLElementView?): MathMLElementView? {
        // From the denominator, left goes into the numerator; from the numerator it leaves the
        // fraction; any other caller enters from the right at the denominator. Returning this
        // keeps focus here if the target declines.
        if (child == den) {
            num?.moveLeft(this)?.let { return it }
            return this
        } else if (child == num) {
            parent?.moveLeft(this)?.let { return it }
            return this
        } else {
            den?.moveLeft(this)?.let { return it }
            return this
        }
    }

    override fun moveRight(child: MathMLElementView?): MathMLElementView? {
        // Mirror of moveLeft: numerator to denominator, denominator out to the parent, and entry
        // from the left lands in the numerator.
        if (child == den) {
            parent?.moveRight(this)?.let { return it }
            return this
        } else if (child == num) {
            den?.moveRight(this)?.let { return it }
            return this
        } else {
            num?.moveRight(this)?.let { return it }
            return this
        }
    }

    override fun needsCursor(): Boolean {
        return true
    }

    override fun onDraw(canvas: Canvas, config: MathMLViewConfig) {
        drawFrame(canvas, config)
        val c = config.getSmaller()
        val pad = config.baseVSpace / 2

        // estimated centre line
        paint.strokeWidth = Math.max(1f * config.scale, 1f)
        paint.pathEffect = null
        canvas.save()
        // The bar sits baseHeight/3 above the baseline, inset baseHSpace from each edge; its
        // stroke width scales with config.scale but never drops below 1.
        val cenY = config.baseHeight / 3
        canvas.translate(0f, -cenY.toFloat())
        canvas.drawLine(config.baseHSpace.toFloat(), 0f, measuredWidth.toFloat() - config.baseHSpace, 0f, paint)
        canvas.restore()


        // numerator
        num?.let {
            // Example: a fraction 58 wide and a child 30 wide give posX 14, centring the child;
            // integer division floors odd gaps.
            val posX = (measuredWidth - it.measuredWidth) / 2
            canvas.save()
            // Puts the numerator's bottom edge pad above the bar; findViewForPos uses the same
            // offset.
            canvas.translate(posX.toFloat(), -pad.toFloat() - it.measuredBottomHeight - config.baseHeight / 3)
            it.onDraw(canvas, c)
            canvas.restore()
        }

        // denominator
        den?.let {
            val posX = (measuredWidth - it.measuredWidth) / 2
            canvas.save()
            // Aligns the denominator's bottom edge with the fraction's bottom edge.
            canvas.translate(posX.toFloat(), (measuredBottomHeight - it.measuredBottomHeight).toFloat())
            it.onDraw(canvas, c)
            canvas.restore()
        }
    }
}

/*
 * Shows a root element through its main child only: the root child view is built and parented but
 * is not measured, drawn, hit-tested or navigated. measure must run before onDraw and
 * findViewForPos, which share the same offsets: a bar baseHeight/4 above the baseline, with the
 * main view centred above it at the smaller config. childUpdated keeps the main view and the
 * Math_mroot model in step.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas

import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_mroot

class Math_mrootView(val elem: Math_mroot) : MathMLElementView(elem) {

    private var main: MathMLElementView? = MathMLElementViewUtil.getView(elem.main)
    private var root: MathMLElementView? = MathMLElementViewUtil.getView(elem.root)

    init {
        main?.parent = this
        root?.parent = this
    }

    override fun backspace(): MathMLElementView {
        return (parent?.childUpdated(this, null) ?: parent)
                ?: this
    }

    /**
     * Only the main child is handled; any other view leaves the root unchanged and focused.
     * Removing main when it is already a placeholder asks the parent to remove the whole root.
     */
    override fun childUpdated(old: MathMLElementView, replacement: MathMLElementView?): MathMLElementView? {
        if (old == replacement) {
            return replacement
        } else if (old == main) {
            if (replacement == null && main is Math_placeholderView) {
                // relay removal
                return parent?.childUpdated(this, null)
            } else if (replacement == null) {
                main = Math_placeholderView()
            } else {
                main = replacement
            }
            main?.parent = this
            // Writes the new main element back into the model.
            main?.element?.let { elem.main = it }
            return main ?: this
        }
        return this
    }

    override fun cursorAtFirst(): MathMLElementView? {
        return main?.cursorAtFirst()
    }

    override fun cursorAtLast(): MathMLElementView? {
        return main?.cursorAtLast()
    }

    override fun findViewForPos(xPos: Float, yPos: Float, config: MathMLViewConfig): MathMLElementView? {
        val c = config.getSmaller()

        // Subtracts the same offset onDraw uses, baseVSpace plus baseHeight/4 above the baseline,
        // so main gets the point in its own frame.
        main?.findViewForPos(
                xPos - (measuredWidth - main!!.measuredWidth) / 2,
                yPos - (-config.baseVSpace.toFloat() - main!!.measuredBottomHeight - config.baseHeight / 4), c)?.let { return it }
        // A hit outside main but within the box, such as on the bar, focuses the root itself.
        if (containsPoint(xPos, yPos, config)) {
            return this
        }
        return null
    }

    override fun initialFocusView(): MathMLElementView {
        return main ?: this
    }

    override fun input(input: MathElement): MathMLElementView {
        val needed = MathMLElementViewUtil.getView(input)
        if (needed != null) {
            // Replaces this root in the parent with the new view, then returns whatever the new
            // view gives for moveRight called with the parent as the child, or else the new view
            // itself.
            parent?.childUpdated(this, needed)
            return needed.moveRight(parent) ?: needed
        } else {
            return this
        }
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        val c = config.getSmaller()

        val relativePaddingTop = config.baseVSpace

        main?.measure(context, c)

        measuredWidth = 0

        measuredUpperHeight = relativePaddingTop

        if (main != null) {
            measuredUpperHeight += main!!.measuredHeight()
            measuredWidth = main!!.measuredWidth
        } else {
            measuredUpperHeight += config.baseHeight
            measuredWidth = config.baseHeight
        }

        // Example: main 40 wide with baseHSpace 3 gives 46, so the bar extends 3 past each side of
        // main.
        measuredWidth += config.baseHSpace * 2

        measuredUpperHeight += config.baseHeight / 4
        // The lower half is negative, so the box ends baseHeight/4 above the baseline, at the bar.
        measuredBottomHeight = -(config.baseHeight / 4)
    }

    override fun moveLeft(child: MathMLElementView?): MathMLElementView? {
        // From main, both directions leave the root through the parent; from any other caller they
        // enter main, and returning this keeps focus here if the target declines.
        if (child == main) {
            parent?.moveLeft(this)?.let { return it }
            return this
        } else {
            main?.moveLeft(this)?.let { return it }
            return this
        }
    }

    override fun moveRight(child: MathMLElementView?): MathMLElementView? {
        if (child == main) {
            parent?.moveRight(this)?.let { return it }
            return this
        } else {
            main?.moveRight(this)?.let { return it }
            return this
        }
    }

    override fun needsCursor(): Boolean {
        return true
    }

    override fun onDraw(canvas: Canvas, config: MathMLViewConfig) {
        drawFrame(canvas, config)
        val c = config.getSmaller()

        // drawing underline
        paint.strokeWidth = 2f * config.scale
        paint.pathEffect = null
        // This save stays open until the end, so the main view is placed relative to the shifted
        // bar line.
        canvas.save()
        val cenY = config.baseHeight / 4
        canvas.translate(0f, -cenY.toFloat())
        // The line runs the full width, one scale unit above the shifted origin.
        canvas.drawLine(0f, -config.scale.toFloat(), measuredWidth.toFloat(), -config.scale.toFloat(), paint)


        // drawing main
        main?.let {
            val posX = (measuredWidth - it.measuredWidth) / 2
            canvas.save()
            // Puts the bottom of main baseVSpace above the bar.
            canvas.translate(posX.toFloat(), -config.baseVSpace.toFloat() - it.measuredBottomHeight)
            it.onDraw(canvas, c)
            canvas.restore()
        }

        canvas.restore()
    }
}

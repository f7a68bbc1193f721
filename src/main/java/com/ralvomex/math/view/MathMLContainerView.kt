/*
 * Lays out, draws and edits a horizontal row of child math views with a cursor gap between them.
 * cursorPos counts gaps: 0 is before the first child and children.size is after the last. The
 * navigation methods return the view that now holds the cursor, passing control up to parent or
 * down into a child, and childUpdated splices a removed, replaced or expanded child and returns
 * the view to focus next. measure must run before onDraw and findViewForPos, since both place
 * children by their measuredWidth.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.ralvomex.math.MathElement

import kotlin.math.max

abstract class MathMLContainerView(element: MathElement) : MathMLElementView(element) {

    /**
     * Kept in left-to-right order; a child's left edge is hpadding plus the widths of the children
     * before it.
     */
    val children = ArrayList<MathMLElementView>()

    /**
     * measure adds hpadding on both the left and right sides and vpadding both above and below.
     */
    var hpadding = 0
    var vpadding = 0

    /**
     * Reused by onDraw for the cursor bar on every draw.
     */
    val rect = Rect()

    /**
     * The element is wrapped through MathMLElementViewUtil.getView; if that type has no view,
     * nothing is added and null is returned.
     */
    fun addChild(pos: Int, element: MathElement): MathMLElementView? {
        val view = MathMLElementViewUtil.getView(element)
        if (view != null) {
            return addChild(pos, view)
        } else {
            return null
        }
    }

    abstract fun addChild(pos: Int, child: MathMLElementView): MathMLElementView?

    abstract fun removeChild(pos: Int): MathMLElementView?

    fun addChildView(c: MathMLElementView) {
        children.add(c)
        c.parent = this
    }

    fun removeChildViewAt(pos: Int): MathMLElementView {
        return children.removeAt(pos)
    }

    fun addChildView(pos: Int, c: MathMLElementView) {
        children.add(pos, c)
        c.parent = this
    }

    /**
     * Any out-of-range index, including -1, gives null, so backspace at gap 0 finds no child.
     */
    fun getChild(pos: Int): MathMLElementView? {
        return children.getOrNull(pos)
    }

    /**
     * A child calls this to replace itself: the same view means no change, null removes it, a
     * Math_mrowView is flattened into this row, and any other view replaces it one for one. The
     * result is the view to focus next.
     */
    override fun childUpdated(old: MathMLElementView, update: MathMLElementView?): MathMLElementView? {
        if (old == update) {
            return update
        }

        val pos = children.indexOf(old)
        // old is not a child here, so nothing changes and focus stays on this container.
        if (pos < 0) {
            return this
        }

        // remove
        if (update == null) {
            removeChild(pos)

            // The cursor takes the gap where the removed child was; removing index 2 gives
            // cursorPos 2 and then moves left into children[1].
            cursorPos = pos
            if (cursorPos == 0) {
                // At gap 0, a first child that does not need a cursor takes the cursor by
                // moveLeft.
                if (children.firstOrNull()?.needsCursor() == false) {
                    return children.firstOrNull()?.moveLeft(this) ?: this
                } else {
                    return this
                }
            } else {
                return children.getOrNull(cursorPos - 1)?.moveLeft(this) ?: this
            }
        }

        // expand
        if (update is Math_mrowView) {
            removeChild(pos)

            // remove hint
            val nextChild = children.getOrNull(pos)
            // A hint placeholder right after the removed slot is dropped only when the row brings
            // two or more children.
            if (nextChild is Math_placeholderView && nextChild.ph.isForHint) {
                if (update.children.size >= 2) {
                    removeChild(pos)
                }
            }

            // The cursor goes to the gap before the last inserted child: 3 children inserted at
            // pos 4 land at 4, 5 and 6, so cursorPos is 6.
            cursorPos = pos + update.children.size - 1

            var viewForFocus: MathMLElementView? = null
            // Going from the end and always inserting at pos keeps the original order, since each
            // earlier child pushes the later ones right. With several focused children, the one
            // with the lowest index wins.
            for (index in update.children.size - 1 downTo 0) {
                val child: MathMLElementView = update.removeChild(index) ?: break
                if (addChild(pos, child) != null && child.isFocused) {
                    viewForFocus = child
                }
            }

            // With no focused child, focus goes to the last inserted child.
            return viewForFocus ?: children.getOrNull(cursorPos)
        }

        // single
        removeChild(pos)
        val added = addChild(pos, update)
        added?.parent = this
        return added
    }

    /**
     * The new element goes into the current gap and its view picks its own cursor place; if the
     * element has no view, focus stays here.
     */
    override fun input(input: MathElement): MathMLElementView? {
        return addChild(cursorPos, input)?.cursorAtInitialPos() ?: this
    }

    /**
     * Width is twice hpadding plus the sum of child widths, and each height is the child maximum
     * plus vpadding; for widths 10 and 14 with hpadding 2 that is 28.
     */
    override fun measure(context: Context, config: MathMLViewConfig) {
        measuredWidth = hpadding
        var measuredUpperHeight = 0
        var measuredBottomHeight = 0

        children.forEach {
            it.measure(context, config)
            measuredUpperHeight = max(measuredUpperHeight, it.measuredUpperHeight)
            measuredBottomHeight = max(measuredBottomHeight, it.measuredBottomHeight)
            measuredWidth += it.measuredWidth
        }

        measuredWidth += hpadding
        this.measuredUpperHeight = measuredUpperHeight + vpadding
        this.measuredBottomHeight = measuredBottomHeight + vpadding

        // An empty row still gets a box baseHeight wide, standing baseHeight above the baseline,
        // so it can be seen and hit.
        if (children.isEmpty()) {
            measuredWidth = 2 * hpadding + config.baseHeight
            this.measuredUpperHeight = vpadding + config.baseHeight
            this.measuredBottomHeight = vpadding
        }
    }

    /**
     * Scans left to right; in an editable container the first child that needs a cursor stops the
     * scan at the gap before it. Otherwise the scan descends into the child, and falls back to gap
     * 0.
     */
    override fun cursorAtFirst(): MathMLElementView? {
        for ((index, it) in children.withIndex()) {
            if (it.needsCursor() && isEditable) {
                cursorPos = index
                return this
            }

            val selected = it.cursorAtFirst()
            if (selected != null) {
                return selected
            }
        }

        cursorPos = 0
        return this
    }

    override fun cursorAtLast(): MathMLElementView? {
        for ((index, it) in children.withIndex().reversed()) {
            if (it.needsCursor() && isEditable) {
                // This is the gap after that child, mirroring cursorAtFirst.
                cursorPos = index + 1
                return this
            }

            val selected = it.cursorAtLast()
            if (selected != null) {
                return selected
            }
        }

        cursorPos = children.size
        return this
    }

    /**
     * A null child means the move starts here: step one gap left and enter that child, else hand
     * off to parent, else rest at gap 0. A non-null child is the view the move comes from.
     */
    override fun moveLeft(child: MathMLElementView?): MathMLElementView? {
        val size = children.size
        if (child == null) {
            if (cursorPos > 0) {
                cursorPos -= 1
                // Passing this makes a container child treat the call as coming from outside, so
                // it enters at its right end.
                return children.getOrNull(cursorPos)?.moveLeft(this) ?: this
            }

            parent?.let {
                return it.moveLeft(this)
            }

            cursorPos = 0
            return this
        }

        val pos = children.indexOf(child)
        // The caller is not a child, such as the parent, so the cursor enters at the right end and
        // descends into a last child that needs no cursor.
        if (pos < 0) {
            cursorPos = size
            val last = children.lastOrNull()
            if (last != null && !last.needsCursor()) {
                return last.moveLeft(this) ?: this
            }
            return this
        }

        cursorPos = pos
        // For children [a, b] where b needs a cursor and a does not, leaving b sets cursorPos 1
        // and then moves into a.
        if (child.needsCursor()) {
            val leftIsOk = pos - 1 >= 0 && !children[pos - 1].needsCursor()
            if (!leftIsOk) {
                return this
            }
        }

        // At the leftmost gap the move goes on in the parent; with no parent, getOrNull(-1) is
        // null and child is returned.
        if ((pos == 0 && parent != null)) {
            return parent?.moveLeft(this)
        } else {
            return (children.getOrNull(pos - 1)?.moveLeft(this)) ?: child
        }
    }

    override fun moveRight(child: MathMLElementView?): MathMLElementView? {
        val size = children.size

        // Unlike moveLeft, cursorPos is not advanced before entering the child at the cursor.
        if (child == null) {
            if (cursorPos < size) {
                return children.getOrNull(cursorPos)?.moveRight(this) ?: this
            }

            parent?.let {
                return it.moveRight(this)
            }

            cursorPos = size
            return this
        }

        val pos = children.indexOf(child)
        if (pos < 0) {
            cursorPos = 0
            val first = children.firstOrNull()
            if (first != null && !first.needsCursor()) {
                return first.moveRight(this) ?: this
            }
            return this
        }

        // This is the gap just after child.
        cursorPos = pos + 1
        if (child.needsCursor()) {
            val rightIsOk = pos + 1 < size && !children[pos + 1].needsCursor()
            if (!rightIsOk) {
                return this
            }
        }
        if ((pos == size - 1 && parent != null)) {
            return parent?.moveRight(this)
        } else {
            return (children.getOrNull(pos + 1)?.moveRight(this)) ?: child
        }
    }

    /**
     * A focused container deletes itself through its parent, then moves left from whatever view
     * takes over. Otherwise backspace goes to the child right before the cursor gap.
     */
    override fun backspace(): MathMLElementView {
        // A non-editable container ignores backspace.
        if (!isEditable) {
            return this
        }

        if (isFocused) {
            // The parent removes this view, then the view it returns runs moveLeft from its
            // current gap; with no parent, this view is returned.
            var ret = parent?.childUpdated(this, null)
            ret = ret?.moveLeft(null) ?: parent
            return ret ?: this
        }

        getChild(cursorPos - 1)?.let {
            return it.backspace() ?: this
        }

        return this
    }

    /**
     * Each child is shifted only in x, so all children share the baseline at y = 0.
     */
    override fun onDraw(canvas: Canvas, config: MathMLViewConfig) {
        var left = hpadding
        drawFrame(canvas, config)

        children.forEach {
            canvas.save()
            canvas.translate(left.toFloat(), 0f)
            it.onDraw(canvas, config)
            canvas.restore()
            left += it.measuredWidth
        }

        if (!isFocused || !config.drawCursor) {
            return
        }

        // cursorX adds up the widths of the children before cursorPos; return@forEachIndexed only
        // skips that child.
        var cursorX = hpadding
        children.forEachIndexed { i, mathMLElementView ->
            if (i >= cursorPos) {
                return@forEachIndexed
            }
            cursorX += mathMLElementView.measuredWidth
        }

        // The bar spans from 0.9 × baseHeight above the baseline down to it and is config.scale
        // wide; with baseHeight 40 its top is at -36.
        rect.set(cursorX, -(0.9 * config.baseHeight).toInt(), cursorX + config.scale, 0)
        paint.style = Paint.Style.FILL
        paint.color = config.accentColor
        canvas.drawRect(rect, paint)
    }

    /**
     * x is shifted into each child's frame, and the first child that reports a hit wins; otherwise
     * this view answers if the point lies in its own box.
     */
    override fun findViewForPos(x: Float, y: Float, config: MathMLViewConfig): MathMLElementView? {
        var left = hpadding
        children.forEach {
            val found = it.findViewForPos(x - left, y - 0, config)
            if (found != null) {
                return found
            }
            left += it.measuredWidth
        }

        if (containsPoint(x, y, config)) {
            return this
        } else {
            return null
        }
    }
}

/*
 * Mirrors a MathRoot's child list as child views, so each insert or removal changes the element
 * list and the view list at the same index; backspace goes to the child left of the cursor.
 */
package com.ralvomex.math.view

import android.content.Context

import com.ralvomex.math.MathRoot

class MathRootView(val root: MathRoot) : MathMLContainerView(root) {

    init {
        root.children.forEach { item ->
            MathMLElementViewUtil.getView(item)?.let { addChildView(it) }
        }
    }

    override fun addChild(pos: Int, view: MathMLElementView): MathMLElementView {
        root.children.add(pos, view.element)
        addChildView(pos, view)
        view.parent = this

        // Inserting at the cursor keeps the cursor after the new view: cursorPos 2 with pos 2
        // gives 3.
        if (pos == cursorPos) {
            ++cursorPos
        }

        return view
    }

    override fun backspace(): MathMLElementView {
        if (cursorPos > 0) {
            return children.elementAtOrNull(cursorPos - 1)?.let {
                return it.backspace() ?: this
            } ?: this
        } else {
            return this
        }
    }

    override fun measure(context: Context, config: MathMLViewConfig) {
        hpadding = config.baseHSpace
        vpadding = config.baseVSpace

        super.measure(context, config)
    }

    override fun removeChild(pos: Int): MathMLElementView? {
        // An out-of-range position returns null and leaves both lists unchanged.
        if (root.children.size <= pos) {
            return null
        }
        root.children.removeAt(pos)
        return removeChildViewAt(pos)
    }
}

/*
 * Shows an empty input slot as a leaf with no text; when it is filled or deleted, it asks its
 * parent to replace it through childUpdated.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_placeholder

class Math_placeholderView (
		val ph: Math_placeholder = Math_placeholder()
	) : Math_Leaf(ph) {
	
	/**
	 * Asks the parent to drop this slot and moves left from whatever view the parent returns; with
	 * no parent, this view is returned.
	 */
	override fun backspace() =
		parent.let {
			it?.childUpdated(this, null)?.moveLeft(null) ?: it
		} ?: this

	override fun getElement(text: String) =
		Math_placeholder()
	
	override fun input(input: MathElement) =
		MathMLElementViewUtil.getView(input)?.let { view ->
			view.cursorAtLast()
			parent.let {
				it?.childUpdated(this, view)
			} ?: this
		} ?: this
	
	/**
	 * With baseHeight 20 this gives an upper height of 18, a bottom height of 2 and a width of 20,
	 * so the two heights always add up to baseHeight.
	 */
	override fun measure(context:Context, config: MathMLViewConfig) {
		measuredUpperHeight = (config.baseHeight * 0.9).toInt()
		measuredBottomHeight = config.baseHeight - measuredUpperHeight
		measuredWidth = config.baseHeight
	}


	override fun onDraw(canvas: Canvas, config: MathMLViewConfig) {
		super.drawFrameInner(canvas, config)
		if (isFocused && isEditable) {
			if (config.drawCursor) {
				paint.style = Paint.Style.FILL
				paint.color = config.accentColor
				// The cursor is a filled bar one scale wide, running from the baseline up to the
				// slot's upper height.
				rect.set(margin, -(config.baseHeight * 0.9).toInt(), margin + config.scale, 0)
				canvas.drawRect(rect, paint)
			}
		}
		
		
	}

	/**
	 * Always empty, and assigned values are discarded.
	 */
	override var text: String
		get() = ""
		set(value) = Unit

}

/*
 * Shows a superscript made of a base (main) and an exponent (sup), both child views built from the
 * model element and parented to this view. Edits flow up through childUpdated, which swaps a child
 * view and writes the new child's element back into elem so the model follows the view tree.
 * measure sizes the exponent with a reduced config, and onDraw and findViewForPos both place it
 * with the same offset from the base's measured sizes, so measure must run before either.
 */
package com.ralvomex.math.view

import android.content.Context
import android.graphics.Canvas
import com.ralvomex.math.MathElement
import com.ralvomex.math.Math_msup

class Math_msupView(val elem: Math_msup) : MathMLElementView(elem) {
	var main = MathMLElementViewUtil.getView(elem.main)
	var sup = MathMLElementViewUtil.getView(elem.sup)
	
	init {
		main?.parent = this
		sup?.parent = this
	}
	/**
	 * When focused, asks the parent to remove this whole superscript and returns the view it gives
	 * back, falling back to the parent itself; when unfocused nothing is deleted.
	 */
	override fun backspace() =
		if (isFocused) {
			parent?.childUpdated(this, null) ?: parent ?: this
		} else {
			this
		}		

	/**
	 * Returns the view that should take focus after a child changes; an identical update is passed
	 * straight through, and a view that is neither child leaves this view unchanged.
	 */
	override fun childUpdated(old: MathMLElementView, update: MathMLElementView?) = if (old == update) update else when (old) {
		this.main -> {
			// Deleting the base while the exponent is still an empty slot removes the entire
			// superscript from the parent.
			if (update == null && sup is Math_placeholderView) {
				parent?.childUpdated(this, null)
			} else {
				// Otherwise a null update leaves an empty slot in the base's place.
				this.main = update ?: Math_placeholderView()
				this.main?.parent = this
				this.main?.element?.let { elem.main = it }
				this.main
			}
		}
		this.sup -> {
			if (update == null) {
				// Deleting an exponent that is already an empty slot collapses the superscript
				// into its base in the parent.
				if (sup is Math_placeholderView) {
					parent?.childUpdated(this, this.main)
				} else {
					sup = Math_placeholderView()
					sup?.parent = this
					sup?.element?.let { elem.sup = it }
					sup
				}
			} else {
				sup = update
				sup?.parent = this
				sup?.element?.let { elem.sup = it }
				sup
			}
		}
		else -> this
	}

	/**
	 * Enters at the base first and skips children that are not editable; cursorAtLast mirrors
	 * this, starting at the exponent.
	 */
	override fun cursorAtFirst(): MathMLElementView? {
		main?.let { if (it.isEditable) return it.cursorAtFirst() }
		sup?.let { if (it.isEditable) return it.cursorAtFirst() }
		return null
	}

	
	override fun cursorAtLast(): MathMLElementView? {
		sup?.let { if (it.isEditable) return it.cursorAtLast() }
		main?.let { if (it.isEditable) return it.cursorAtLast() }
		return null
	}

	/**
	 * Moves the point into the exponent's coordinates with the same shift onDraw applies, then
	 * tries the exponent, then the base, and finally this view itself if the point lies inside its
	 * frame.
	 */
	override fun findViewForPos(x: Float, y: Float, config: MathMLViewConfig): MathMLElementView? {
		val smaller = config.getSmaller(4)

		return sup?.let { sup ->
			sup.findViewForPos(x - ((main?.measuredWidth ?: 0).toFloat() - config.scale), y - (-(main?.measuredUpperHeight?.toFloat() ?: 0f) - (this.sup?.measuredBottomHeight?.toFloat() ?: 0f) + config.baseVSpace * 2), smaller)
		} ?: (main?.findViewForPos(x, y, config))
		?: (if (containsPoint(x, y, config)) this else null)
	}


	override fun initialFocusView() = main?.initialFocusView() ?: sup?.initialFocusView() ?: this

	/**
	 * Swaps this view for the input's view in the parent, then moves the cursor just past it;
	 * input that yields no view changes nothing.
	 */
	override fun input(input: MathElement) =
		MathMLElementViewUtil.getView(input)?.let { view ->
			parent?.childUpdated(this, view)
			view.moveRight(parent) ?: view
		} ?: this

	/**
	 * The exponent's height minus baseVSpace is added above the base and its width minus scale is
	 * added to the side, e.g. base width 20, exponent width 10 and scale 2 give a width of 28.
	 */
	override fun measure(context: Context, config: MathMLViewConfig) {
		val smaller = config.getSmaller(4)
		main?.measure(context, config)
		sup?.measure(context, smaller)
		
		main?.let {
			measuredBottomHeight = it.measuredBottomHeight
			measuredUpperHeight = it.measuredUpperHeight
			measuredWidth = it.measuredWidth
		} ?: run {
			measuredBottomHeight = 0
			measuredUpperHeight = config.baseHeight
			measuredWidth = config.baseHeight
		}

		sup?.let {
			measuredUpperHeight += it.measuredHeight() - config.baseVSpace
			measuredWidth += (it.measuredWidth - config.scale)
		} ?: run {
			measuredUpperHeight += smaller.baseHeight
			measuredWidth += (config.baseHeight - config.scale)
		}
	}

	/**
	 * Arriving from any other view lands in the exponent, the rightmost part; leaving the base to
	 * the left exits to the parent.
	 */
	override fun moveLeft(view: MathMLElementView?) =
		when (view) {
			main -> parent?.moveLeft(this) ?: this
			sup -> main?.moveLeft(this) ?: this
			else -> sup?.moveLeft(this) ?: this
		}

	override fun moveRight(view: MathMLElementView?) =
		when (view) {
			main -> sup?.moveRight(this) ?: this
			sup -> parent?.moveRight(this) ?: this
			else -> main?.moveRight(this) ?: this
		}

	override fun onDraw(canvas: Canvas, config: MathMLViewConfig) {
		super.drawFrame(canvas, config)
		val smaller = config.getSmaller(4)

		
		canvas.save()

		main?.onDraw(canvas, config)
		// Shifts right by the base width less scale, and up so that the exponent's bottom edge
		// sits baseVSpace*2 below the base's top.
		canvas.translate(((main?.measuredWidth?.toFloat() ?: 0f) - config.scale), -(main?.measuredUpperHeight?.toFloat() ?: 0f) - (sup?.measuredBottomHeight?.toFloat() ?: 0f) + config.baseVSpace * 2)
		sup?.onDraw(canvas, smaller)
		
		canvas.restore()
	}

	override fun needsCursor() = true

}

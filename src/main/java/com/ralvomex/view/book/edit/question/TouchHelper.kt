/*
 * Draws and handles swipe and drag gestures for the rows of an EditQuestionAdapter list, acting
 * only on rows that the adapter maps to the alternatives section. getMovementFlags decides which
 * rows may move, onChildDraw paints a red delete background under a row being swiped, and onMove
 * and onSwiped pass section-relative row indexes to the adapter's fragment through move and
 * deleteAlt.
 */
package com.ralvomex.view.book.edit.question

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R

/**
 * Drag and swipe handling for the alternatives of [EditQuestionAdapter]
 */
class TouchHelper(internal val mAdapter: EditQuestionAdapter) : ItemTouchHelper.Callback() {
    /**
     * One Paint is reused for every swipe frame; its color is set again on each draw.
     */
    internal var paint = Paint()
    /**
     * The delete icon is decoded once, when the helper is built, from the application context
     * rather than a view context.
     */
    internal var bitmap: Bitmap = BitmapFactory.decodeResource(MxApp.context.resources,
            R.drawable.ic_delete_white_24dp)

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
    }

    /**
     * Only a row that getSectionAndRow maps to the alternatives section with a row index of at
     * least 0 may be swiped either way or dragged up and down. Every other row gets only the idle
     * RIGHT flag, so it can be neither swiped nor dragged.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        val mod = mAdapter.getSectionAndRow(position)

        if (mod.first == EditQuestionAdapter.Section.ALTERNATIVES.section && mod.second >= 0) {
            return ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_IDLE,
                    ItemTouchHelper.RIGHT) or
                          ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE,
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) or // swipe to dismiss
                          ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_DRAG,
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN) // long press to drag
        } else {
            return ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT)
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            // One value centers the icon vertically and is also used as its horizontal inset; for
            // example, a 72px row and a 24px icon give a margin of 24, so the icon's top sits 24px
            // below the row's top.
            val margin = ((itemView.height / 2) - (bitmap.height / 2)).toFloat()

            paint.color = ContextCompat.getColor(itemView.context, R.color.colorRed)

            // A positive dX is a rightward swipe, so the red rectangle grows from the left edge by
            // dX. A negative dX grows it from the right edge instead, with the icon inset from
            // that edge.
            if (dX > 0) {
                c.drawRect(
                    itemView.left.toFloat(), itemView.top.toFloat(),
                    itemView.left + dX, itemView.bottom.toFloat(), paint)
                c.drawBitmap(bitmap, margin, margin + itemView.top, null)
            } else {
                c.drawRect(
                    itemView.right + dX, itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat(), paint)
                c.drawBitmap(bitmap, itemView.right - bitmap.width - margin, margin + itemView.top, null)
            }
        }

        // The super call draws the translated row after the background, so the row stays on top of
        // the red area.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * A move is accepted only when both the source and target rows are alternatives rows. The
     * fragment receives row indexes within the section, not adapter positions, and returning true
     * tells ItemTouchHelper that the swap happened.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val mod1 = mAdapter.getSectionAndRow(from)
        val to = target.adapterPosition
        val mod2 = mAdapter.getSectionAndRow(to)

        return if (mod1.first == EditQuestionAdapter.Section.ALTERNATIVES.section && mod1.second >= 0
                   && mod2.first == EditQuestionAdapter.Section.ALTERNATIVES.section && mod2.second >= 0) {
            mAdapter.fragment.move(mod1.second, mod2.second)
            true
        } else {
            false
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * Swipes can only start on alternatives rows because of getMovementFlags; the same check is
     * repeated here before the row index is passed to deleteAlt.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val mod = mAdapter.getSectionAndRow(viewHolder.adapterPosition)

        if (mod.first == EditQuestionAdapter.Section.ALTERNATIVES.section && mod.second >= 0) {
            mAdapter.fragment.deleteAlt(mod.second)
        }
    }
}

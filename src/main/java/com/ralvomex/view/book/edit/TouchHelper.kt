/*
 * Handles swipe-to-delete and drag-to-reorder on the list of EditBookContentsAdapter through
 * RecyclerView's ItemTouchHelper. getMovementFlags gives title and add rows only an idle flag, so
 * they get no swipe or drag directions. Content rows can be swiped left or right and dragged up or
 * down. onMove and onSwiped subtract one from the adapter position to skip the header row, then
 * pass the result to the adapter's move and removeContent. While a swipe is in progress,
 * onChildDraw paints a red strip with a delete icon on the side the row is moving away from.
 */
package com.ralvomex.view.book.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralvomex.MxApp
import com.ralvomex.R

class TouchHelper(internal val mAdapter: EditBookContentsAdapter) : ItemTouchHelper.Callback() {

    /**
     * The same Paint is reused for every frame, and its colour is set again on each swipe draw.
     */
    internal var paint: Paint = Paint()
    /**
     * The icon is decoded once per helper from the application context, not on every frame.
     */
    internal var bitmap: Bitmap =
            BitmapFactory.decodeResource(MxApp.context.resources, R.drawable.ic_delete_white_24dp)

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
            : Int {
        val viewType = viewHolder.itemViewType
        if (viewType == EditBookContentsAdapter.VIEW_TYPE_TITLE) {
            return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT)
        } else if (viewType == EditBookContentsAdapter.VIEW_TYPE_ADD) {
            return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT)
        }

        // Content rows combine three flag groups: idle, swipe in both directions, and vertical
        // drag.
        return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.RIGHT) or

                makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.LEFT or
                        ItemTouchHelper.RIGHT) or
                makeFlag(ItemTouchHelper.ACTION_STATE_DRAG,
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            // This value centres the icon vertically and is also used as its horizontal inset. For
            // example, a 96 px row with a 48 px icon gives 96/2 - 48/2 = 24.
            val offset = (itemView.height / 2 - bitmap.height / 2).toFloat()

            paint.color = ContextCompat.getColor(viewHolder.itemView.context, R.color.colorRed)
            // A positive dX means a rightward swipe, so the strip runs from the left edge to left
            // + dX. A negative dX fills from right + dX to the right edge.
            if (dX > 0) {
                c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(),
                        itemView.left + dX, itemView.bottom.toFloat(), paint)
                c.drawBitmap(bitmap, offset, itemView.top + offset, null)
            } else {
                c.drawRect(itemView.right + dX, itemView.top.toFloat(),
                        itemView.right.toFloat(), itemView.bottom.toFloat(), paint)
                c.drawBitmap(bitmap, itemView.right - bitmap.width - offset, itemView.top + offset, null)
            }
        }
        // The superclass applies the dX translation to the row, which slides it aside and uncovers
        // the strip drawn above.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean {
        // not allow swap title!
        if (viewHolder.itemViewType == EditBookContentsAdapter.VIEW_TYPE_TITLE ||
                target.itemViewType == EditBookContentsAdapter.VIEW_TYPE_TITLE) {
            // Returning false leaves both rows in place and never calls into the adapter.
            return false
        }

        // For example, dragging from adapter position 3 onto position 2 calls move(2, 1).
        mAdapter.move(viewHolder.adapterPosition - 1, target.adapterPosition - 1) // -1 for header
        return true
    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(holder, actionState)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // For example, swiping adapter position 1 removes content index 0, the first entry after
        // the header.
        mAdapter.removeContent(viewHolder.adapterPosition - 1) // -1 for header
    }
}

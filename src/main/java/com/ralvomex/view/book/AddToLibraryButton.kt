/*
 * A view that switches a book between being added to the library, shown in its collection, and
 * confirming removal. A tap in ADD calls the add listener. A tap in LIB arms a confirmation that
 * returns to LIB after 3000 ms, and a second tap within that time removes the book's normal entry
 * and returns to ADD. Every state change ends in update(), which repaints the text and colours.
 * State and book id are kept in a Bundle across recreation.
 */
package com.ralvomex.view.book

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralvomex.R
import com.ralvomex.databinding.AddToLibraryViewBinding
import com.ralvomex.models.book.Book
import com.ralvomex.models.collection.BookCollection
import com.ralvomex.view.util.ColorUtil
import com.ralvomex.view.util.Mx

class AddToLibraryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr), Mx {

    /**
     * ADD means the book has no normal collection entry, LIB shows its collection, and REMOVE is
     * the timed confirmation.
     */
    enum class State {
        ADD,
        LIB,
        REMOVE
    }

    private var binding: AddToLibraryViewBinding? = null
    /**
     * Null until setBook runs; every lookup substitutes Book.INVALID_ID for null.
     */
    private var bookId: Long? = null
    private var listener: (() -> Unit)? = null
    private var longTapListener: ((BookCollection) -> Unit)? = null
    private var state: State = State.ADD

    init {
        prepare()
    }

    fun setBook(book: Book?) {
        bookId = book?.id
        // Cancelling first stops a pending revert from an earlier book from forcing the new book
        // into LIB.
        removeCallbacks(revertTask)
        if (bm().bookCollections.findNormalEntry(bookId ?: Book.INVALID_ID) == null) {
            state = State.ADD
        } else {
            state = State.LIB
        }
        update()
    }

    fun setLibLongTapListener(listener: (BookCollection) -> Unit) {
        longTapListener = listener
    }

    fun setAddToLibListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is Bundle) {
            // The parent's own state sits under "parent" because onSaveInstanceState wraps it in
            // this Bundle.
            super.onRestoreInstanceState(parcelable.getParcelable("parent"))
            parcelable.getSerializable("state")?.let {
                if (it is State) {
                    state = it
                    // A restored REMOVE gets a fresh 3000 ms window, because the time already
                    // elapsed is not saved.
                    if (it == State.REMOVE) postDelayed(revertTask, 3000)
                }
            }
            // The saved value was never null, so after a restore bookId holds either a real id or
            // Book.INVALID_ID.
            bookId = parcelable.getLong("bookId", Book.INVALID_ID)
            update()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState().let {
            val bundle = Bundle()
            bundle.putParcelable("parent", it)
            bundle.putSerializable("state", state)
            bundle.putLong("bookId", bookId ?: Book.INVALID_ID)
            return bundle
        }
    }

    // Returns from the remove confirmation to the library state
    private val revertTask = Runnable {
        // Runs only if neither a second tap nor setBook cancels it first.
        state = State.LIB
        update()
    }

    private fun prepare() {
        // attachToRoot is true, so the inflated layout becomes a child of this view, and its root
        // receives the touches.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.add_to_library_view, this,  true)
        binding?.root?.setOnClickListener {
            onTap()
        }
        binding?.root?.setOnLongClickListener {
            onLongClick()
        }
    }

    /**
     * Returns true, consuming the long press, only in LIB when a local collection is found for the
     * book's entry.
     */
    private fun onLongClick(): Boolean {
        return when (state) {
            AddToLibraryButton.State.ADD -> {
                false
            }
            AddToLibraryButton.State.LIB -> {
                val entry = bm().bookCollections.findNormalEntry(bookId ?: Book.INVALID_ID)
                // With no entry the lookup uses BookCollection.INVALID_ID, which makes col null
                // and leaves the press unconsumed.
                val col = bm().getLocalBookCollection(entry?.info?.collectionId ?: BookCollection.INVALID_ID)
                col?.let {
                    longTapListener?.invoke(it)
                    return true
                }
                false
            }
            AddToLibraryButton.State.REMOVE -> {
                false
            }
        }
    }

    private fun onTap() {
        when (state) {
            AddToLibraryButton.State.ADD -> {
                listener?.invoke()
            }
            AddToLibraryButton.State.LIB -> {
                // The revert is scheduled before the state flips; the shared update() call below
                // repaints the red confirmation.
                handler.postDelayed(revertTask, 3000)
                state = State.REMOVE
            }
            AddToLibraryButton.State.REMOVE -> {
                // Cancelled so the pending revert cannot put the button back into LIB after the
                // book has been removed.
                handler.removeCallbacks(revertTask)
                bm().bookCollections.findNormalEntry(bookId ?: Book.INVALID_ID)?.let {
                    bm().removeBookCollectionEntry(it)
                }
                // The state becomes ADD even when no entry was found to remove.
                state = State.ADD
            }
        }
        update()
    }

    private fun update() {
        when (state) {
            AddToLibraryButton.State.ADD -> {
                binding?.text?.setText(context.getString(R.string.add_to_library))
                binding?.text?.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))
                binding?.root?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
            }
            AddToLibraryButton.State.LIB -> {
                val entry = bm().bookCollections.findNormalEntry(bookId ?: Book.INVALID_ID)
                val col = bm().getLocalBookCollection(entry?.info?.collectionId ?: BookCollection.INVALID_ID)
                binding?.text?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                // If no collection is found, col is null and the label is set to null.
                binding?.text?.setText(col?.title)
                // The background colour is chosen by ColorUtil.random from the collection id, or
                // from BookCollection.INVALID_ID when there is no entry.
                binding?.root?.setBackgroundColor(ColorUtil.random(entry?.info?.collectionId ?: BookCollection.INVALID_ID))
            }
            AddToLibraryButton.State.REMOVE -> {
                binding?.text?.setText(context.getString(R.string.remove_fram_library))
                binding?.text?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                binding?.root?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed))
            }
        }
    }
}

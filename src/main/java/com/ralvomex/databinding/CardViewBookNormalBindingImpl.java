/*
 * Renders a Book on the normal book card, with a showStat flag controlling a memory bar. Each
 * setter records its input in a dirty mask and requests a rebind. executeBindings takes and clears
 * that mask, recomputes the values that depend on the changed inputs, and then applies them. The
 * book drives the title, the description text and its visibility, and the draft and private icons.
 * The memory bar is shown only when showStat is true and the book is active, so it is refreshed
 * when either input changes.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.book.Book;
import com.ralvomex.view.memory.MemoryBarView;

public class CardViewBookNormalBindingImpl extends CardViewBookNormalBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * book_icon and word_container take slots 6 and 7, giving the 8 slots passed to mapBindings
     * below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_icon, 6);
        sViewsWithIds.put(R.id.word_container, 7);
    }
    // dirty flag bits: 0x1 showStat, 0x2 book, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public CardViewBookNormalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardViewBookNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (MemoryBarView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            );
        this.cardView.setTag(null);
        this.draftIcon.setTag(null);
        this.memoryBar.setTag(null);
        this.privateIcon.setTag(null);
        this.textDescription.setTag(null);
        this.wordBooksBookTitle.setTag(null);
        setRootTag(root);
        // This schedules a full first pass, because 0x4 matches both the 0x7 mask and the 0x6 mask
        // used in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone reaches every branch. The 0x7 block then decides from showStat
                // whether the active state must be read for the memory bar.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 153 routes to setShowStat and id 8 to setBook. Any other id returns false. A null
        // value for id 153 throws NullPointerException when it is unboxed.
        if (153 == variableId) {
            setShowStat((Boolean) variable);
        }
        else if (8 == variableId) {
            setBook((Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowStat(boolean ShowStat) {
        this.mShowStat = ShowStat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setBook(Book Book) {
        // The book is stored before its bit is set, so the pending rebind sees the new book.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so a setter that runs mid-binding
            // stays pending for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean showStat = mShowStat;
        Book book = mBook;
        // book == null ? null : book.name
        String bookName = null;
        // book == null ? null : book.descriptionToShow
        String bookDescriptionToShow = null;
        // book == null ? false : book.isActive()
        boolean bookIsActive = false;
        // book.isPublic() ? View.GONE : View.VISIBLE
        int bookIsPublicViewGONEViewVISIBLE = 0;
        // book.isActive() ? View.GONE : View.VISIBLE
        int bookIsActiveViewGONEViewVISIBLE = 0;
        // book.description.isEmpty() ? View.GONE : View.VISIBLE
        int bookDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        // showStat && book.isActive() ? View.VISIBLE : View.GONE
        int showStatBookIsActiveViewVISIBLEViewGONE = 0;

        // Mask 0x7 matches any input change or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x10 marks that the active state must also be read for the memory bar
            if (showStat) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Mask 0x6 means the book changed or a full rebind is pending. A null book gives null
        // title and description and false public and active flags. Traced, that leaves the private
        // icon, the draft icon and the description view all VISIBLE, because a null description
        // does not count as empty.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean bookIsPublic = false;
            String bookDescription = null;
            if (book != null) {
                bookName = book.name;
                bookIsPublic = book.isPublic();
                bookIsActive = book.isActive();
                bookDescriptionToShow = book.getDescriptionToShow();
                bookDescription = book.description;
            }
            if (bookIsPublic) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if (bookIsActive) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            bookIsPublicViewGONEViewVISIBLE = ((bookIsPublic) ? (View.GONE) : (View.VISIBLE));
            bookIsActiveViewGONEViewVISIBLE = ((bookIsActive) ? (View.GONE) : (View.VISIBLE));

            boolean bookDescriptionIsEmpty = false;
            if (bookDescription != null) {
                    bookDescriptionIsEmpty = bookDescription.isEmpty();
            }
            if (bookDescriptionIsEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            bookDescriptionIsEmptyViewGONEViewVISIBLE = ((bookDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // When only showStat changed (mask 0x1), the book block above did not run, so bookIsActive
        // is still false and has to be read here. Traced with an active book and showStat true:
        // bit 0x10 is set, isActive returns true, and the bar becomes VISIBLE instead of staying
        // hidden.
        if ((dirtyFlags & 0x10L) != 0) {
            if (book != null) {
                    bookIsActive = book.isActive();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (bookIsActive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A false showStat gives false without consulting the book. For example, showStat true
            // with an inactive book still hides the bar.
            boolean showStatBookIsActive = showStat ? bookIsActive : false;
            if (showStatBookIsActive) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            showStatBookIsActiveViewVISIBLEViewGONE = ((showStatBookIsActive) ? (View.VISIBLE) : (View.GONE));
        }
        // These views depend only on the book, so a change to showStat alone leaves them
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.draftIcon.setVisibility(bookIsActiveViewGONEViewVISIBLE);
            this.privateIcon.setVisibility(bookIsPublicViewGONEViewVISIBLE);
            // The text comes from getDescriptionToShow, but the visibility tests the raw
            // description field. An empty description therefore hides the view whatever
            // getDescriptionToShow returns.
            TextViewBindingAdapter.setText(this.textDescription, bookDescriptionToShow);
            this.textDescription.setVisibility(bookDescriptionIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.wordBooksBookTitle, bookName);
        }
        // The memory bar depends on both inputs, so it is written under the wider 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {
            this.memoryBar.setVisibility(showStatBookIsActiveViewVISIBLEViewGONE);
        }
    }
}

/*
 * Shows a Book's name and subtitle on the memory card, hiding the subtitle when the book has none,
 * and clears the date text on a full refresh. setBook sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings recomputes the book-derived values when either bit is set, and writes the date
 * only when 0x2 is set.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewThreadCommentMemoryBindingImpl extends CardViewThreadCommentMemoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Puts the four id-only views at slots 4 to 7; slots 0 to 3 hold the root layout and the
        // name, subtitle and date text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_icon, 4);
        sViewsWithIds.put(R.id.book_name_container, 5);
        sViewsWithIds.put(R.id.memory_bar, 6);
        sViewsWithIds.put(R.id.memory_percent, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CardViewThreadCommentMemoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indexes 0 to 7, matching the casts in the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardViewThreadCommentMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.ralvomex.view.memory.MemoryBarView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.bookName.setTag(null);
        this.bookSubtitle.setTag(null);
        this.date.setTag(null);
        // The root RelativeLayout at slot 0 has no field in the superclass, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both the 0x3 and the 0x2 checks, so the first pass fills the book
                // views and the date.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is handled, the id setBook notifies with; any other id returns false without
        // changes.
        if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Snapshots and clears the flags in one locked step, so a setBook call during this pass is
        // kept for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.Book book = mBook;

        boolean bookHasSubTitle = false;
        java.lang.String date = null;
        java.lang.String bookName = null;
        java.lang.String bookSubTitle = null;
        int bookSubTitleGONEBookSubTitleVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null book, name and subtitle stay null and bookHasSubTitle stays false,
                // so both texts are cleared and the subtitle becomes GONE. A book whose
                // hasSubTitle() is true shows it as VISIBLE.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                    // read book.hasSubTitle()
                    bookHasSubTitle = book.hasSubTitle();
                    // read book.subTitle
                    bookSubTitle = book.subTitle;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(bookHasSubTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read bookHasSubTitle ? View.VISIBLE : View.GONE
            bookSubTitleGONEBookSubTitleVISIBLE = ((bookHasSubTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on a full refresh: setBook sets 0x1, and 0x1 & 0x2 is 0, so changing the book
        // never rewrites the date.
        if ((dirtyFlags & 0x2L) != 0) {

                date = "";
        }
        // The book's name, subtitle and subtitle visibility are written together under the same
        // mask that computed them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, bookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookSubtitle, bookSubTitle);
            this.bookSubtitle.setVisibility(bookSubTitleGONEBookSubTitleVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, date);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the start-question binding: it finds the four layout views once, then writes the
 * book's name and description into two TextViews whenever the book changes or everything is
 * invalidated. setBook and invalidateAll set bits in mDirtyFlags under the object's lock and ask
 * for a rebind. executeBindings later takes and clears those bits in one locked step and applies
 * only what they cover. mDirtyFlags is shared by these methods, so each access to it in them goes
 * through synchronized(this).
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentStartQuestionBindingImpl extends FragmentStartQuestionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the indicator is found by its id, which mapBindings places at index 3; the other
        // three views are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 3);
    }

    public FragmentStartQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into a four-slot array: index 0 is the root
        // LinearLayout, 1 bookName, 2 bookDescription and 3 the indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentStartQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views; the indicator, found by id,
        // is not touched.
        this.bookDescription.setTag(null);
        this.bookName.setTag(null);
        this.questionContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills both text views even if no book is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it replaces any pending bits rather than adding
                // to them, and executeBindings treats it like a book change through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the "book" variable
        if (8 == variableId) {
            // A value that is not a Book throws ClassCastException here; null is passed on as no
            // book.
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x1 reads
        // the new book.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step means a setBook that arrives
            // mid-bind sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String bookName = null;
        com.ralvomex.models.book.Book book = mBook;
        java.lang.String bookDescriptionBookGetDescriptionToShow = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null book both strings stay null, so the setText calls below clear both
                // TextViews.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                    // read book.getDescriptionToShow()
                    bookDescriptionBookGetDescriptionToShow = book.getDescriptionToShow();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookDescription, bookDescriptionBookGetDescriptionToShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, bookName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows a scholarship's title and description in two edit texts and a book's name in a text view.
 * setScholarship and setBook store the value, set a dirty bit (0x1 or 0x2) and request a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * source bit is set. invalidateAll writes 0x4, which falls inside both test masks (0x5 and 0x6),
 * so every view refreshes.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.scholarship.Scholarship;

public class FragmentCreateScholarshipBindingImpl extends FragmentCreateScholarshipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no expressions to slots 4 to 7 of the bindings array;
        // slots 0 to 3 hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 4);
        sViewsWithIds.put(R.id.book_icon, 5);
        sViewsWithIds.put(R.id.language_spinner, 6);
        sViewsWithIds.put(R.id.target_subtotal, 7);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public FragmentCreateScholarshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, one slot for each view index 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentCreateScholarshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange is never asked to react.
        // The casts must follow the base constructor's parameter order, so bindings[5] becomes the
        // book icon and bindings[1] becomes title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            );
        // Tags are reset to null after mapBindings has located the views, so the layout's binding
        // markers do not stay on them.
        this.description.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first pass so the views show the current variables, which are both null at this
        // point and so leave all three texts empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, since 0x4 alone already passes
                // every mask that executeBindings tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (102 == variableId) {
            setScholarship((Scholarship) variable);
        }
        else if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScholarship(@Nullable Scholarship Scholarship) {
        this.mScholarship = Scholarship;
        synchronized(this) {
            // The OR keeps bits that are still pending: calling setBook after setScholarship
            // leaves 0x3, and both groups update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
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
            // Copying the bits and zeroing them under one lock means a setter that runs while the
            // views are being updated sets a fresh bit and causes a new pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralvomex.models.scholarship.Scholarship scholarship = mScholarship;
        com.ralvomex.models.book.Book book = mBook;
        // scholarship.description
        java.lang.String scholarshipDescription = null;
        // scholarship.title
        java.lang.String scholarshipTitle = null;
        // book.name
        java.lang.String bookName = null;



        // Example: after only setBook, dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so title and
        // description are left as they are while the book name is updated.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null scholarship leaves both strings null, which clears the two edit texts.
                if (scholarship != null) {
                    // read scholarship.description
                    scholarshipDescription = scholarship.description;
                    // read scholarship.title
                    scholarshipTitle = scholarship.title;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null book leaves bookName null, which clears mboundView3.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, scholarshipDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, scholarshipTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bookName);
        }
    }
    // dirty flag bits: 0x1 scholarship, 0x2 book, 0x4 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

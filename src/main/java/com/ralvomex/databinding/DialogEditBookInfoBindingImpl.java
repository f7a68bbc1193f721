/*
 * Binds a Book to the edit-book dialog. The book's name and description fill the two edit texts,
 * mboundView4 shows "Public" or "Private", and book.id decides whether the toggle group or
 * mboundView3 is visible. The constructor maps the inflated views into slots, hands most of them
 * to the superclass and calls invalidateAll. setBook and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then writes every bound view from a single read of mBook.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class DialogEditBookInfoBindingImpl extends DialogEditBookInfoBinding {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to slots 6 to 10. Slots 0 to 5 are the
     * views the constructor later clears with setTag(null).
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toggle_private, 6);
        sViewsWithIds.put(R.id.icon_layout, 7);
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
        sViewsWithIds.put(R.id.create_button, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    /**
     * A slot count of 11 covers indices 0 to 10, and 10 is the highest slot in sViewsWithIds.
     * mapBindings fills the array that the second constructor unpacks by index.
     */
    public DialogEditBookInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count passed to super is 0, which matches onFieldChange returning false for
     * every field. Slot indices must match sViewsWithIds and the tagged views, or the casts fail.
     */
    public DialogEditBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            );
        // Each view mapped from slots 0 to 5 has its tag cleared here, once the view is held in a
        // field.
        this.editTextDescription.setTag(null);
        this.editTextTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toggle.setTag(null);
        // Links this binding to the root view so later binding lookups on that root find it.
        setRootTag(root);
        // Runs after every view field is assigned, so the first rebind never sees a null view. It
        // also replaces the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in. This is enough because executeBindings tests the mask
     * 0x3, so any set bit forces a full rewrite from mBook, even if setBook was never called.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including the span between construction and the
     * first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 8, the same id that setBook passes to notifyPropertyChanged. Any
     * other id returns false and leaves mBook alone. A value that is not a Book throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the book first, then sets bit 0x1 under the lock, then notifies listeners of id 8,
     * and finally schedules executeBindings through requestRebind.
     */
    @Override
    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered (local field count 0), so no field
     * change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies mDirtyFlags and zeroes it inside one lock. A setBook that arrives during this pass
     * sets a fresh bit and gets its own later pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String bookIsPublicPublicPrivate = null;
        java.lang.String bookDescription = null;
        java.lang.String bookName = null;
        boolean bookIsPublic = false;
        boolean bookIdEqualsNegativeBook = false;
        int androidxDatabindingViewDataBindingSafeUnboxBookIdEqualsNegativeBook1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBookIdEqualsNegativeBook2 = 0;
        long bookId = 0L;
        // Reading mBook once means every view in this pass comes from the same Book, even if
        // setBook replaces it meanwhile.
        com.ralvomex.models.book.Book book = mBook;

        // Either bit 0x1 (from setBook) or bit 0x2 (from invalidateAll) triggers the read and the
        // write. With neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null book keeps the defaults: null name and description, isPublic false so the
                // label reads "Private", and id 0. Because 0 is not -1, the toggle ends up GONE
                // and mboundView3 VISIBLE.
                if (book != null) {
                    // read book.name
                    bookName = book.name;
                    // read book.isPublic()
                    bookIsPublic = book.isPublic();
                    // read book.id
                    bookId = book.id;
                    // read book.description
                    bookDescription = book.description;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(bookIsPublic) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read book.isPublic() ? "Public" : "Private"
                bookIsPublicPublicPrivate = ((bookIsPublic) ? ("Public") : ("Private"));


                // read book.id == -1L
                bookIdEqualsNegativeBook = (bookId) == (-1L);
            if((dirtyFlags & 0x3L) != 0) {
                if(bookIdEqualsNegativeBook) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read book.id == -1L ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxBookIdEqualsNegativeBook1 = ((bookIdEqualsNegativeBook) ? (View.VISIBLE) : (View.GONE));
                // read book.id == -1L ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxBookIdEqualsNegativeBook2 = ((bookIdEqualsNegativeBook) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: a book with id -1 and isPublic true shows the toggle, hides mboundView3 and
        // sets the label to "Public". A book with id 5 hides the toggle and shows mboundView3.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextDescription, bookDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTitle, bookName);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBookIdEqualsNegativeBook2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bookIsPublicPublicPrivate);
            this.toggle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBookIdEqualsNegativeBook1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

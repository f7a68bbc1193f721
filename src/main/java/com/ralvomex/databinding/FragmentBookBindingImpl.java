/*
 * Concrete binding for fragment_book. It resolves the layout's views into an array, hands them to
 * FragmentBookBinding, and keeps a bit mask of dirty flags that tells executeBindings what to
 * recompute. Of the four setters, only setBook sets a flag and requests a rebind. executeBindings
 * reads book.book.isActive() and shows or hides the inner LinearLayout. Every read and write of
 * mDirtyFlags happens under synchronized(this), so a setter and a bind pass cannot interleave on
 * it.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.account.User;
import com.ralvomex.models.book.BookWithContents;

public class FragmentBookBindingImpl extends FragmentBookBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is
        // mboundView1, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.create_plan, 3);
        sViewsWithIds.put(R.id.start_test, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root, mboundView1, and slots 2 to 4 listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags that located these views during mapBindings. setRootTag then tags the
        // root with this binding so that bind(view) can find it.
        this.mboundView1.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones before this body ran. invalidateAll
        // narrows it to 0x10 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate flag. executeBindings tests it together with the
                // book flag through the mask 0x18.
                mDirtyFlags = 0x10L;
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
        // Each matching id goes to its typed setter, and an unknown id returns false. A wrong
        // object type throws ClassCastException, and a null for showScholarships throws when it is
        // unboxed.
        if (184 == variableId) {
            setUser((com.ralvomex.models.account.User) variable);
        }
        else if (150 == variableId) {
            setShowScholarships((boolean) variable);
        }
        else if (19 == variableId) {
            setCreatedAt((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setBook((com.ralvomex.models.book.BookWithContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Like setShowScholarships and setCreatedAt, this only stores the value. It sets no dirty
        // bit and requests no rebind, and executeBindings never reads these three fields.
        this.mUser = User;
    }
    @Override
    public void setShowScholarships(boolean ShowScholarships) {
        this.mShowScholarships = ShowScholarships;
    }
    @Override
    public void setCreatedAt(@Nullable String CreatedAt) {
        this.mCreatedAt = CreatedAt;
    }
    @Override
    public void setBook(@Nullable BookWithContents Book) {
        this.mBook = Book;
        synchronized(this) {
            // The book flag is set before requesting the rebind so the next executeBindings sees
            // it. notifyPropertyChanged informs listeners registered on this binding.
            mDirtyFlags |= 0x8L;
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
            // The flags are copied and cleared under the lock, so a setBook that arrives during
            // this pass sets a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.BookWithContents book = mBook;
        boolean bookIsActive = false;
        int bookBookGroup = 0;

        if ((dirtyFlags & 0x18L) != 0) {



                // Example: if book or book.book is null, bookIsActive stays false and the layout
                // gets GONE. A book whose isActive() returns true gives VISIBLE.
                if (book != null) {
                    // read book
                    com.ralvomex.models.book.Book bookBook = book.book;
                    if (bookBook != null) {
                        // read book.isActive()
                        bookIsActive = bookBook.isActive();
                    }
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(bookIsActive) {
                        // 0x40 and 0x20 record which branch of the visibility expression was
                        // taken. They are set only on the local copy and nothing after this reads
                        // them.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read book.isActive() ? View.VISIBLE : View.GONE
                bookBookGroup = ((bookIsActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Visibility is pushed only when the book flag or the full-invalidate flag was dirty.
            // A pass triggered by no relevant change leaves the view alone.
            this.mboundView1.setVisibility(bookBookGroup);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 3 (0x8L): book
        flag 4 (0x10L): null
        flag 5 (0x20L): book.isActive() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): book.isActive() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

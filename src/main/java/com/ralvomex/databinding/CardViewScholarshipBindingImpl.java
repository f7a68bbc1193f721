/*
 * Fills a scholarship card from several variables: title and status from the scholarship, the book
 * name, the owner name, visibility switches, and whether a first target exists. Setters that take
 * part set one dirty bit each and request a rebind. executeBindings snapshots and clears the bits
 * under the lock, then runs only the blocks whose mask meets a set bit. Bit 0x200 is the full
 * refresh set by invalidateAll, and every mask includes it, so the pass made at construction
 * writes all views.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class CardViewScholarshipBindingImpl extends CardViewScholarshipBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the book icon is found by id. Slots 0 to 6 come from the layout's binding tags, and
        // those views have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.book_icon, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CardViewScholarshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardViewScholarshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.bookName.setTag(null);
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.ownerName.setTag(null);
        this.statusValue.setTag(null);
        this.targets.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns just 0x200, which reaches every block because each mask in
                // executeBindings contains it.
                mDirtyFlags = 0x200L;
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
        // Dispatches the nine variable ids, and an unknown id returns false. The Boolean ids 149,
        // 154 and 158 are unboxed into boolean setters, so null for them throws
        // NullPointerException.
        if (8 == variableId) {
            setBook((com.ralvomex.models.book.Book) variable);
        }
        else if (80 == variableId) {
            setOwner((com.ralvomex.models.account.User) variable);
        }
        else if (102 == variableId) {
            setScholarship((com.ralvomex.models.scholarship.Scholarship) variable);
        }
        else if (149 == variableId) {
            setShowRunoutTarget((java.lang.Boolean) variable);
        }
        else if (154 == variableId) {
            setShowStatus((java.lang.Boolean) variable);
        }
        else if (158 == variableId) {
            setShowUser((java.lang.Boolean) variable);
        }
        else if (167 == variableId) {
            setTarget1((com.ralvomex.models.scholarship.ScholarshipTarget) variable);
        }
        else if (168 == variableId) {
            setTarget2((com.ralvomex.models.scholarship.ScholarshipTarget) variable);
        }
        else if (169 == variableId) {
            setTarget3((com.ralvomex.models.scholarship.ScholarshipTarget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBook(@Nullable com.ralvomex.models.book.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setOwner(@Nullable com.ralvomex.models.account.User Owner) {
        this.mOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setScholarship(@Nullable com.ralvomex.models.scholarship.Scholarship Scholarship) {
        this.mScholarship = Scholarship;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads mShowRunoutTarget. The same holds for setTarget2 and setTarget3.
     */
    public void setShowRunoutTarget(boolean ShowRunoutTarget) {
        this.mShowRunoutTarget = ShowRunoutTarget;
    }
    public void setShowStatus(boolean ShowStatus) {
        this.mShowStatus = ShowStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setShowUser(boolean ShowUser) {
        this.mShowUser = ShowUser;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    public void setTarget1(@Nullable com.ralvomex.models.scholarship.ScholarshipTarget Target1) {
        this.mTarget1 = Target1;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    public void setTarget2(@Nullable com.ralvomex.models.scholarship.ScholarshipTarget Target2) {
        this.mTarget2 = Target2;
    }
    public void setTarget3(@Nullable com.ralvomex.models.scholarship.ScholarshipTarget Target3) {
        this.mTarget3 = Target3;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.book.Book book = mBook;
        com.ralvomex.models.account.User owner = mOwner;
        com.ralvomex.models.scholarship.Scholarship scholarship = mScholarship;
        boolean showStatus = mShowStatus;
        boolean showUser = mShowUser;
        com.ralvomex.models.scholarship.ScholarshipTarget target1 = mTarget1;

        // Mask 0x204 means scholarship or full refresh. With a null scholarship, both the title
        // and the status text are cleared to null.
        if ((dirtyFlags & 0x204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, scholarship != null ? scholarship.title : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusValue, scholarship != null ? scholarship.getStatusString() : null);
        }

        // Visibility is handled apart from the status text, so setShowStatus alone toggles the
        // view without recomputing getStatusString().
        if ((dirtyFlags & 0x210L) != 0) {
            this.statusValue.setVisibility((showStatus) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if ((dirtyFlags & 0x201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, book != null ? book.name : null);
        }

        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerName, owner != null ? owner.name : null);
        }

        // Example: after setShowUser(false) only bit 0x20 is set. This block hides the icon and
        // the owner name, and the others are skipped because 0x20 & 0x204, 0x210, 0x201, 0x202 and
        // 0x240 are all 0.
        if ((dirtyFlags & 0x220L) != 0) {
            this.icon.setVisibility((showUser) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.ownerName.setVisibility((showUser) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Only target1 controls the targets row. A null target1 hides it with GONE, whatever
        // targets 2 and 3 hold.
        if ((dirtyFlags & 0x240L) != 0) {
            this.targets.setVisibility((target1 != null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): owner
        flag 2 (0x4L): scholarship
        flag 3 (0x8L): showRunoutTarget
        flag 4 (0x10L): showStatus
        flag 5 (0x20L): showUser
        flag 6 (0x40L): target1
        flag 7 (0x80L): target2
        flag 8 (0x100L): target3
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}

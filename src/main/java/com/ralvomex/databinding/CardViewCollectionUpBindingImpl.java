/*
 * Shows the titles of a parent and a current BookCollection: the parent's title goes into
 * mboundView1 and the current one's into currentTitle. setParent and setCurrent each store their
 * value, set their own dirty bit, notify listeners and request a rebind. executeBindings then
 * takes and clears the bits and rewrites only the text whose collection changed. Bit 0x1 is the
 * parent, 0x2 the current collection, and 0x4 a full invalidation shared by both masks.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;
import com.ralvomex.models.collection.BookCollection;

public class CardViewCollectionUpBindingImpl extends CardViewCollectionUpBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The two cards carry ids but no expressions, so they take slots 3 and 4 after the bound
     * views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.card_view_current, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;

    @NonNull
    public final TextView mboundView1;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4, which both
     * masks 0x5 and 0x6 match.
     */
    public long mDirtyFlags = -1L;

    public CardViewCollectionUpBindingImpl(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings fills 5 slots: 0 the root LinearLayout, 1 the parent title, 2 the current
        // title, and 3 and 4 the cards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CardViewCollectionUpBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is cleared once its view is stored, and setRootTag then ties this binding to
        // the root.
        this.currentTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits with a single full-refresh bit.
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

    /**
     * Id 82 sets the parent and 21 the current collection. Any other id returns false so callers
     * know the variable is not in this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (82 == variableId) {
            setParent((BookCollection) variable);
        }
        else if (21 == variableId) {
            setCurrent((BookCollection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setCurrent(@Nullable BookCollection Current) {
            this.mCurrent = Current;
            synchronized(this) {
                // 0x2 selects only the currentTitle update in executeBindings.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        @Override
        public void setParent(@Nullable BookCollection Parent) {
            this.mParent = Parent;
            synchronized(this) {
                // 0x1 selects only the mboundView1 update.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(82);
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
            // The flags are snapshotted and cleared under the lock, so changes made during this
            // pass mark bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvomex.models.collection.BookCollection parent = mParent;
        com.ralvomex.models.collection.BookCollection current = mCurrent;
        java.lang.String currentGetTitle1 = null;
        java.lang.String parentGetTitle3 = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null parent leaves the title null, and that null is what gets written to the
                // view.
                if (parent != null) {
                    // read parent.title
                    parentGetTitle3 = parent.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (current != null) {
                    // read current.title
                    currentGetTitle1 = current.getTitle();
                }
        }
        // Example: after only setCurrent the flags are 0x2, so this branch runs and the 0x5 branch
        // below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTitle, currentGetTitle1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, parentGetTitle3);
        }
    }
}

/*
 * Drives the message text and the overlay visibility of the refresh-recycler layout from a mask of
 * pending changes. Setters store their value, set a bit under the lock, notify listeners and
 * request a rebind. executeBindings swaps the mask for zero and redraws only what changed. The
 * bits are 0x1 for the message, 0x2 for the overlay and 0x4 for a full refresh from invalidateAll.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentRefreshRecyclerViewBindingImpl extends FragmentRefreshRecyclerViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id-bearing views take slots 3 and 4, after the root RelativeLayout at 0 and the
        // overlay container and text at 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public FragmentRefreshRecyclerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root, the two bound views and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentRefreshRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Here the root is held in its own bound field, unlike the FAB layout, where the
        // coordinator is the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with 0x4, so the first pass refreshes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 72 and 141 are the same ids the setters notify. Any other id returns false and changes
        // nothing.
        if (72 == variableId) {
            setNoDataMessage((String) variable);
        }
        else if (141 == variableId) {
            // A null or non-Boolean value throws on this cast rather than returning false.
            setShowOverlay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoDataMessage(@Nullable String NoDataMessage) {
        this.mNoDataMessage = NoDataMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setShowOverlay(boolean ShowOverlay) {
        this.mShowOverlay = ShowOverlay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping and clearing under one lock means changes made during the pass land in the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noDataMessage = mNoDataMessage;
        boolean showOverlay = mShowOverlay;
        int showOverlayViewVISIBLEViewGONE = 0;

        // 0x6 is the overlay bit 0x2 plus the full refresh 0x4. For example, setShowOverlay(true)
        // leaves a mask of 0x2, and 0x2 & 0x6 is nonzero, so mboundView1 turns VISIBLE while the
        // text is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (showOverlay) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            showOverlayViewVISIBLEViewGONE = ((showOverlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(showOverlayViewVISIBLEViewGONE);
        }
        // 0x5 is the message bit 0x1 plus 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noDataMessage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

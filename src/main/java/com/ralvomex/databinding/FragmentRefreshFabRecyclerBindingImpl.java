/*
 * Keeps the FAB-recycler layout's bound views in step with the message, image and overlay values
 * by means of a bit mask of pending changes. Each setter stores its value, sets its own bit under
 * the object lock, notifies listeners and requests a rebind. executeBindings later takes and
 * clears the mask in one locked step and updates only the views whose bits are set. Bit 0x1 is the
 * message, 0x2 the image, 0x4 the overlay and 0x8 a full refresh from invalidateAll, so every mask
 * tested there includes 0x8.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentRefreshFabRecyclerBindingImpl extends FragmentRefreshFabRecyclerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids take array slots 4 to 6, after the root at 0 and the overlay container,
        // image and text at 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public FragmentRefreshFabRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root, the three bound views and the three views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentRefreshFabRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // mapBindings locates these views by their tags, and the tags are cleared once the views
        // have been found.
        this.coordinator.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags initializer and replaces its all-ones value with the
        // single full-refresh bit, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x8 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Each id here is the same one its setter passes to notifyPropertyChanged. An unknown id
        // returns false without touching any state.
        if (72 == variableId) {
            setNoDataMessage((String) variable);
        }
        else if (71 == variableId) {
            // This is an unboxing cast: a null or non-Integer value throws instead of returning
            // false.
            setNoDataImage((int) variable);
        }
        else if (141 == variableId) {
            setShowOverlay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoDataMessage(@Nullable String NoDataMessage) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mNoDataMessage = NoDataMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setNoDataImage(int NoDataImage) {
        this.mNoDataImage = NoDataImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setShowOverlay(boolean ShowOverlay) {
        this.mShowOverlay = ShowOverlay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // Reading and zeroing the mask together means a setter that runs after this point
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noDataMessage = mNoDataMessage;
        int noDataImage = mNoDataImage;
        boolean showOverlay = mShowOverlay;
        int showOverlayViewVISIBLEViewGONE = 0;

        // 0xc is the overlay bit 0x4 plus the full refresh 0x8. For example, setShowOverlay(false)
        // sets 0x4, so the LinearLayout becomes GONE while the image and text are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            if (showOverlay) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            showOverlayViewVISIBLEViewGONE = ((showOverlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setVisibility(showOverlayViewVISIBLEViewGONE);
        }
        // 0xa is the image bit 0x2 plus 0x8. The int stored by setNoDataImage goes unchanged to
        // the app's setImage adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            com.ralvomex.view.binding.BindingAdapters.setImage(this.mboundView2, noDataImage);
        }
        // 0x9 is the message bit 0x1 plus 0x8. A null message is passed to the adapter as is.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, noDataMessage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

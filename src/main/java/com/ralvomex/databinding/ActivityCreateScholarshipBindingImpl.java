/*
 * Concrete binding for activity_create_scholarship; its only bound behaviour is hiding or showing
 * the progress holder from mLoading. State flows one way: setLoading stores the value, sets bit
 * 0x1 and requests a rebind, then executeBindings reads and clears the bits under the lock and
 * applies VISIBLE or GONE. Bit 0x2, set by invalidateAll, forces the same update without a value
 * change. The constructor ends with invalidateAll, so a fresh binding applies mLoading, which is
 * false at first, and hides the holder.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.BR;
import com.ralvomex.R;

public class ActivityCreateScholarshipBindingImpl extends ActivityCreateScholarshipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views with ids are mapped, to slots 2 to 4; slot 0 is the CoordinatorLayout
        // root and slot 1 the progress holder, giving a slot count of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.fragment, 4);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityCreateScholarshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCreateScholarshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarHolder.setTag(null);
        setRootTag(root);
        // Must come after the fields and root tag are set, because the rebind it requests reads
        // progressBarHolder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a leftover 0x2 from construction, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // The bit is ORed under the lock so a concurrent invalidateAll or executeBindings sees
            // a consistent value; requestRebind then schedules the pass that reads mLoading.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loadingAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        // The value is read after the flags are taken, so if setLoading(true) then
        // setLoading(false) run before this pass, one pass applies GONE from the later value.
        boolean loading = this.mLoading;

        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read loading ? View.VISIBLE : View.GONE
                    loadingAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBarHolder.setVisibility(loadingAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
    }
    // dirty flag
    // 0x1L: loading changed, 0x2L: full rebind, 0x4L / 0x8L: GONE / VISIBLE branch taken
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_crop_image that maps eight slots and drives the progress holder's
 * visibility from mLoading. Dirty bits link the methods: setLoading sets 0x1, invalidateAll
 * replaces all bits with 0x2, and either one requests a rebind. executeBindings then takes and
 * clears the bits under the lock and, if 0x1 or 0x2 was set, applies VISIBLE for true or GONE for
 * false. The crop view and buttons get no bound values, so their behaviour is set up elsewhere.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.BR;
import com.ralvomex.R;

public class ActivityCropImageBindingImpl extends ActivityCropImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 7, with slot 0 the root and slot 1 the progress holder left out of
        // this table, which is why mapBindings below is given 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.cropImageView, 4);
        sViewsWithIds.put(R.id.rotate_left, 5);
        sViewsWithIds.put(R.id.rotate_right, 6);
        sViewsWithIds.put(R.id.aspect, 7);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityCropImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCropImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order: aspect from slot 7, the crop view from 4,
        // the progress holder from 1 and the rotate buttons from 5 and 6, so slot number and
        // argument position differ.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarHolder.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.loading (60) is accepted; its value is unboxed by the cast, so null or a
        // non-Boolean throws, and every other id returns false without side effects.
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
        // Taken after the flags are cleared; for example, after setLoading(true) the bits are 0x1,
        // the 0x3 mask matches and the holder becomes VISIBLE.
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

            // Runs only when bit 0x1 or 0x2 was set, so a pass with neither bit leaves the
            // holder's visibility alone.
            this.progressBarHolder.setVisibility(loadingAndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
    }
    // dirty flag
    // 0x1L: loading changed, 0x2L: full rebind, 0x4L / 0x8L: GONE / VISIBLE branch taken
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

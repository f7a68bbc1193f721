/*
 * Drives the visibility of the continue and test buttons of the study-result layout from two
 * booleans. Each setter stores its value, sets its own dirty bit under the object's lock, notifies
 * observers of that property id and asks for a rebind. executeBindings then takes and clears the
 * bits in one locked step. It updates just the buttons whose bits, or the invalidate-all bit, are
 * set. A true value shows a button, and false makes it GONE, so the hidden button takes no space.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class FragmentStudyResultViewBindingImpl extends FragmentStudyResultViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is located by id, at index 3; the two buttons and the root
        // FrameLayout are found through tags at indexes 1, 2 and 0.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentStudyResultViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentStudyResultViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags used to locate these views; the RecyclerView, found by id, is not
        // touched.
        this.buttonContinue.setTag(null);
        this.buttonTest.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind sets both buttons' visibility. If neither
        // setter runs first, both flags are still false and both buttons start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for invalidate-all; it overlaps both the 0x5 and 0x6 masks in
                // executeBindings, so both buttons are rebound.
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
        // 148 is the id of "showResumeButton", 156 the id of "showTestButton"
        if (148 == variableId) {
            // Unboxes the value: null throws NullPointerException here, and a non-Boolean throws
            // ClassCastException.
            setShowResumeButton((boolean) variable);
        }
        else if (156 == variableId) {
            setShowTestButton((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowResumeButton(boolean ShowResumeButton) {
        this.mShowResumeButton = ShowResumeButton;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask, so this change rebinds the continue button alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    public void setShowTestButton(boolean ShowTestButton) {
        this.mShowTestButton = ShowTestButton;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so only the test button's visibility is
            // reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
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
            // Copying and zeroing the flags together means a setter called during this bind sets
            // fresh bits and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        boolean showResumeButton = mShowResumeButton;
        boolean showTestButton = mShowTestButton;
        int buttonContinueAndroidVisibilityShowResumeButtonVisibileViewGONE = 0;
        int buttonTestAndroidVisibilityShowTestButtonVisibileViewGONE = 0;
        int showTestButtonVisibileViewGONE = 0;
        int showResumeButtonVisibileViewGONE = 0;

        // Example: after only setShowTestButton(false), dirtyFlags is 0x2; 0x2 & 0x5 is 0, so this
        // block and the continue button's update are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if(showResumeButton) {
                            // The branch bits 0x40 and 0x20 are set on the local copy only;
                            // mDirtyFlags is not affected.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read showResumeButton ? View.VISIBLE : View.GONE
                    showResumeButtonVisibileViewGONE = ((showResumeButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read buttonContinue.androidVisibility = showResumeButton ? View.VISIBLE : View.GONE;
                buttonContinueAndroidVisibilityShowResumeButtonVisibileViewGONE = showResumeButtonVisibileViewGONE;
        }
        // Continuing the example, 0x2 & 0x6 is 0x2, so showTestButton false yields View.GONE for
        // the test button.
        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if(showTestButton) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read showTestButton ? View.VISIBLE : View.GONE
                    showTestButtonVisibileViewGONE = ((showTestButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read buttonTest.androidVisibility = showTestButton ? View.VISIBLE : View.GONE;
                buttonTestAndroidVisibilityShowTestButtonVisibileViewGONE = showTestButtonVisibileViewGONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only when its bits are dirty, so an unchanged button keeps whatever visibility
            // it had, including changes made outside the binding.
            this.buttonContinue.setVisibility(buttonContinueAndroidVisibilityShowResumeButtonVisibileViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonTest.setVisibility(buttonTestAndroidVisibilityShowTestButtonVisibileViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showResumeButton
        flag 1 (0x2L): showTestButton
    flag mapping end*/
}

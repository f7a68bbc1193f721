/*
 * Binds the mini-test variables to the activity_mini_test views. Each setter stores its value, ORs
 * one bit into mDirtyFlags, notifies listeners under a property id and requests a rebind.
 * executeBindings then reads the flags and updates only the views whose inputs changed. Bits 0x1
 * through 0x20 belong, in order, to showPrev, total, test, showNext, current and showToolbar,
 * while 0x40 means refresh everything and is what invalidateAll sets. The flag word is read and
 * cleared under the object's lock, so a setter that runs during a rebind keeps its bit for the
 * next pass.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class ActivityMiniTestBindingImpl extends ActivityMiniTestBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.mini_test_icon, 8);
        sViewsWithIds.put(R.id.remaining, 9);
        sViewsWithIds.put(R.id.score, 10);
        sViewsWithIds.put(R.id.question_content, 11);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public ActivityMiniTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityMiniTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // mboundView0, 1, 4 and 5 are the views that only this class touches. mboundView1 gets its
        // visibility from showToolbar, and mboundView4 and mboundView5 get the current and total
        // text.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x41, 0x42, 0x44, 0x48, 0x50, 0x60) includes
                // 0x40, so this single bit refreshes all six outputs.
                mDirtyFlags = 0x40L;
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
     * Dispatches on the variable id, and the same ids are used by the setters'
     * notifyPropertyChanged calls. An unknown id returns false. The casts unbox, so null for an
     * int or boolean id throws NullPointerException, and a value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (143 == variableId) {
            setShowPrev((boolean) variable);
        }
        else if (182 == variableId) {
            setTotal((int) variable);
        }
        else if (172 == variableId) {
            setTest((com.ralvomex.models.miniTest.MiniTest) variable);
        }
        else if (134 == variableId) {
            setShowNext((boolean) variable);
        }
        else if (21 == variableId) {
            setCurrent((int) variable);
        }
        else if (157 == variableId) {
            setShowToolbar((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters do not compare with the old value, so setting the same value again still marks
     * the binding dirty and schedules a rebind.
     */
    public void setShowPrev(boolean ShowPrev) {
        this.mShowPrev = ShowPrev;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    public void setTotal(int Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    public void setTest(@Nullable com.ralvomex.models.miniTest.MiniTest Test) {
        this.mTest = Test;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    public void setShowNext(boolean ShowNext) {
        this.mShowNext = ShowNext;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setCurrent(int Current) {
        this.mCurrent = Current;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setShowToolbar(boolean ShowToolbar) {
        this.mShowToolbar = ShowToolbar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(157);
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
            // The flags are copied and cleared in one locked step. Bits set after this point are
            // not lost; they wait for the next executeBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are snapshotted into locals, so one pass uses a consistent set of values
        // even if a setter changes a field during the pass.
        boolean showPrev = mShowPrev;
        int total = mTotal;
        com.ralvomex.models.miniTest.MiniTest test = mTest;
        boolean showNext = mShowNext;
        int current = mCurrent;
        boolean showToolbar = mShowToolbar;

        int showToolbarViewVISIBLEViewGONE = 0;
        java.lang.String testGetName = null;
        java.lang.String javaLangStringValueOfTotal = null;
        int showNextViewVISIBLEViewINVISIBLE = 0;
        java.lang.String javaLangStringValueOfCurrent = null;
        int showPrevViewVISIBLEViewINVISIBLE = 0;

        // 0x60 is the showToolbar bit 0x20 or the full-refresh bit 0x40.
        if ((dirtyFlags & 0x60L) != 0) {


                if (dirtyFlags != 0) {
                    if (showToolbar) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read showToolbar ? View.VISIBLE : View.GONE
                showToolbarViewVISIBLEViewGONE = ((showToolbar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x42 is the total bit 0x2 or 0x40. For example, total 10 becomes the string "10".
        if ((dirtyFlags & 0x42L) != 0) {


                // read Integer.toString(total)
                javaLangStringValueOfTotal = java.lang.Integer.toString(total);
        }
        // With a null test, testGetName stays null and the title text is set to null.
        if ((dirtyFlags & 0x44L) != 0) {



                if (test != null) {
                    // read test.getName()
                    testGetName = test.getName();
                }
        }
        // 0x48 is the showNext bit 0x8 or 0x40.
        if ((dirtyFlags & 0x48L) != 0) {


                if (dirtyFlags != 0) {
                    if (showNext) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read showNext ? View.VISIBLE : View.INVISIBLE
                showNextViewVISIBLEViewINVISIBLE = ((showNext) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x50 is the current bit 0x10 or 0x40.
        if ((dirtyFlags & 0x50L) != 0) {


                // read Integer.toString(current)
                javaLangStringValueOfCurrent = java.lang.Integer.toString(current);
        }
        // 0x41 is the showPrev bit 0x1 or 0x40.
        if ((dirtyFlags & 0x41L) != 0) {


                if (dirtyFlags != 0) {
                    if (showPrev) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read showPrev ? View.VISIBLE : View.INVISIBLE
                showPrevViewVISIBLEViewINVISIBLE = ((showPrev) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Each view is written under the same mask as the value computed above, so it is touched
        // only when that value was just computed. For example, after setCurrent(3) the flags are
        // 0x10, only the 0x50 checks pass, and only mboundView4 changes, to "3".
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView1.setVisibility(showToolbarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringValueOfCurrent);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringValueOfTotal);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.nextButton.setVisibility(showNextViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.prevButton.setVisibility(showPrevViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, testGetName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

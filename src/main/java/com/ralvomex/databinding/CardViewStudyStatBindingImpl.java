/*
 * Concrete binding for the study-statistics card: it maps the inflated views into the base class
 * fields and carries one piece of logic, the loading flag switching between a ProgressBar and a
 * RelativeLayout. Setters record what changed as bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits and touches only views whose
 * inputs are dirty. Bit 0x1 stands for loading and 0x4 for a full invalidation, so mask 0x5 means
 * either one.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.models.account.User;

public class CardViewStudyStatBindingImpl extends CardViewStudyStatBinding  {

    /**
     * No included layouts, so mapBindings has no includes to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array filled by mapBindings. Slots 0 to 2
        // hold the root card and the two views driven by loading, and ids fill slots 3 to 24. For
        // example, R.id.book_1 goes to slot 12, which the second constructor passes as the base
        // class's book1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvomex.R.id.title, 3);
        sViewsWithIds.put(com.ralvomex.R.id.count, 4);
        sViewsWithIds.put(com.ralvomex.R.id.count_label, 5);
        sViewsWithIds.put(com.ralvomex.R.id.book_count, 6);
        sViewsWithIds.put(com.ralvomex.R.id.book_count_label, 7);
        sViewsWithIds.put(com.ralvomex.R.id.daily_count, 8);
        sViewsWithIds.put(com.ralvomex.R.id.daily_count_label, 9);
        sViewsWithIds.put(com.ralvomex.R.id.book_1_count_label, 10);
        sViewsWithIds.put(com.ralvomex.R.id.book_1_count, 11);
        sViewsWithIds.put(com.ralvomex.R.id.book_1, 12);
        sViewsWithIds.put(com.ralvomex.R.id.book_2_count_label, 13);
        sViewsWithIds.put(com.ralvomex.R.id.book_2_count, 14);
        sViewsWithIds.put(com.ralvomex.R.id.book_2, 15);
        sViewsWithIds.put(com.ralvomex.R.id.book_3, 16);
        sViewsWithIds.put(com.ralvomex.R.id.book_3_count_label, 17);
        sViewsWithIds.put(com.ralvomex.R.id.book_3_count, 18);
        sViewsWithIds.put(com.ralvomex.R.id.book_4, 19);
        sViewsWithIds.put(com.ralvomex.R.id.book_4_count_label, 20);
        sViewsWithIds.put(com.ralvomex.R.id.book_4_count, 21);
        sViewsWithIds.put(com.ralvomex.R.id.book_5, 22);
        sViewsWithIds.put(com.ralvomex.R.id.book_5_count_label, 23);
        sViewsWithIds.put(com.ralvomex.R.id.book_5_count, 24);
    }
    // views
    @NonNull
    public final ProgressBar mboundView1;
    /**
     * mboundView1 (slot 1) is shown while loading and mboundView2 (slot 2) while not. Every pass
     * that updates them gives the two opposite visibilities.
     */
    @NonNull
    public final RelativeLayout mboundView2;

    /**
     * 25 is the size of the bindings array, one slot for each index 0 to 24 read by the
     * constructor below.
     */
    public CardViewStudyStatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields, which matches onFieldChange never reporting a change; the casts
     * assume each slot holds the view type listed.
     */
    public CardViewStudyStatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        // Tags on the captured views are reset to null. setRootTag then stores this binding on the
        // root so a later bind on the same root can find it.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Queues the first full binding. With mLoading still false, that pass hides the
        // ProgressBar and shows the RelativeLayout before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the full-rebind bit 0x4; every mask in executeBindings includes
        // it, so older individual bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. The result stays true until
        // executeBindings swaps the flags to zero.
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
        // Dispatches a generic variable id to the typed setter and returns false for any id this
        // layout does not match. The id for loading is the one setLoading notifies with. A null
        // value for it throws NullPointerException when unboxed to boolean.
        if (60 == variableId) {
            setLoading((boolean) variable);
        }
        else if (184 == variableId) {
            setUser((com.ralvomex.models.account.User) variable);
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
            // The bit is set before notifying and requesting a rebind, so the pass that follows
            // sees loading as dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // raises a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loading is read once so both visibilities come from the same value.
        boolean loading = mLoading;
        if ((dirtyFlags & 0x5L) != 0) {

                if (loading) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
        }

        // Both start at 0, which equals View.VISIBLE, but they are applied only under the same 0x5
        // check that assigns them.
        int loadingViewVISIBLEViewGONE = 0;
        int loadingViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x5L) != 0) {

                // Example: loading true gives VISIBLE for mboundView1 and GONE for mboundView2;
                // false reverses the two.
                loadingViewVISIBLEViewGONE = ((loading) ? (View.VISIBLE) : (View.GONE));
                loadingViewGONEViewVISIBLE = ((loading) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(loadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(loadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

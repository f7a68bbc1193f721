/*
 * Fills the points layout's two count texts from an AllPoints value: getMonoPointString goes to
 * monoPoints and getLimitedPointString to limitedPoints. setPoints and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, then reads both
 * strings and writes both texts when either bit is set. The remaining views are located by id and
 * handed to the base class without being bound.
 */
package com.ralvomex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvomex.R;

public class FragmentPointsBindingImpl extends FragmentPointsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 14 are views with ids but no expressions. Slots 0 to 2 are the tagged root,
        // monoPoints and limitedPoints.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_mono_points, 3);
        sViewsWithIds.put(R.id.card_view_mono_points, 4);
        sViewsWithIds.put(R.id.icon_mono_points, 5);
        sViewsWithIds.put(R.id.button_redeem, 6);
        sViewsWithIds.put(R.id.text_mono_points_explain, 7);
        sViewsWithIds.put(R.id.text_limited_points, 8);
        sViewsWithIds.put(R.id.card_view_limited_points, 9);
        sViewsWithIds.put(R.id.icon_limited_points, 10);
        sViewsWithIds.put(R.id.nearest_expiration_date, 11);
        sViewsWithIds.put(R.id.expire_date, 12);
        sViewsWithIds.put(R.id.button_purchase, 13);
        sViewsWithIds.put(R.id.text_limited_points_explain, 14);
    }

    /**
     * Bit 0x1 marks new points and 0x2 a full refresh. The initial all-ones value is replaced by
     * the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentPointsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indices 0 to 14: the three tagged views plus the twelve id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position. A change to
        // the slot numbers in sViewsWithIds must be matched here.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        // Only the three tagged views have their tags cleared. Views found by id keep theirs.
        this.limitedPoints.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.monoPoints.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still satisfies the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 87 is the only variable handled, and other ids return false.
        if (87 == variableId) {
            setPoints((com.ralvomex.models.points.AllPoints) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoints(@Nullable com.ralvomex.models.points.AllPoints Points) {
        this.mPoints = Points;
        synchronized (this) {
            // Repeated setPoints calls before a rebind leave just 0x1 set, so one pass uses the
            // latest value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared in one locked step, so a setPoints during this pass causes another
            // pass.
            mDirtyFlags = 0;
        }
        com.ralvomex.models.points.AllPoints points = mPoints;
        java.lang.String pointsGetMonoPointString = null;
        java.lang.String pointsGetLimitedPointString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null points value leaves both strings null, which clears both text views.
            if (points != null) {
                // read points.monoPointString
                pointsGetMonoPointString = points.getMonoPointString();
                // read points.limitedPointString
                pointsGetLimitedPointString = points.getLimitedPointString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setPoints leaves the flags at 0x1, or 0x3 if the first pass has not yet
            // run. Either value passes the mask, and both texts are written from the new value in
            // one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitedPoints, pointsGetLimitedPointString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monoPoints, pointsGetMonoPointString);
        }
    }
}

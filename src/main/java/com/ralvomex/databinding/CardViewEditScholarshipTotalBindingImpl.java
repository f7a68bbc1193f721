/*
 * Concrete binding for the scholarship total card. It copies two strings from an AllPoints value
 * into four text views. The constructor maps the inflated hierarchy into an eight-slot array,
 * takes views out by index and calls invalidateAll to schedule the first pass. setPoints and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and reads the points outside it. The mono string fills
 * both mono views, and the limited string fills both scholarship views.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvomex.R;

public class CardViewEditScholarshipTotalBindingImpl extends CardViewEditScholarshipTotalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Puts the three id-only views in fixed slots 5 to 7. The remaining views come from the
     * layout's binding tags, which the constructor then clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.total_cost, 5);
        sViewsWithIds.put(R.id.button_purchase, 6);
        sViewsWithIds.put(R.id.button_create, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CardViewEditScholarshipTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardViewEditScholarshipTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: buttonCreate is 7, totalCost 5, monoPoints 2,
        // scholarshipPoints 1. A local field count of 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after mapping. setRootTag then stores this binding on the root so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        this.monoPoints.setTag(null);
        this.monoPointsRemaining.setTag(null);
        this.scholarshipPoints.setTag(null);
        this.scholarshipPointsRemaining.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the views show values, or empty text, even if setPoints is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It falls inside the 0x3 mask in executeBindings,
                // so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setPoints or invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // binding variable id of "points"
        if (87 == variableId) {
            setPoints((com.ralvomex.models.points.AllPoints) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPoints(@Nullable com.ralvomex.models.points.AllPoints Points) {
        this.mPoints = Points;
        synchronized(this) {
            // The bit is set under the lock so that a concurrent flag reset in executeBindings
            // cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding that points changed, then schedules
        // the rebind.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen in one locked step. A setPoints that arrives afterwards
        // sets the flag again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointsLimitedPointString = null;
        java.lang.String pointsMonoPointString = null;
        com.ralvomex.models.points.AllPoints points = mPoints;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null points both strings stay null, so the four text views are cleared
                // instead of keeping old values.
                if (points != null) {
                    // read points.limitedPointString
                    pointsLimitedPointString = points.getLimitedPointString();
                    // read points.monoPointString
                    pointsMonoPointString = points.getMonoPointString();
                }
        }
        // Example: after setPoints the flags are 0x1, and 0x1 & 0x3 is non-zero, so all four views
        // are written. With flags at 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monoPoints, pointsMonoPointString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monoPointsRemaining, pointsMonoPointString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scholarshipPoints, pointsLimitedPointString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scholarshipPointsRemaining, pointsLimitedPointString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): points
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows one LimitedPointHistory in a card. setHist stores the entry, sets dirty bit 0x1, notifies
 * property listeners and requests a rebind. executeBindings then writes the description, the value
 * change and the target type into three text views. The dateTime view is only collected, and no
 * expression here writes to it. mDirtyFlags is guarded by synchronized(this) and decides whether a
 * pass does any work; the constructor's invalidateAll sets bit 0x2 so the first pass runs without
 * an entry.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvomex.R;
import com.ralvomex.models.points.LimitedPointHistory;
import com.ralvomex.models.points.PointTargetType;

public class CardViewLimitedPointHistoryBindingImpl extends CardViewLimitedPointHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers dateTime for slot 4 so it is collected although it has no binding expression.
        sViewsWithIds.put(R.id.dateTime, 4);
    }

    public CardViewLimitedPointHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 card, 1 target, 2 description, 3 point and 4 dateTime, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CardViewLimitedPointHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.point.setTag(null);
        this.target.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in; any bit inside the mask 0x3 is enough to
                // make executeBindings refresh every text.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only this variable id and returns false for any other without touching state.
        if (41 == variableId) {
            setHist((com.ralvomex.models.points.LimitedPointHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHist(@Nullable com.ralvomex.models.points.LimitedPointHistory Hist) {
        this.mHist = Hist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before requesting the rebind, and requestRebind on super
        // performs the same scheduling.
        notifyPropertyChanged(41);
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
            // Copies and resets the flags atomically, so a setHist during the pass leaves bit 0x1
            // set for the next pass.
            mDirtyFlags = 0;
        }
        long histValueDiff = 0;
        java.lang.String histDisplayDesc = null;
        java.lang.String histValueDiffString = null;
        PointTargetType histPointTargetType = null;
        java.lang.String histPointTargetTypeToString = null;
        LimitedPointHistory hist = mHist;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null hist, histValueDiff stays 0, so point shows "0" while description
                // and target are cleared.
                if (hist != null) {
                    // read hist.displayDesc()
                    histDisplayDesc = hist.displayDesc();
                    // read hist.valueDiff
                    histValueDiff = hist.getValueDiff();
                    // read hist.pointTargetType
                    histPointTargetType = hist.getPointTargetType();
                }


                // read Long.toString(hist.valueDiff)
                histValueDiffString = java.lang.Long.toString(histValueDiff);


                // read hist.pointTargetType.toString()
                histPointTargetTypeToString = (histPointTargetType) != (null) ? (histPointTargetType).toString() : (java.lang.String) (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.description, histDisplayDesc);
            TextViewBindingAdapter.setText(this.point, histValueDiffString);
            TextViewBindingAdapter.setText(this.target, histPointTargetTypeToString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hist
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the pie chart card. The chart is found by id into slot 1 of a two-slot
 * array, and the card root takes slot 0. Because nothing is bound to views, executeBindings only
 * clears mDirtyFlags and onFieldChange has nothing to observe. The flag field still drives
 * hasPendingBindings: it starts all-ones and is set to 0x1 by invalidateAll in the constructor.
 */
package com.ralvomex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.ralvomex.R;

public class CardViewPieChartBindingImpl extends CardViewPieChartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart, 1);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public CardViewPieChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the bindings array for the card root and the chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written, so clearing the flags is enough to end the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A pass stays pending until executeBindings has cleared the flags at least once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending and schedules one.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public CardViewPieChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (CardView) bindings[0], (PieChart) bindings[1]);
        // Only the root had a mapping tag, because the chart was found by id.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field changes are ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

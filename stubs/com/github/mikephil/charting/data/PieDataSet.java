// Stands in for MPAndroidChart v2's PieDataSet: the slices of a pie chart, with the shift of a highlighted slice.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet extends BaseDataSet<Entry> implements IPieDataSet {

    private final List<Entry> mYVals;
    private float mShift = 18f;

    /** The label names a data set in the legends of other chart kinds; a pie's legend shows the x labels. */
    public PieDataSet(List<Entry> yVals, String label) {
        this.mYVals = yVals != null ? yVals : new ArrayList<>();
    }

    @Override
    public int getEntryCount() {
        return mYVals.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mYVals.get(index);
    }

    /** In dp, how far a highlighted slice moves out of the pie. */
    public void setSelectionShift(float shift) {
        this.mShift = shift;
    }

    @Override
    public float getSelectionShift() {
        return mShift;
    }
}

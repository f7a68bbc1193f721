// Stands in for MPAndroidChart v2's BaseDataSet: the colours of a data set and whether its values are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {

    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;

    protected BaseDataSet() {
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setColors(List<Integer> colors) {
        this.mColors = colors;
    }

    /** The colour of the entry at index, the colours repeating when there are fewer of them. */
    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public void setDrawValues(boolean enabled) {
        this.mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }
}

// Stands in for MPAndroidChart v2's Entry: one value of a data set, at an x index, carrying an optional data object.
package com.github.mikephil.charting.data;

public class Entry {

    private float mVal;
    private final int mXIndex;
    private final Object mData;

    public Entry(float val, int xIndex, Object data) {
        this.mVal = val;
        this.mXIndex = xIndex;
        this.mData = data;
    }

    public float getVal() {
        return mVal;
    }

    public void setVal(float val) {
        this.mVal = val;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public Object getData() {
        return mData;
    }
}

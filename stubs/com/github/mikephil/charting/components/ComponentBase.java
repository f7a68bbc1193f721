// Stands in for MPAndroidChart v2's ComponentBase: the text size of a chart component such as the legend.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private float mTextSize = 10f;

    /** In dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        this.mTextSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return mTextSize;
    }
}

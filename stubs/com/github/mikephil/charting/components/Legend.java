// Stands in for MPAndroidChart v2's Legend: the text size and line wrapping of the colour legend a chart draws.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    private boolean mWordWrapEnabled;

    public void setWordWrapEnabled(boolean enabled) {
        this.mWordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }
}

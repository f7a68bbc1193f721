// Stands in for MPAndroidChart v2's IPieDataSet: a data set of pie slices, with the shift of a highlighted slice.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IPieDataSet extends IDataSet<Entry> {

    float getSelectionShift();
}

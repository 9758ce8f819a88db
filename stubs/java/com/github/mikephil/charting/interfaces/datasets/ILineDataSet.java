// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served from Maven Central):
// a line chart's data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}

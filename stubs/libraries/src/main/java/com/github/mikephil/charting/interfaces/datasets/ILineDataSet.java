// Stand-in for the MPAndroidChart library, which no registry here serves: a data set of line points.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}

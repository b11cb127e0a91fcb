// Stand-in for the MPAndroidChart library, which no registry here serves: a set of pie slices. Slice
// spacing and selection shift are accepted and have no effect, since nothing is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float space) {
    }

    public void setSelectionShift(float shift) {
    }
}

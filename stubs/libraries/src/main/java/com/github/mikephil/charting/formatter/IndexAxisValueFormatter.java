// Stand-in for the MPAndroidChart library, which no registry here serves: labels axis position i with
// the i-th given label (empty outside the labels).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private String[] labels;

    public IndexAxisValueFormatter(String[] labels) {
        setValues(labels);
    }

    public void setValues(String[] labels) {
        this.labels = labels == null ? new String[0] : labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= labels.length || labels[index] == null) {
            return "";
        }
        return labels[index];
    }
}

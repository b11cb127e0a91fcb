// Stand-in for the MPAndroidChart library, which no registry here serves: the y (value) axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    /** Where the labels go: nothing is drawn here. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Room left above the highest value, in percent of the range: nothing is drawn here. */
    public void setSpaceTop(float percent) {
    }

    public void setDrawZeroLine(boolean enabled) {
    }
}

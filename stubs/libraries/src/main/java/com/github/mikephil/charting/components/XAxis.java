// Stand-in for the MPAndroidChart library, which no registry here serves: the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    /** Where the labels go: nothing is drawn here. */
    public void setPosition(XAxisPosition position) {
    }
}

// Stand-in for the MPAndroidChart library, which no registry here serves: the chart legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

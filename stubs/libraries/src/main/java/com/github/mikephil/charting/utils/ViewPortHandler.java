// Stand-in for the MPAndroidChart library, which no registry here serves: the drawing area of a chart,
// passed to value formatters. Nothing is drawn here, so it carries nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}

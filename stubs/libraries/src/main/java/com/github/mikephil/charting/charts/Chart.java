// Stand-in for the MPAndroidChart library, which no registry here serves: the base chart view. It
// holds the data, axis, legend and listener the app gives it; it draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private String description;
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Nothing is cached from the data, so a change only needs a redraw. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Nothing is drawn, so no value is shown highlighted either. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return selectionListener;
    }

    // Look-and-feel settings: nothing is drawn, so they are accepted and have no effect.

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    /** No animation: the chart is shown at once. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    /** No animation: the chart is shown at once. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }
}

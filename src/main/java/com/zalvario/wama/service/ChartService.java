/*
 * Declares two chart operations: one fills a Chart from a JSONObject and a Drawable, the other
 * takes a Context.
 */
package com.zalvario.wama.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.Chart;

import org.json.JSONObject;

public interface ChartService {

    void setChartData(Chart chart, JSONObject jsonObject, Drawable chartBorderColor);

    void addChartToView(Chart chart, Context context);
}

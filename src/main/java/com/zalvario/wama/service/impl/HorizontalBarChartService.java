/*
 * Sets up horizontal bar charts where each JSON key is a bar label and its number the bar length.
 * Bars sit at index positions 0, 1, 2 and so on. The labels are kept as stack labels on the shared
 * dataset and passed to an index axis formatter. Tapping a bar shows a toast with the label and
 * value.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.zalvario.wama.service.ChartService;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalBarChartService implements ChartService, OnChartValueSelectedListener {
    private Toast toast;

    /**
     * Holds the dataset between calls. addChartToView reads its labels, so setChartData must
     * already have run on this instance, or set1 is still null there.
     */
    private BarDataSet set1;

    public HorizontalBarChartService(){

    }

    public void addChartToView(Chart chart, Context context){
        if (!(chart instanceof HorizontalBarChart)) {
            return;
        }

        toast = Toast.makeText(context,null, Toast.LENGTH_SHORT);

        HorizontalBarChart horizontalBarChart = (HorizontalBarChart) chart;

        horizontalBarChart.setDrawBarShadow(false);
        horizontalBarChart.setDrawValueAboveBar(true);

        horizontalBarChart.setDescription(null);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        horizontalBarChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        horizontalBarChart.setPinchZoom(false);

        horizontalBarChart.setDrawGridBackground(false);

        horizontalBarChart.setOnChartValueSelectedListener(this);

        XAxis xAxis = horizontalBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // The formatter starts with the labels from the last setChartData; later setChartData
        // calls replace them through setValues.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(set1.getStackLabels()));

        YAxis leftAxis = horizontalBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLabels(true);

        YAxis rightAxis = horizontalBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = horizontalBarChart.getLegend();
        l.setEnabled(false);

        // Fits the bars fully inside the chart bounds.
        horizontalBarChart.setFitBars(true);
    }

    public void setChartData(Chart chart, JSONObject data, Drawable sparkLineFill){
        Iterator<String> iterator = data.keys();
        String key;
        ArrayList<BarEntry> values = new ArrayList<>();
        int counter = 0;
        // Sized to the number of keys, and indexed by the same counter that sets each bar's
        // position.
        String[] labels = new String[data.length()];

        try {
            while(iterator.hasNext()){
                key = iterator.next();
                labels[counter] = key;

                BigDecimal value = BigDecimal.valueOf(data.getDouble(key));
                // The key is also stored as entry data for the toast. E.g. {"Food":12,"Drinks":3}
                // gives bars (0, 12, "Food") and (1, 3, "Drinks"), with labels ["Food", "Drinks"].
                values.add(new BarEntry(counter, value.floatValue(),key));
                counter++;
            }
        } catch (JSONException e) {
            // A bad value stops the loop, and label slots from that key on stay null.
            e.printStackTrace();
        }

        // An existing first dataset is reused and refreshed; otherwise a new one is built and
        // attached.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
            // hide the value labels on the bars
            set1.setDrawValues(false);
        } else {
            set1 = new BarDataSet(values, "");

            set1.setColors(ColorTemplate.MATERIAL_COLORS);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data2 = new BarData(dataSets);
            data2.setValueTextSize(10f);

            set1.setDrawValues(false);
            chart.setData(data2);
            chart.invalidate();
        }
        // The labels are kept on the dataset so a later addChartToView can build its axis
        // formatter from them.
        set1.setStackLabels(labels);
        // The update applies only once addChartToView has installed an IndexAxisValueFormatter on
        // this chart.
        if (chart.getXAxis().getValueFormatter() instanceof IndexAxisValueFormatter) {
            ((IndexAxisValueFormatter) chart.getXAxis().getValueFormatter()).setValues(labels);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Only non-null entries with a non-zero value show the toast.
        if(e != null && !(e != null && e.getY() == 0)){
            BigDecimal value = new BigDecimal(Float.toString(e.getY()));
            // E.g. the bar for "Food" with 12.0 shows "Food (12)".
            toast.setText(e.getData()+" ("+value.stripTrailingZeros().toPlainString()+")");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onNothingSelected() {

    }
}

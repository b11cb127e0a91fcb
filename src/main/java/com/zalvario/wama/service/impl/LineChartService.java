/*
 * Sets up MPAndroidChart line charts and fills them from a JSON object mapping yyyy-MM-dd dates to
 * numbers. Each date becomes an x value counted in days from the first year's start. The dataset
 * is a grey dashed line with the caller's drawable as fill. Unlike the bar chart services, no
 * selection listener is registered, so tapping a point shows nothing.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.zalvario.wama.service.ChartService;
import com.zalvario.wama.utility.chart.DayAxisValueFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LineChartService implements ChartService {

    public LineChartService(){
    }

    public void addChartToView(Chart chart, Context context){
        // Other chart types are left untouched.
        if(!(chart instanceof LineChart)){
            return;
        }

        LineChart lineChart = (LineChart) chart;

            // enable touch gestures
            lineChart.setDrawGridBackground(false);
            lineChart.setDescription(null);
            // Touch, drag, scaling and pinch zoom are all enabled here, whereas the bar charts
            // turn pinch zoom off.
            lineChart.setTouchEnabled(true);

            lineChart.setDragEnabled(true);
            lineChart.setScaleEnabled(true);

            lineChart.setPinchZoom(true);

            DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(lineChart);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // Along with the label count of 7, this keeps axis labels on whole-day x values.
            xAxis.setGranularity(1f); // only intervals of 1 day
            xAxis.setLabelCount(7);
            xAxis.setValueFormatter(xAxisFormatter);

            YAxis leftAxis = lineChart.getAxisLeft();
            // Clearing first means calling this again on the same chart does not stack limit
            // lines.
            leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
            leftAxis.setDrawZeroLine(false);

            // limit lines are drawn behind data (and not on top)
            leftAxis.setDrawLimitLinesBehindData(true);

            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setEnabled(false);

            // The line is revealed left to right over 500 ms each time the chart is set up.
            lineChart.animateX(500, Easing.EasingOption.EaseInOutQuart);
            Legend l = lineChart.getLegend();
            l.setEnabled(false);
    }

    public void setChartData(Chart chart, JSONObject data, Drawable sparkLineFill) {
        Iterator<String> iterator = data.keys();
        String key;
        ArrayList<Entry> values = new ArrayList<>();
        // Null until the first key is read; afterwards it holds the previous entry's x value.
        Float days = null;
        Float initialYear = 0F;

        try {
            while(iterator.hasNext()){
                key = iterator.next();
                SimpleDateFormat datePattern = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dayPattern = new SimpleDateFormat("D");
                SimpleDateFormat yearPattern = new SimpleDateFormat("yyyy");;

                Float newDay = Float.parseFloat(dayPattern.format(datePattern.parse(key)));
                if(days == null){
                    days = newDay;
                    initialYear = Float.parseFloat(yearPattern.format(datePattern.parse(key)));
                }

                newDay = Float.parseFloat(dayPattern.format(datePattern.parse(key)));

                // A smaller day than the previous one is treated as a year change. No leap-year
                // shift is applied here, unlike the bar chart. E.g. after 2023-12-30 (day 364),
                // 2024-01-02 gives 2 + 365 × 1 = 367.
                if(newDay < days){
                    Float finalYear = Float.parseFloat(yearPattern.format(datePattern.parse(key)));
                    newDay = newDay + (365f * (finalYear - initialYear));
                }


                days = newDay;

                // The double goes through BigDecimal to a float for the entry.
                BigDecimal value = BigDecimal.valueOf(data.getDouble(key));
                values.add(new Entry(days,value.floatValue()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reusing the first dataset replaces only its values and keeps the styling set when it was
        // created.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            // Dashes of 10 px drawn, 5 px gap, with no phase offset, for both the line and its
            // highlight.
            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(Color.GRAY);
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            // Point values and circles are both hidden, so only the line and its fill appear.
            set1.setDrawValues(false);
            set1.setDrawCircles(false);

            // Drawable fills need API 18; on older devices the area below the line is filled solid
            // blue instead.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                set1.setFillDrawable(sparkLineFill);
            } else {
                set1.setFillColor(Color.BLUE);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData lineData = new LineData(dataSets);

            // set data
            chart.setData(lineData);
        }
    }
}

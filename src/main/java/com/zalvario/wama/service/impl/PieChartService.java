/*
 * Configures an MPAndroidChart PieChart as a donut with no legend, fills it from a flat JSON
 * object of label-to-integer counts, and shows a short toast with the label and raw count when a
 * slice is tapped. addChartToView must run first. It stores the Context, creates the single Toast
 * that later taps reuse, and registers this object as the chart's selection listener. setChartData
 * depends on that stored Context for the centre text, where it prints the sum of all counts.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.Toast;

import com.zalvario.wama.R;
import com.zalvario.wama.service.ChartService;
import com.zalvario.wama.utility.chart.PieChartValueFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.util.StringUtils;

/**
 * Serves both as the setup service for the chart and as the chart's own tap listener.
 */
public class PieChartService implements ChartService, OnChartValueSelectedListener {

    /**
     * Set only by addChartToView and read by generateCenterSpannableText, so setChartData requires
     * a prior addChartToView call on a PieChart.
     */
    private Context context;

    /**
     * One Toast is reused for every tap, so each selection updates this toast rather than creating
     * another.
     */
    private Toast toast;

    @Override
    public void addChartToView(Chart chart, Context context) {
        // Non-pie charts are ignored and leave context and toast unset.
        if (!(chart instanceof PieChart)) {
            return;
        }
        this.context = context;
        toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);

        PieChart pieChart = (PieChart) chart;
        pieChart.setDescription(null);
        pieChart.setExtraOffsets(1.f, 1.f, 1.f, 1.f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // The hole is 58% of the radius, with a translucent ring out to 61%, which gives a thin
        // halo around the centre text.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // Slice values are shown as percentages of the total. The raw counts are kept in each
        // entry's data for the toast.
        pieChart.setUsePercentValues(true);
        pieChart.setOnChartValueSelectedListener(this);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setEnabled(false);
    }

    @Override
    public void setChartData(Chart chart, JSONObject json, Drawable backgroundDrawable){
        // Each JSON key becomes one slice, taken in the object's key order, with the key as its
        // label and the value as its size.
        Iterator<String> it = json.keys();
        ArrayList<PieEntry> values = new ArrayList<>();
        int total = 0;
        while (it.hasNext()) {
            String key = it.next();
            try {
                // A value that getInt cannot read as a number throws, is logged, and skips that
                // key, so it adds neither a slice nor to the total. For example,
                // {"A":3,"B":"x","C":5} gives two slices and a total of 8.
                int value = json.getInt(key);
                total += value;
                // The count is stored again as the entry's data object, so buildDetailString can
                // show the raw number while the slice is drawn as a percentage.
                PieEntry item = new PieEntry(json.getInt(key), key, value);
                values.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        PieDataSet dataSet = new PieDataSet(values, "");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();

        // Slice colours come from the material palette, and the library cycles through this list
        // when there are more slices than colours.
        for (int c : ColorTemplate.MATERIAL_COLORS) {
            colors.add(c);
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.DKGRAY);
        // This formatter is set after the PercentFormatter, so it is the one the data keeps.
        PieChartValueFormatter pieChartValueFormatter = new PieChartValueFormatter((PieChart) chart);
        data.setValueFormatter(pieChartValueFormatter);
        ((PieChart) chart).setCenterText(generateCenterSpannableText(total));

        chart.setData(data);
        // Clears any highlight left from earlier data before the redraw.
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * Builds two lines: the localized total label, then the number. The label part is grey at
     * normal size, and everything after it, including the newline and the number, is holo blue at
     * 0.9 size. For example, a 5-character label and a total of 42 give a string of length 8, with
     * spans 0..5 and 5..8.
     */
    private SpannableString generateCenterSpannableText(int total) {
        SpannableString s = new SpannableString(context.getText(R.string.analytics_total).toString() + "\n" + total);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, context.getText(R.string.analytics_total).toString().length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, context.getText(R.string.analytics_total).toString().length(), 0);
        s.setSpan(new RelativeSizeSpan(1f), 0, context.getText(R.string.analytics_total).toString().length(), 0);
        s.setSpan(new RelativeSizeSpan(.9f), context.getText(R.string.analytics_total).toString().length(), s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), context.getText(R.string.analytics_total).toString().length(), s.length(), 0);
        return s;
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A selection without an entry is ignored.
        if (e == null)
            return;
        toast.setText(buildDetailString(e));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Returns "label - count" when the entry has a non-blank label, otherwise just the count, e.g.
     * "Food - 12". The cast holds because this chart only holds PieEntry objects.
     */
    private String buildDetailString(Entry e){
        StringBuffer buff = new StringBuffer();
        PieEntry pieEntry = (PieEntry) e;
        if(StringUtils.hasText(pieEntry.getLabel())){
            buff.append(pieEntry.getLabel()+" - ");
        }
        buff.append(e.getData());
        return buff.toString();
    }

    /**
     * Deselecting needs no action, and a visible toast simply expires.
     */
    @Override
    public void onNothingSelected() {

    }
}

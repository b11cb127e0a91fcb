/*
 * Formats pie chart slice values as percentages, blanking small or missing ones.
 */
package com.zalvario.wama.utility.chart;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PieChartValueFormatter implements IValueFormatter {

    private PieChart chart;

    public PieChartValueFormatter(PieChart chart){
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // NaN and values under 5 get an empty label, so small slices carry no text.
        if(Float.isNaN(value) || value < 5){
            return "";
        }
        // FLOOR cuts to one decimal rather than rounding, so 12.96 gives "12.9%" and 99.99 gives
        // "99.9%".
        return (new BigDecimal(value).setScale(1, RoundingMode.FLOOR).toPlainString()) + "%";
    }
}

package com.zalvario.wama.utility.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormatSymbols;

/**
 * Labels the x axis of the dashboard charts with day and month, e.g. "5 Mar". The chart services
 * set x as the day of a 365-day year (a leap year's days shifted back by one), plus 365 for each
 * later year, so x is read back on that calendar.
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    private static final int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * The chart is taken for symmetry with the chart services' other formatters; labels depend on
     * x alone.
     */
    public DayAxisValueFormatter(BarLineChartBase<?> chart) {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int days = Math.round(value);
        // Day 1 is 1 January and every 365 days later is 1 January again. The services' leap-year
        // shift makes January and February of a leap year read one day early (day 0 is 31 Dec).
        int dayOfYear = Math.floorMod(days - 1, 365) + 1;
        int month = 0;
        while (dayOfYear > DAYS_IN_MONTH[month]) {
            dayOfYear -= DAYS_IN_MONTH[month];
            month++;
        }
        return dayOfYear + " " + new DateFormatSymbols().getShortMonths()[month];
    }
}

/*
 * Sets up MPAndroidChart bar charts and fills them from a JSON object whose keys are yyyy-MM-dd
 * dates and whose values are numbers. Each date becomes an x value counted in days from the first
 * year's start. addChartToView must run before a bar is tapped, because it creates the toast that
 * onValueSelected reuses to show the tapped value.
 */
package com.zalvario.wama.service.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.zalvario.wama.service.ChartService;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.chart.DayAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BarChartService implements ChartService, OnChartValueSelectedListener {
	/**
	 * One toast per chart setup, reused so repeated taps update the same message instead of
	 * stacking new ones.
	 */
	private Toast toast;

	public BarChartService(){

	}

	public void addChartToView(Chart chart, Context context){
		// Other chart types are ignored, leaving them unconfigured.
		if (!(chart instanceof BarChart)) {
			return;
		}

		toast = Toast.makeText(context,null,Toast.LENGTH_SHORT);

		BarChart barChart = (BarChart) chart;
		barChart.setDrawBarShadow(false);
		barChart.setDrawValueAboveBar(true);

		barChart.setDescription(null);

		// if more than 60 entries are displayed in the chart, no values will be
		// drawn
		barChart.setMaxVisibleValueCount(60);

		// scaling can now only be done on x- and y-axis separately
		barChart.setPinchZoom(false);

		barChart.setDrawGridBackground(false);

		barChart.setOnChartValueSelectedListener(this);

		DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(barChart);

		XAxis xAxis = barChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setValueFormatter(xAxisFormatter);

		YAxis leftAxis = barChart.getAxisLeft();
		leftAxis.setLabelCount(8, false);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setSpaceTop(15f);
		// The value axis starts at zero, so bars are drawn from a zero baseline.
		leftAxis.setAxisMinimum(0f);

		YAxis rightAxis = barChart.getAxisRight();
		rightAxis.setEnabled(false);

		Legend l = barChart.getLegend();
		l.setEnabled(false);
	}

	public void setChartData(Chart chart, JSONObject data, Drawable sparkLineFill){
		Iterator<String> iterator = data.keys();
		String key;
		ArrayList<BarEntry> values = new ArrayList<>();
		// Null until the first key is read; afterwards it holds the previous entry's x value, and
		// later dates are compared with it.
		Float days = null;
		Float initialYear = 0F;

		try {
			while(iterator.hasNext()){
				key = iterator.next();
				SimpleDateFormat datePattern = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat dayPattern = new SimpleDateFormat("D");
				SimpleDateFormat yearPattern = new SimpleDateFormat("yyyy");;

				// Pattern "D" yields the day of the year, 1 to 366, e.g. 2023-02-01 gives 32.
				Float newDay = Float.parseFloat(dayPattern.format(datePattern.parse(key)));
				String currentYear = yearPattern.format(datePattern.parse(key));
				if(days == null){
					days = newDay;
					initialYear = Float.parseFloat(yearPattern.format(datePattern.parse(key)));
				}

				// Every date in a year that DateTimeUtil.isLeapYear reports as leap is shifted
				// back one day; e.g. 2024-03-01, day 61, becomes 60.
				newDay = newDay - (DateTimeUtil.isLeapYear(currentYear) ? 1 : 0);

				// A day smaller than the previous one is taken as a year change and moved on by
				// 365 per year since the first key. E.g. after 2022-12-30 (364), 2023-01-02 gives
				// 2 + 365 = 367. The loop relies on keys arriving in date order.
				if(newDay < days){
					Float finalYear = Float.parseFloat(yearPattern.format(datePattern.parse(key)));
					newDay = newDay + (365f * (finalYear - initialYear));
				}


				days = newDay;

				BigDecimal value = BigDecimal.valueOf(data.getDouble(key));
				values.add(new BarEntry(days, value.floatValue()));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		BarDataSet set1;

		// An existing first dataset is reused and only its values are replaced, which keeps its
		// colours and settings.
		if (chart.getData() != null &&
				chart.getData().getDataSetCount() > 0) {
			set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
			set1.setValues(values);
		} else {
			set1 = new BarDataSet(values, "");
			set1.setColors(ColorTemplate.MATERIAL_COLORS);
			ArrayList<IBarDataSet> dataSets = new ArrayList<>();
			dataSets.add(set1);

			BarData data2 = new BarData(dataSets);
			data2.setValueTextSize(10f);

			chart.setData(data2);
		}
		chart.getData().notifyDataChanged();
		chart.notifyDataSetChanged();
		chart.invalidate();
		set1.setDrawValues(false);

	}

	@Override
	public void onValueSelected(Entry e, Highlight h) {
		// Only taps on non-null entries with a non-zero value show the toast.
		if(e != null && !(e != null && e.getY() == 0)){
			// Going through Float.toString avoids the long binary expansion of the float; e.g.
			// 12.50 shows as "12.5" and 100.0 as "100".
			BigDecimal value = new BigDecimal(Float.toString(e.getY()));
			toast.setText(value.stripTrailingZeros().toPlainString());
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	@Override
	public void onNothingSelected() {

	}
}

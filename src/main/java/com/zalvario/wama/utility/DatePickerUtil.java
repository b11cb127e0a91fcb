package com.zalvario.wama.utility;

import android.content.Context;

import com.zalvario.wama.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility to handle the day ranges that can be shown on the application
 */

public class DatePickerUtil {

    /**
     * This method is responsible for creating a map of date data (start date - end date, start date, start date) which
     * will be used in: set default values and labeling option list.
     *
     * @return Map<Integer, Map>
     */
    public static Map<Integer, Map<String, Date>> getStartEndTimeMap() {
        // Keys 0, 1 and 2 must match the order of analytics_date_picker_entries used by
        // getDatePickerOptions.
        Calendar cal = Calendar.getInstance();

        // Define 3 periods (LAST 7 DAYS, THIS DAY and YESTERDAY)
        Map<Integer, Map<String, Date>> periodMap = new HashMap<>();
        Map<String, Date> timeMap = null;

        // LAST 7 days
        timeMap = new HashMap<>();
        // Going back 6 days and counting today gives seven days, e.g. the 4th to the 10th. Times
        // keep the current clock rather than midnight.
        cal.add(Calendar.DATE, -6);
        timeMap.put("startDate", cal.getTime());
        // A fresh instance resets cal to now for the end date and for the later periods.
        cal = Calendar.getInstance();
        timeMap.put("endDate", cal.getTime());
        periodMap.put(0, timeMap);

        // THIS DAY
        timeMap = new HashMap<>();
        timeMap.put("startDate", cal.getTime());
        timeMap.put("endDate", cal.getTime());
        periodMap.put(1, timeMap);

        // YESTERDAY
        timeMap = new HashMap<>();
        // Today and yesterday share the current time of day, and only the date differs.
        cal.add(Calendar.DATE, -1);
        timeMap.put("startDate", cal.getTime());
        timeMap.put("endDate", cal.getTime());
        periodMap.put(2, timeMap);

        return periodMap;
    }

    /**
     * This method is responsible for creating date picker options
     *
     * @param periodMap period map as created by getStartEndTimeMap
     * @return List<String>
     */
    public static ArrayList<String> getDatePickerOptions(Map<Integer, Map<String, Date>> periodMap, Context context) {
        // Entries past index 2 get no date suffix. The first three need their map keys present, or
        // get() returns null and formatting throws.
        SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy");
        String[] datePickerArr = context.getResources().getStringArray(R.array.analytics_date_picker_entries);

        ArrayList<String> optionList = new ArrayList<>();

        for (int i = 0; i < datePickerArr.length; i++) {
            switch (i) {
                case 0: // LAST 7 DAYS
                    optionList.add(datePickerArr[i] + " (" + format.format(periodMap.get(i).get("startDate")) + " - " + format.format(periodMap.get(i).get("endDate")) + ")");
                    break;
                case 1: // THIS DAY
                    optionList.add(datePickerArr[i] + " (" + format.format(periodMap.get(i).get("startDate")) + ")");
                    break;
                case 2: // YESTERDAY
                    optionList.add(datePickerArr[i] + " (" + format.format(periodMap.get(i).get("startDate")) + ")");
                    break;
                default:
                    optionList.add(datePickerArr[i]);
            }
        }

        return optionList;
    }
}

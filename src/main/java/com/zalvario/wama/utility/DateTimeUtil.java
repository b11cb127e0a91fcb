package com.zalvario.wama.utility;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil {

    public static String getCurrentDateTime() {
        // 'Z' is printed literally, and the time is device-local because no zone is set.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Calendar c = Calendar.getInstance();
        return sdf.format(c.getTime());
    }

    /**
     * A date picker's selection is midnight UTC of the picked day; this is that day at local
     * midnight, so the day stays the same west of UTC.
     */
    public static Date pickedDay(final long utcMillis) {
        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCalendar.setTimeInMillis(utcMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(utcCalendar.get(Calendar.YEAR), utcCalendar.get(Calendar.MONTH), utcCalendar.get(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static String date2String(final Date date) {
        return date2String(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    public static String date2String(final Date date, final String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return sdf.format(date);
    }

    /**
     * Returns null instead of throwing when the text does not match the pattern.
     */
    public static Date string2DateTime(final String date, final String format) {
        DateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date string2DateTime(final String date) {
        return string2DateTime(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    public static String format(final String date, final String format) {
        // Input must be in the full millisecond pattern. Otherwise null is returned, not an empty
        // string.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        try {
            Date d = sdf.parse(date);
            SimpleDateFormat prettyDate = new SimpleDateFormat(format);
            return prettyDate.format(d);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * This method converts a string date to the default display format
     *
     * @param date as a string
     * @return date as string
     */
    public static String stringDate2StringWithFormat(final String date) {
        return stringDate2StringWithFormat("dd MMM yyyy HH:mm", date);
    }

    /**
     * This method converts a string date to a user defined format
     *
     * @param date        as a string
     * @param conversionFormat the pattern describing the date and time format
     * @return date as string
     */
    public static String stringDate2StringWithFormat(final String conversionFormat, final String date) {

        String convertedDate = "";

        if (date == null) {
            return convertedDate;
        }

        try {
            // Input is read as UTC and shown in the device zone. parse ignores trailing text such
            // as a 'Z'.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateObj = dateFormat.parse(date);
            // specify 'yyyy' for full year otherwise use 'yy' for last 2 digits
            SimpleDateFormat prettyDate = conversionFormat != null
                ? new SimpleDateFormat(conversionFormat, Locale.getDefault())
                : new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
            convertedDate = prettyDate.format(dateObj);
        } catch (ParseException e) {
            // After logging, the empty string is returned.
            Log.e("WAMALOG", "stringDate2StringWithFormat " +
                "Method: cannot convert date, conversion format is " + conversionFormat +
                " and date is " + date, e);
        }

        return convertedDate;
    }

    public static boolean isLeapYear(final String year) {
        boolean leapYear;
        try {
            // Sets only the year on the current date and counts a 366-day year as leap.
            // Non-numeric input returns false.
            int value = Integer.parseInt(year);
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, value);
            leapYear = cal.getActualMaximum(Calendar.DAY_OF_YEAR) > 365;
        } catch (NumberFormatException e) {
            leapYear = false;
        }
        return leapYear;
    }
}

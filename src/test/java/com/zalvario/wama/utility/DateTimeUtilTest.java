/*
 * Fixes the default time zone to Europe/Rome for each test and restores the previous zone
 * afterwards, so conversions between the server's UTC strings and local time are checked against a
 * known offset.
 */
package com.zalvario.wama.utility;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's dates (UTC, with a literal 'Z') as the lists and the dashboard show and send them. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilTest {
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        // A zone away from UTC makes a missing conversion visible; a UTC default would hide it.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void serverDateIsReadAsUtcAndShownInTheDeviceZone() {
        // 10:15 in UTC is 11:15 in the Rome zone, which runs one hour ahead of UTC in winter.
        assertEquals("02/01/2026 11:15",
                DateTimeUtil.stringDate2StringWithFormat("dd/MM/yyyy HH:mm", "2026-01-02T10:15:00.000Z"));
        // Input that cannot be parsed, or null, gives an empty string instead of an exception.
        assertEquals("", DateTimeUtil.stringDate2StringWithFormat("dd/MM/yyyy", "not a date"));
        assertEquals("", DateTimeUtil.stringDate2StringWithFormat(null));
    }

    @Test
    public void dateRangeSentToTheServerReadsBackToTheSameInstant() {
        Date start = new Date(1767350100000L);
        // Formatting a Date and parsing the text back must give the same millisecond instant.
        assertEquals(start, DateTimeUtil.string2DateTime(DateTimeUtil.date2String(start)));
        // A string with a date but no time part does not parse and gives null.
        assertEquals(null, DateTimeUtil.string2DateTime("2026-01-02"));
    }
}

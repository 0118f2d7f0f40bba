/*
 * Formats epoch milliseconds as date text in the device's default time zone, building a new
 * formatter on each call.
 */
package com.beldano.junan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /** Date and minute, e.g. 2024-05-01 09:30. */
    public static String formatTime(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(milliseconds));
    }

    /** Date only, e.g. 2024-05-01. */
    public static String formatTtimes(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(milliseconds));
    }
}

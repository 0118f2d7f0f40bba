package com.beldano.junan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RxTimeTool {

    public static String milliseconds2String(long milliseconds) {
        // A new format on each call, because SimpleDateFormat holds state between uses. The
        // device's default time zone applies.
        return milliseconds2String(milliseconds, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }

    /** The time the text stands for, or -1 when it does not fit the format. */
    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        try {
            // Text that fails to parse returns -1. A null time is not caught here.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}

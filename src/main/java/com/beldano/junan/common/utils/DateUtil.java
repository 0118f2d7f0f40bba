package com.beldano.junan.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getPortTime7(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(milliseconds));
    }
}

package com.beldano.junan.utils;

import java.text.ParseException;

public class StringUtil {

    /** True for a valid 15- or 18-digit resident ID number; declared to throw, as its caller catches it. */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        // Null, or input of any other length, gives false.
        return RegexUtils.isIDCard15(idCard) || RegexUtils.isIDCard18Exact(idCard);
    }
}

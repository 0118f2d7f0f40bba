package com.beldano.junan.utils;

public class StringUtil {

    /** True for a valid 15- or 18-digit resident ID number. */
    public static boolean IDCardValidate(String idCard) {
        return RegexUtils.isIDCard15(idCard) || RegexUtils.isIDCard18Exact(idCard);
    }
}

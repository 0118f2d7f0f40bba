package com.beldano.junan.utils;

import android.content.res.Resources;

public class CommonDpUtils {

    public static Resources getResources() {
        return UIUtils.getContext().getResources();
    }
}

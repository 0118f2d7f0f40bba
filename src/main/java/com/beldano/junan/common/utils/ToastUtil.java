/*
 * Shows a short toast on the context that UIUtils returns, so the caller needs no activity.
 */
package com.beldano.junan.common.utils;

import android.widget.Toast;

import com.beldano.junan.utils.UIUtils;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Extends the imported player user-action constants with three more action codes, 101 to 103.
 */
package com.beldano.junan.view;

import cn.jzvd.JZUserAction;

public interface JZUserActionStd extends JZUserAction {
    public static final int ON_CLICK_START_THUMB = 101;
    public static final int ON_CLICK_BLANK = 102;
    public static final int ON_CLICK_START_WIFIDIALOG = 103;
}

package com.beldano.junan.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.beldano.junan.R;

/**
 * A check mark that only shows a state: its row sets it, a tap on the mark itself does nothing.
 * Not a CheckBox, so the quiz tells true/false options (Y/N) from choice options by type.
 */
public class MCheckBox extends ImageView {

    private boolean mChecked;

    public MCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts unchecked so that the off image shows even when the layout sets none.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        // The image and mChecked always change together. mChecked is the only record of the state.
        mChecked = checked;
        setImageResource(checked ? R.drawable.w_mcheckbox_on : R.drawable.w_mcheckbox_off);
    }

    public boolean isCheck() {
        return mChecked;
    }
}

/*
 * Shows a number fixed at construction, with cancel and call buttons; initButtons closes the
 * dialog on either, and call then runs any listener set with setYesOnclickListener.
 */
package com.beldano.junan.view.widgets.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.beldano.junan.R;

/** Shows a phone number with cancel and call; call runs the yes listener. */
public class DiaNumberDialog extends BaseDialog {

    /**
     * Final and set only in the constructor, so another number needs a new dialog.
     */
    private final String mNumber;
    private TextView mNumberText;
    private TextView mCancel;
    private TextView mYes;

    public DiaNumberDialog(Activity context, String number) {
        super(context);
        mNumber = number;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dia_number;
    }

    @Override
    protected void initView() {
        mNumberText = findViewById(R.id.tv_dia_number);
        mCancel = findViewById(R.id.tv_dia_cancel);
        mYes = findViewById(R.id.tv_dia_call);
    }

    @Override
    protected void initData() {
        mNumberText.setText(mNumber);
    }

    @Override
    protected void initEvent() {
        initButtons(mCancel, mYes);
    }
}

package com.beldano.junan.view.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beldano.junan.R;

/**
 * A centred dialog built on first show: getLayoutId, then initView, initData and initEvent.
 * Texts and the yes listener may be set before show.
 */
public abstract class BaseDialog extends Dialog {

    public interface OnYesClickListener {
        void onYesClick();
    }

    protected String yesStr;
    protected OnYesClickListener yesOnclickListener;

    public BaseDialog(Activity context) {
        super(context, R.style.dialog_with_alpha);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views; initData and initEvent use what
        // initView found.
        setContentView(getLayoutId());
        initView();
        initData();
        initEvent();
    }

    /** An empty text keeps the button's own text. */
    public void setYesOnclickListener(String str, OnYesClickListener listener) {
        // The text is read once, when initButtons runs on the first show. The listener is read on
        // each tap, so replacing it later still takes effect.
        yesStr = str;
        yesOnclickListener = listener;
    }

    /** Cancel only closes; yes (showing yesStr when set) closes, then calls the yes listener. */
    protected void initButtons(View cancel, TextView yes) {
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so a listener that opens another
                // dialog finds this one gone. A null listener makes yes only close.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();
}

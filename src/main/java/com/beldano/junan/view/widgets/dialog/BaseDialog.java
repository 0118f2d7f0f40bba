package com.beldano.junan.view.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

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
        setContentView(getLayoutId());
        initView();
        initData();
        initEvent();
    }

    /** An empty text keeps the button's own text. */
    public void setYesOnclickListener(String str, OnYesClickListener listener) {
        yesStr = str;
        yesOnclickListener = listener;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();
}

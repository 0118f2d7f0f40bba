package com.beldano.junan.view.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.beldano.junan.R;

/**
 * The user agreement and privacy terms shown on first start. It reports the tap, the caller
 * decides: 1 = agree, 3 = disagree. Back and outside touches do not close it.
 */
public class RegisterArgeeDialog extends Dialog {

    public interface OnRigisterClickListener {
        void onRegisterClick(int viewId);
    }

    private final OnRigisterClickListener mListener;

    /**
     * The listener is required: both taps call it with no null check, and neither tap closes the
     * dialog, so dismissing it is the caller's job.
     */
    public RegisterArgeeDialog(Activity context, OnRigisterClickListener listener) {
        super(context, R.style.dialog_with_alpha);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_argee);
        setCancelable(false);
        findViewById(R.id.tv_argee_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets these codes, not the id of the tapped view.
                mListener.onRegisterClick(1);
            }
        });
        findViewById(R.id.tv_argee_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRegisterClick(3);
            }
        });
    }
}

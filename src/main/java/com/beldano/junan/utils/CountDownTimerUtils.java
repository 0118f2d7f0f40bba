package com.beldano.junan.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The SMS-code button countdown: while it runs the button is disabled and shows the seconds left;
 * at the end its own text comes back and it can be tapped again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;
    private final CharSequence mText;

    /**
     * The activity is not used. The button's current text is saved here and restored by onFinish.
     */
    public CountDownTimerUtils(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Adding 500 rounds to the nearest second, so a tick at 59 980 ms shows 60, not 59.
        mTextView.setText((millisUntilFinished + 500) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}

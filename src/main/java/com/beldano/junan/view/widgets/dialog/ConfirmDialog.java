/*
 * Stores title, message and cancel text until the first show, when BaseDialog's onCreate finds the
 * four views, fills them and wires both buttons through initButtons. The setters only write
 * fields, so a call after the first show changes nothing on screen.
 */
package com.beldano.junan.view.widgets.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.beldano.junan.R;

/** Title, message, cancel and yes; yes runs the listener, both close the dialog. */
public class ConfirmDialog extends BaseDialog {

    private TextView mTitle;
    private TextView mMessage;
    private TextView mCancel;
    private TextView mYes;
    private CharSequence titleStr;
    private String messageStr;
    private String cancelStr;

    public ConfirmDialog(Activity context) {
        super(context);
    }

    /**
     * Overrides Dialog.setTitle to keep the text for the layout's own title view instead of the
     * window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public void setCancelText(String cancel) {
        cancelStr = cancel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView() {
        mTitle = findViewById(R.id.tv_confirm_title);
        mMessage = findViewById(R.id.tv_confirm_message);
        mCancel = findViewById(R.id.tv_confirm_cancel);
        mYes = findViewById(R.id.tv_confirm_yes);
    }

    @Override
    protected void initData() {
        // A null title or message leaves its view empty, while an empty cancel text keeps the
        // layout's own label.
        mTitle.setText(titleStr);
        mMessage.setText(messageStr);
        if (!TextUtils.isEmpty(cancelStr)) {
            mCancel.setText(cancelStr);
        }
    }

    @Override
    protected void initEvent() {
        initButtons(mCancel, mYes);
    }
}

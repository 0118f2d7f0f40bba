/*
 * A bottom-aligned, full-width dialog for choosing between two payment types. Tapping a row ticks
 * its checkbox, clears the other one, sends the type code (1 or 2) to the listener and dismisses
 * the dialog. The close button dismisses without calling the listener. Views are bound in
 * onCreate, and the title is copied into its view at that point.
 */
package com.beldano.junan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.view.widgets.MCheckBox;

public class PaymentMethodDialog  extends Dialog {

    private DialogListener dialogListener;
    private String title;
    @BindView(R.id.tv_dialog_title) TextView tvDialogTitle;
    @BindView(R.id.alipay_pay_cb) MCheckBox alipay_pay_cb;
    @BindView(R.id.wechat_pay_cb) MCheckBox wechat_pay_cb;

    /**
     * Keeps the last choice for the life of this dialog instance.
     */
    private int payType = 1; //支付类型 1支付宝 2微信

    /**
     * 封装标题和按钮点击事件类
     */
    public interface DialogListener {
      void sureItem(int flag, String msg, View view);

    }
    /**
     * Only stores the text, and onCreate is where it gets copied to the title view, so calling
     * this after the dialog has been created leaves the shown title unchanged.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public PaymentMethodDialog(Context context, String title, DialogListener dialogListener) {
        super(context, R.style.dialog_with_alpha);
        this.title = title;
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_method);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Offset of -20 pixels on the y axis, applied relative to the bottom gravity, with the
        // width set to the full display width in pixels.
        lp.y = -20;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // A null or empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
        }
    }

    /**
     * The close button matches neither case, so it only reaches dismiss; for the payment rows the
     * message argument is always null.
     */
    @OnClick({R.id.alipay_pay_rl, R.id.wechat_pay_rl, R.id.btn_close})
    public void sureOnclick(View view) {
        switch (view.getId()) {
            case R.id.alipay_pay_rl: //支付宝支付
                payType = 1;
                alipay_pay_cb.setChecked(true);
                wechat_pay_cb.setChecked(false);
                if (dialogListener != null)
                    dialogListener.sureItem(payType, null, view);
                break;
            case R.id.wechat_pay_rl://微信支付
                payType = 2;
                alipay_pay_cb.setChecked(false);
                wechat_pay_cb.setChecked(true);
                if (dialogListener != null)
                    dialogListener.sureItem(payType, null, view);
                break;
        }
        dismiss();
    }

}

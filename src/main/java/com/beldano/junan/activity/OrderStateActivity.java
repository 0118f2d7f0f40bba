/*
 * Shows the result of an order payment, based on the integer "state" extra, and offers only a back
 * button. ButterKnife binds the layout views, and initData picks the two lines of text.
 */
package com.beldano.junan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;

/**
 * 订单状态：支付后的报名结果，由 state 决定（1 支付成功）
 */
public class OrderStateActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_no_net)
    ImageView ivNoNet;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_state;
    }

    @Override
    public void initView() {
        mTitleText.setText("订单状态");
    }

    @Override
    public void initData() {
        // Only state 1 counts as paid. A missing extra defaults to 0, so it and any other value
        // show the pending-payment text.
        boolean paid = getIntent().getIntExtra("state", 0) == 1;
        tvOne.setText(paid ? "支付成功" : "待支付");
        tvTwo.setText(paid ? "报名成功，请留意考试通知" : "请在我的报名中完成支付");
    }

    @Override
    public void initListener() {

    }

    /**
     * Only the back button is bound, so every click here finishes the screen.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        finish();
    }
}

package com.beldano.junan.activity;

/**
 * Description:兑换记录：已完成（已确认收货）的兑换，列表和详情同全部订单
 */
public class IntegralExchangeActivity extends IntegralOrderActivity {

    @Override
    public void initView() {
        super.initView();
        mTitleText.setText("兑换记录");
        mStatus = "1";
    }
}

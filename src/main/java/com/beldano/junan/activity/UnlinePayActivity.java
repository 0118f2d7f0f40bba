/*
 * Shows transfer instructions for offline payment. It uses a remark passed in the intent and falls
 * back to fetching the bank info from DataManager when none was passed.
 */
package com.beldano.junan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.LearnInfoRecordBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;

/**
 * 线下支付：转账的银行信息（intent 的 remark，没有时取 getBankInfo），报名待审核
 */
public class UnlinePayActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unline_pay;
    }

    @Override
    public void initView() {
        mTitleText.setText("线下支付");
    }

    @Override
    public void initData() {
        String remark = getIntent().getStringExtra("remark");
        // An empty string is treated the same as a missing extra, so both cases trigger the
        // network fetch.
        if (TextUtils.isEmpty(remark)) {
            getBankInfo();
        } else {
            tvRemark.setText(remark);
        }
    }

    private void getBankInfo() {
        DataManager.getInstance().getBankInfo(new DefaultSingleObserver<LearnInfoRecordBean>() {
            @Override
            public void onSuccess(LearnInfoRecordBean bean) {
                super.onSuccess(bean);
                // The fetched bean's remark replaces the placeholder text; on error the text view
                // keeps whatever the layout set.
                tvRemark.setText(bean.remark);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        finish();
    }
}

package com.beldano.junan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;

/**
 * 关于我们：显示个人设置传入的介绍文字（"data"）
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_about_us)
    TextView mContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        mTitleText.setText("关于我们");
        mContent.setText(getIntent().getStringExtra("data"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        finish();
    }
}

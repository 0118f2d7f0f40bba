package com.beldano.junan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;

/**
 * Sign-in screen for one action; it reads the action ID from the intent extras, and the back icon
 * closes it.
 */
public class VolunteerActionSigninActivity extends BaseActivity {

  @BindView(R.id.tv_title_text)
  TextView mTitleText;

  private int mActionId;
  @Override
  public int getLayoutId() {
    return R.layout.activity_volunteer_action_signin;
  }

  @Override
  public void initView() {
    mTitleText.setText("活动签到");
  }

  @Override
  public void initData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Without extras, or without this key, mActionId stays 0.
      mActionId = bundle.getInt("ACTION_ID");
    }
  }

  @Override
  public void initListener() {

  }
  @OnClick({R.id.iv_title_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_back:
        finish();
        break;
      default:
        break;
    }
  }
}

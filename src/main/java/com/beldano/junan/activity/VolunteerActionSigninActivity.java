/*
 * Sends one sign-in request from initData and writes either the server's message or the shared
 * error message into a text view. That view is looked up with findViewById rather than bound, and
 * is captured as a final local so both callbacks can reach it. Each time initData runs, a new
 * request is sent.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.SingInBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.ActionApply;

/**
 * Sign-in screen for one action; it reads the action ID from the intent extras, signs the user in
 * for it and shows the result; the back icon closes it.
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
      // Without extras the field keeps its default 0; without that key getInt also returns 0, and
      // 0 is then sent as the activity id.
      mActionId = bundle.getInt("ACTION_ID");
    }
    final TextView result = findViewById(R.id.tv_signin_result);
    ActionApply actionApply = new ActionApply();
    actionApply.setActivityId(mActionId);
    DataManager.getInstance().actionSingin(new DefaultSingleObserver<SingInBean>() {
      @Override
      public void onSuccess(SingInBean bean) {
        super.onSuccess(bean);
        result.setText(bean.msg);
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
        // The text comes from the ApiException singleton rather than from t, so it shows whatever
        // message that shared instance holds at this point.
        result.setText(ApiException.getInstance().getError_msg());
      }
    }, actionApply);
  }

  @Override
  public void initListener() {

  }
  /**
   * The binding wires only the back icon, so through it only the first case is reached.
   */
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

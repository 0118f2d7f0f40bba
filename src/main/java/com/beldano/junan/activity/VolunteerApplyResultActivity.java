/*
 * Shows the outcome of a volunteer application: the real name, the phone number and a QR code
 * built from the invite code of the ActionApplyBean received under APPLY_RESULT. initView reads
 * the bean and initData renders it. The back icon and the title-right text, which initView makes
 * visible, both just finish the screen.
 */
package com.beldano.junan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ActionApplyBean;
import com.beldano.junan.utils.RxQRCode;

public class VolunteerApplyResultActivity extends BaseActivity {

  @BindView(R.id.tv_title_text)
  TextView mTitleText;
  @BindView(R.id.tv_title_right)
  TextView mTitleRight;
  @BindView(R.id.tv_user_real_name)
  TextView mRealName;
  @BindView(R.id.tv_user_mobile)
  TextView mMobile;
  @BindView(R.id.iv_qr_code)
  ImageView mCode;

  /**
   * Must match the key the apply form uses when it opens this screen.
   */
  public static final String APPLY_RESULT = "apply_result";
  private ActionApplyBean mActionApplyBean;

  @Override
  public int getLayoutId() {
    return R.layout.activity_volunteer_apply_result;
  }

  @Override
  public void initView() {
    mTitleText.setText("义工申请结果");
    mTitleRight.setVisibility(View.VISIBLE);
    mTitleRight.setText("完成");
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      mActionApplyBean = (ActionApplyBean) bundle.getSerializable(APPLY_RESULT);
    }
  }

  @Override
  public void initData() {
    setData(mActionApplyBean);
  }

  private void setData(ActionApplyBean bean) {
    // With no extras or no bean, the screen keeps its layout defaults and shows no QR code.
    if (bean == null) {
      return;
    }
    mRealName.setText(bean.getRealName());
    mMobile.setText(bean.getPhone());
    // Black code on a white background. The 183 dp side is converted to pixels, so the image
    // scales with screen density.
    RxQRCode.builder(bean.getInviteCode()).backColor(Color.WHITE)
        .codeColor(Color.BLACK).codeSide(DensityUtil.dp2px(183f))
        .into(mCode);
  }

  @Override
  public void initListener() {

  }

  @OnClick({R.id.iv_title_back, R.id.tv_title_right})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_back:
        finish();
        break;
        // This case does the same as the back case: both end the screen with finish.
        case R.id.tv_title_right:
          finish();
          break;
      default:
        break;
    }
  }
}

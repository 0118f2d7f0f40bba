/*
 * Volunteer application form for one action received as a Serializable under ACTION_INFO. It shows
 * that action's details, filters the name field as the user types, requests an SMS code for the
 * entered mobile and submits name, mobile and code. initData reads mVolunteerAction, which only
 * initView sets, so initView must run first with the extra present. A successful submit passes the
 * returned ActionApplyBean to VolunteerApplyResultActivity under apply_result. The countdown timer
 * is kept in a field so onDestroy can cancel it.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ActionApplyBean;
import com.beldano.junan.bean.VolunteerAction;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.ActionApply;
import com.beldano.junan.http.request.UserRegister;
import com.beldano.junan.utils.CountDownTimerUtils;
import com.beldano.junan.utils.RegexUtils;
import com.beldano.junan.utils.RxTimeTool;
import com.beldano.junan.utils.UIUtils;

import java.text.SimpleDateFormat;

public class VolunteerApplyActivity extends BaseActivity {

  @BindView(R.id.tv_title_text)
  TextView mTitleText;
  @BindView(R.id.tv_volunteer_action_title)
  TextView mActionTitle;
  @BindView(R.id.tv_volunteer_action_total_num)
  TextView mActionTotalNum;
  @BindView(R.id.tv_volunteer_action_curr_num)
  TextView mActionCurrNum;
  @BindView(R.id.tv_volunteer_action_time)
  TextView mActionTime;
  @BindView(R.id.tv_volunteer_join_start_time)
  TextView mActionRemainingTime;
  @BindView(R.id.et_real_name)
  EditText mRealName;
  @BindView(R.id.et_mobile)
  EditText mMobile;
  @BindView(R.id.et_note_code)
  EditText mNoteCode;
  @BindView(R.id.tv_note_code)
  TextView mNoteCodeText;
  @BindView(R.id.cb_action_apply)
  CheckBox mActionApplyCheck;

  /**
   * Set only from the intent extras in initView; it stays null when there are none.
   */
  private VolunteerAction mVolunteerAction;
  /**
   * Null until a code request finishes through one of the two start paths; each such finish
   * assigns a new timer.
   */
  private CountDownTimerUtils mCountDownTimerUtils;


  @Override
  public int getLayoutId() {
    return R.layout.activity_volunteer_apply;
  }

  @Override
  public void initView() {
    mTitleText.setText("义工申请");
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      mVolunteerAction = (VolunteerAction) bundle.getSerializable("ACTION_INFO");
    }
  }

  @Override
  public void initData() {
    mActionTitle.setText(mVolunteerAction.getTitle());
    mActionTotalNum.setText("所需人数：" + mVolunteerAction.getNeedNumber() + "人");
    mActionCurrNum.setText("已参加：" + mVolunteerAction.getJoinNumber() + "人");
    // getStartTime is read as epoch milliseconds and formatted as yyyy-MM-dd, which drops the time
    // of day.
    mActionTime.setText("活动时间：" + RxTimeTool.milliseconds2String(mVolunteerAction.getStartTime(), new SimpleDateFormat("yyyy-MM-dd")));
    mActionRemainingTime.setText("剩余时间：" + mVolunteerAction.getSurplusDay() + "天");
  }

  @Override
  public void initListener() {
    mRealName.addTextChangedListener(new TextWatcher() {
      // Holds the last filtered text; it is read only inside onTextChanged.
      String str;
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String editText = mRealName.getText().toString();
        // The whole field is filtered again on every change. setText below fires this watcher once
        // more; that pass finds the text unchanged and stops, which ends the recursion. The cursor
        // is then moved to the end so typing continues after the filtered text.
        str = UIUtils.stringFilter(editText);
        if(!editText.equals(str)){
          mRealName.setText(str);
          //设置光标在最后
          mRealName.setSelection(str.length());
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  /**
   * Each id here has a listener set in the binding; the protocol link only shows a toast.
   */
  @OnClick({R.id.iv_title_back, R.id.tv_note_code, R.id.tv_volunteer_action_apply_protocol, R.id.tv_volunteer_action_apply_submit})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_back:
        finish();
        break;
        case R.id.tv_note_code:
          getNoteCode();
          break;
          case R.id.tv_volunteer_action_apply_protocol:
            ToastUtil.showToast("协议");
            break;
            case R.id.tv_volunteer_action_apply_submit:
              submitApply();
              break;
      default:
        break;
    }
  }

  /**
   * Checks the mobile as submitApply does, first for empty and then for exact format, before
   * asking for a code. After a success the countdown runs for 60000 ms with 1000 ms ticks, which
   * is 60 ticks shown on mNoteCodeText.
   */
  private void getNoteCode() {
    String mobile = mMobile.getText().toString().trim();
    if (TextUtils.isEmpty(mobile)) {
      ToastUtil.showToast("请输入手机号");
      return;
    }
    if (!RegexUtils.isMobileExact(mobile)) {
      ToastUtil.showToast("请输入合法的手机号");
      return;
    }

    UserRegister userRegister = new UserRegister();
    userRegister.setPhone(mobile);
    DataManager.getInstance().getSmsCode(new DefaultSingleObserver<Object>() {
      @Override
      public void onSuccess(Object obj) {
        super.onSuccess(obj);
        mCountDownTimerUtils = new CountDownTimerUtils(VolunteerApplyActivity.this, mNoteCodeText, 60000L, 1000L);
        mCountDownTimerUtils.start();
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
        // The error path starts the same countdown when the ApiException singleton reports
        // success, and it also shows a toast that the success path does not show.
        if (ApiException.getInstance().isSuccess()) {
          ToastUtil.showToast("已发送验证码");
          mCountDownTimerUtils = new CountDownTimerUtils(VolunteerApplyActivity.this, mNoteCodeText, 60000L, 1000L);
          mCountDownTimerUtils.start();
        }
      }
    }, userRegister);
  }

  /**
   * Validation order is name, mobile, mobile format, code, agreement; the first failure shows a
   * toast and stops.
   */
  private void submitApply() {
    String realName = mRealName.getText().toString().trim();
    String mobile = mMobile.getText().toString().trim();
    String code = mNoteCode.getText().toString().trim();

    if (TextUtils.isEmpty(realName)) {
      ToastUtil.showToast("请输入真实姓名");
      return;
    }
    if (TextUtils.isEmpty(mobile)) {
      ToastUtil.showToast("请输入手机号");
      return;
    }
    if (!RegexUtils.isMobileExact(mobile)) {
      ToastUtil.showToast("请输入合法的手机号");
      return;
    }
    if (TextUtils.isEmpty(code)) {
      ToastUtil.showToast("请输入验证码");
      return;
    }
    if (!mActionApplyCheck.isChecked()) {
      ToastUtil.showToast("请阅读并同意《义工服务协议》");
      return;
    }
    // This check comes after the form checks and shows no toast, so a missing action ends the
    // submit silently.
    if (mVolunteerAction == null) {
      return;
    }
    // The loading dialog is dismissed in both callbacks, so it closes whether the request succeeds
    // or fails.
    showLoadDialog();
    ActionApply actionApply = new ActionApply();
    actionApply.setActivityId(mVolunteerAction.getId());
    actionApply.setRealName(realName);
    actionApply.setPhone(mobile);
    actionApply.setCode(code);
    DataManager.getInstance().actionApply(new DefaultSingleObserver<ActionApplyBean>() {
      @Override
      public void onSuccess(ActionApplyBean response) {
        super.onSuccess(response);
        dissLoadDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("apply_result", response);
        // The key matches VolunteerApplyResultActivity.APPLY_RESULT, which the result screen reads
        // in initView.
        gotoActivity(VolunteerApplyResultActivity.class, true, bundle);
      }

      @Override
      public void onError(Throwable t) {
        super.onError(t);
        dissLoadDialog();
      }
    }, actionApply);
  }

  @Override
  protected void onDestroy() {
    // The timer exists only after a code request has started it, hence the null check; it is
    // cancelled before super.onDestroy so that no further ticks reach mNoteCodeText.
    if (mCountDownTimerUtils != null) {
      mCountDownTimerUtils.cancel();
    }
    super.onDestroy();
  }
}

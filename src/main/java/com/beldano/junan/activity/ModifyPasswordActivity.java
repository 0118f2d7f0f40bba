/*
 * Changes the current user's password after SMS verification. getNoteCode checks the phone number
 * and asks DataManager for an SMS code. Once the server accepts, a CountDownTimerUtils runs on the
 * code button. updatePassword checks all fields in turn, hashes the old and new passwords with
 * MD5Utils.getMD5Str, and sends them with the phone number, code and user id through updatePasswd.
 * Both requests treat onError as success when ApiException reports success, and onDestroy cancels
 * any timer that is running.
 */
package com.beldano.junan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.UpdatePassword;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.common.utils.MD5Utils;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.UserRegister;
import com.beldano.junan.utils.CountDownTimerUtils;
import com.beldano.junan.utils.RegexUtils;
import com.beldano.junan.utils.UserHelper;

/**
 * description：修改密码
 */

public class ModifyPasswordActivity extends BaseActivity {


    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_forget_note_code)
    TextView mNoteCodeText;
    @BindView(R.id.et_forget_mobile)
    EditText mMobile;
    @BindView(R.id.et_forget_icon_code)
    EditText mIconCode;
    @BindView(R.id.et_forget_note_code)
    EditText mNoteCode;
    @BindView(R.id.et_forget_old_password)
    EditText mOldPassword;
    @BindView(R.id.et_forget_password)
    EditText mPassword;
    @BindView(R.id.et_forget_password_again)
    EditText mPasswordAgain;

    /**
     * Null until the first code request succeeds, and replaced by a new timer on each later one.
     * onDestroy checks it for null.
     */
    CountDownTimerUtils countDownTimerUtils;
    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView() {
        mTitleText.setText("修改密码");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.iv_forget_icon_code, R.id.tv_forget_note_code, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_forget_icon_code:
                // This tap only shows a toast; no image is loaded here.
                ToastUtil.showToast("刷新图形验证码");
                break;
            case R.id.tv_forget_note_code:
                getNoteCode();
                break;
            case R.id.tv_confirm:
                updatePassword();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void updatePassword() {
        // Every field is trimmed, so whitespace-only input counts as empty and surrounding spaces
        // never reach the length or match checks.
        final String mobile = mMobile.getText().toString().trim();
        String noteCode = mNoteCode.getText().toString().trim();
        String oldPassword = mOldPassword.getText().toString().trim();
        final String password = mPassword.getText().toString().trim();
        String passwordAgain = mPasswordAgain.getText().toString().trim();

        // Checks run top to bottom and stop at the first failure, so the user fixes one problem
        // per tap.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入合法的手机号");
            return;
        }
        if (TextUtils.isEmpty(noteCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showToast("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入新密码");
            return;
        }
        // Measured on the trimmed text. For example, "abc12" has 5 characters and is rejected,
        // while "abc123" passes.
        if (password.length()<6){
            ToastUtil.showToast("密码不能小于6位");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.showToast("请再次输入新密码");
            return;
        }
        // Compared after trimming, so entries that differ only in surrounding spaces count as
        // matching.
        if(!passwordAgain.equals(password)){
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }

        showLoadDialog();
        UpdatePassword updateRequest = new UpdatePassword();
        updateRequest.setId(UserHelper.getUserId());
        updateRequest.setPhone(mobile);
        updateRequest.setCode(noteCode);
        // Both passwords are hashed before they go into the request; only the hashes are sent.
        updateRequest.setOldpPasswd(MD5Utils.getMD5Str(oldPassword));
        updateRequest.setPasswd(MD5Utils.getMD5Str(password));

        DataManager.getInstance().updatePasswd(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dissLoadDialog();
                // An error still counts as a completed change when ApiException reports success.
                // Any other error leaves the screen open.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("修改成功");
                    finish();
                }
            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                dissLoadDialog();
                ToastUtil.showToast("修改成功");
                finish();
            }
        }, updateRequest);
    }

    /**
     * 获取验证码
     */
    private void getNoteCode() {
        // The code request repeats only the phone checks from updatePassword. Its result has no
        // load dialog.
        String mobile = mMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入合法的手机号");
            return;
        }
        UserRegister request = new UserRegister();
        request.setPhone(mobile);
        DataManager.getInstance().getSmsCode(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // 60000 ms in total with a 1000 ms step gives 60 ticks, shown on mNoteCodeText.
                countDownTimerUtils  = new CountDownTimerUtils(ModifyPasswordActivity.this,mNoteCodeText ,60000, 1000);
                countDownTimerUtils.start();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Handled like onSuccess, plus a toast, when ApiException reports success.
                // Otherwise no timer starts and the user can ask again.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("已发送验证码");
                    countDownTimerUtils  = new CountDownTimerUtils(ModifyPasswordActivity.this,mNoteCodeText ,60000, 1000);
                    countDownTimerUtils.start();
                }
            }
        }, request);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from updating the text view after the activity is destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}

/*
 * Drives a password reset: the user enters a mobile number, requests an SMS code, then submits the
 * code with a new password typed twice. onClick dispatches by view id. getNoteCode validates the
 * number, asks DataManager to send a code, and starts a 60-second countdown on the code button.
 * resetPassword validates every field and sends the phone, the code and the MD5 of the password.
 * The countdown object is shared by the code-request callbacks and onDestroy, which cancels it.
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
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.common.utils.MD5Utils;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.UserRegister;
import com.beldano.junan.utils.CountDownTimerUtils;
import com.beldano.junan.utils.RegexUtils;

public class ForgetPasswordActivity extends BaseActivity {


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
    @BindView(R.id.et_forget_password)
    EditText mPassword;
    @BindView(R.id.et_forget_password_again)
    EditText mPasswordAgain;
    /**
     * Created only when a code request completes; it stays null until then, which is why onDestroy
     * checks it.
     */
    CountDownTimerUtils countDownTimerUtils;

    @Override
    public void initView() {
        mTitleText.setText("忘记密码");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }


    /**
     * A single handler covers back, picture-code refresh, confirm and SMS-code request, with
     * ButterKnife wiring each listed id to it.
     */
    @OnClick({R.id.iv_title_back, R.id.iv_forget_icon_code, R.id.tv_confirm,R.id.tv_forget_note_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                finish();
                break;
            case R.id.iv_forget_icon_code:
                // Tapping the picture code only shows a toast; no new image is loaded.
                ToastUtil.showToast("刷新图形验证码");
                break;
            case R.id.tv_confirm:
                resetPassword();
                break;
            case R.id.tv_forget_note_code:
                getNoteCode();
                break;
        }
    }

    /**
     * 确认
     */
    private void resetPassword() {
        // All inputs are trimmed, so leading or trailing spaces typed in a password are not part
        // of it.
        String mobile = mMobile.getText().toString().trim();
        String noteCode = mNoteCode.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        String passwordAgain = mPasswordAgain.getText().toString().trim();
        // The checks run in order and stop at the first failure with a toast. For example, a valid
        // mobile and code with password "12345" stops at the length check. Password "123456" with
        // a repeat of "123457" stops at the mismatch check.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return;
        } else if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入合法的手机号");
            return;
        } else if (TextUtils.isEmpty(noteCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }else if (password.length()<6){
            ToastUtil.showToast("密码不能小于6位");
            return;
        }else if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.showToast("请再次输入密码");
            return;
        }else if (!passwordAgain.equals(password)){
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }
        UserRegister userRegister=new UserRegister();
        userRegister.setPhone(mobile);
        userRegister.setCode(noteCode);
        // The server receives the MD5 digest of the trimmed password rather than the text itself.
        userRegister.setPasswd(MD5Utils.getMD5Str(password));
        // On success the screen shows a confirmation toast and closes itself.
        DataManager.getInstance().resetPassword(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                LogUtil.e("tea","onSuccess");
                ToastUtil.showToast("密码重置成功");
                finish();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("tea","onSuccess");
                // An error is still handled as a completed reset when the shared ApiException
                // instance reports success. Otherwise nothing happens beyond the base observer's
                // error handling.
                if (ApiException.getInstance().isSuccess()){
                    ToastUtil.showToast("密码重置成功");
                    finish();
                }
            }
        },userRegister);
    }

    /**
     * 发送验证码
     */
    private void getNoteCode() {
        // Requesting a code needs only the mobile number, which passes the same empty and format
        // checks as in resetPassword.
        String mobile = mMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return;
        } else if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入合法的手机号");
            return;
        }
        UserRegister userRegister=new UserRegister();
        userRegister.setPhone(mobile);
        DataManager.getInstance().getSmsCode(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The countdown runs for 60 * 1000 = 60000 ms in 1000 ms steps on the code button,
                // which makes about 60 ticks.
                countDownTimerUtils=new CountDownTimerUtils(ForgetPasswordActivity.this,mNoteCodeText,60*1000,1000);
                countDownTimerUtils.start();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // As in resetPassword, an error with a successful ApiException state is treated
                // like success: it shows a "code sent" toast and starts the same 60-second
                // countdown.
                if (ApiException.getInstance().isSuccess()){
                    ToastUtil.showToast("已发送验证码");
                    countDownTimerUtils=new CountDownTimerUtils(ForgetPasswordActivity.this,mNoteCodeText,60*1000,1000);
                    countDownTimerUtils.start();
                }
            }
        },userRegister);


    }

    private void updatePassword() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown from updating the code button after the activity is
        // destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}

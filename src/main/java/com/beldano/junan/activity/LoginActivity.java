/*
 * Handles phone-and-password sign-in, requesting an SMS code, and collecting the fields that
 * registration hands on. Each action first checks the trimmed inputs, showing a toast and stopping
 * at the first failure. A successful login stores the returned user fields in ShareUtil through
 * saveUserInfo, then opens MainActivity and calls finishAll. A successful SMS request starts a
 * 60-second countdown on mNoteCodeText.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.common.utils.MD5Utils;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.UserRegister;
import com.beldano.junan.utils.CountDownTimerUtils;
import com.beldano.junan.utils.RegexUtils;
import com.beldano.junan.utils.ShareUtil;

/**
 * 登录。手机号和密码登录；注册时在这里先填手机号、短信验证码和密码，再到 RegisterActivity 填资料。
 * source=relogin（登录失效）和 source=exit_login（退出登录）也落在这里。
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.et_login_mobile)
    EditText mMobile;
    @BindView(R.id.et_login_password)
    EditText mPassword;
    @BindView(R.id.et_login_note_code)
    EditText mNoteCode;
    @BindView(R.id.tv_login_note_code)
    TextView mNoteCodeText;
    /**
     * Holds the countdown from the latest successful SMS request; it stays null until the first
     * one.
     */
    CountDownTimerUtils countDownTimerUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mTitleText.setText("登录");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Every id listed here must also appear in LoginActivity_ViewBinding's click list, since that
     * class is what routes the clicks to this method.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_login, R.id.tv_login_note_code, R.id.tv_login_register, R.id.tv_login_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_login_note_code:
                getNoteCode();
                break;
            case R.id.tv_login_register:
                gotoRegister();
                break;
            case R.id.tv_login_forget:
                gotoActivity(ForgetPasswordActivity.class);
                break;
        }
    }

    /**
     * Shared by login, SMS and registration: empty input gives 请输入手机号, a value
     * RegexUtils.isMobileExact rejects gives 请输入合法的手机号, and only a value passing both returns
     * true.
     */
    private boolean checkMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return false;
        } else if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入合法的手机号");
            return false;
        }
        return true;
    }

    private void login() {
        String mobile = mMobile.getText().toString().trim();
        final String password = mPassword.getText().toString().trim();
        if (!checkMobile(mobile)) {
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        UserRegister userRegister = new UserRegister();
        userRegister.setPhone(mobile);
        // The password is sent as the string MD5Utils.getMD5Str returns, not as typed; a blank
        // password has already been stopped above.
        userRegister.setPasswd(MD5Utils.getMD5Str(password));
        // The dialog is closed on both the success and the error path below, so neither outcome
        // leaves it on screen.
        showLoadDialog();
        DataManager.getInstance().login(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                dissLoadDialog();
                // User data is stored before MainActivity starts, so pages opened from there can
                // already read it from ShareUtil.
                saveUserInfo(userInfoBean);
                gotoMain();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, userRegister);
    }

    /**
     * 登录和注册成功后保存用户信息，各页面从 ShareUtil 读取
     */
    public static void saveUserInfo(UserInfoBean bean) {
        // Each key is read back by name elsewhere, so renaming one here breaks those readers.
        ShareUtil shareUtil = ShareUtil.getInstance();
        shareUtil.save("app_user_key", bean.getAppUserKey());
        shareUtil.save("user_id", bean.getId());
        shareUtil.save("user_name", bean.getUserName());
        shareUtil.save("user_head", bean.getUserHeader());
        shareUtil.save("user_sex", bean.getSex());
        shareUtil.save("user_icard", bean.getCardId());
        shareUtil.save("user_zw", bean.getProfession_name());
    }

    /**
     * 进入首页，关闭之前打开的页面（登录失效或退出登录时留下的）
     */
    private void gotoMain() {
        // The new page is launched first, and only then are the existing pages closed by
        // finishAll.
        gotoActivity(MainActivity.class);
        finishAll();
    }

    private void getNoteCode() {
        String mobile = mMobile.getText().toString().trim();
        if (!checkMobile(mobile)) {
            return;
        }
        UserRegister userRegister = new UserRegister();
        userRegister.setPhone(mobile);
        // Only the phone is set on the request. With no onError override, a failed request starts
        // no countdown, and the code button stays usable.
        DataManager.getInstance().getSmsCode(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.showToast("已发送验证码");
                // 60 * 1000 ms in total with 1000 ms ticks, so the code button is updated once a
                // second for sixty seconds.
                countDownTimerUtils = new CountDownTimerUtils(LoginActivity.this, mNoteCodeText, 60 * 1000, 1000);
                countDownTimerUtils.start();
            }
        }, userRegister);
    }

    /**
     * 注册：手机号、验证码、密码交给 RegisterActivity
     */
    private void gotoRegister() {
        String mobile = mMobile.getText().toString().trim();
        String noteCode = mNoteCode.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        if (!checkMobile(mobile)) {
            return;
        } else if (TextUtils.isEmpty(noteCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        } else if (password.length() < 6) {
            ToastUtil.showToast("密码不能小于6位");
            return;
        }
        // The password goes unhashed under the key password, along with phone and code;
        // RegisterActivity must read the same three keys.
        Bundle bundle = new Bundle();
        bundle.putString("phone", mobile);
        bundle.putString("code", noteCode);
        bundle.putString("password", password);
        gotoActivity(RegisterActivity.class, false, bundle);
    }
}

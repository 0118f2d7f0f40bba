/*
 * Lets the user change a nickname. The title bar's right-hand text acts as the submit button.
 * Submitting trims the input, rejects an empty value, and sends an UpdateUserInfo with the name
 * and the current user id through DataManager. On onSuccess, or on onError when ApiException
 * reports success, the name is stored in ShareUtil under user_name and returned to the caller as
 * RESULT_OK with the USER_NAME extra.
 */
package com.beldano.junan.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.UpdateUserInfo;
import com.beldano.junan.utils.ShareUtil;
import com.beldano.junan.utils.UserHelper;

/**
 * description：修改昵称
 */

public class ModifyNicknameActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView mRightText;
    @BindView(R.id.et_user_name)
    EditText mUserName;

    /**
     * The trimmed name from the last submit. It is shared with the observer and finishActivity,
     * which both read it after the request returns.
     */
    private  String mName;
    /**
     * The extra key that callers read the new nickname from in the result intent.
     */
    public static final String USER_NAME = "user_name";

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void initView() {
        mTitleText.setText("修改昵称");
        // Made visible and labelled here, this text view becomes the submit button handled in
        // onClick.
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("完成");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                commitUserName();
                break;
        }
    }

    /**
     * 提交用户名
     */
    private void commitUserName() {
        // Trimmed before both the empty check and the request, so leading or trailing spaces are
        // never sent.
        mName = mUserName.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            ToastUtil.showToast("请输入昵称");
            return;
        }

        showLoadDialog();
        UpdateUserInfo updateRequest = new UpdateUserInfo();
        updateRequest.setUserName(mName);
        updateRequest.setId(UserHelper.getUserId());
        DataManager.getInstance().updateUserInfo(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dissLoadDialog();
                // The confirmation toast is shown only on this error-reported-as-success path;
                // onSuccess closes without a toast.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("修改成功");
                    ShareUtil.getInstance().save("user_name", mName);
                    finishActivity();
                }
            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                dissLoadDialog();
                ShareUtil.getInstance().save("user_name", mName);
                finishActivity();
            }
        }, updateRequest);

    }

    /**
     * Builds the result intent from mName, so the caller gets the same trimmed name that was
     * saved.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra(USER_NAME,mName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

/*
 * Lets the user edit an ID card number and the etZw value, prefilled from ShareUtil under the keys
 * user_icard and user_zw. initData fills the two fields. Tapping confirm runs commitUserName,
 * which checks the input and sends an UpdateUserInfo for the current user id through DataManager.
 * The entered values are written back to ShareUtil and the screen closes, either in onSuccess or
 * in onError when ApiException reports success.
 */
package com.beldano.junan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.beldano.junan.utils.RegexUtils;
import com.beldano.junan.utils.ShareUtil;
import com.beldano.junan.utils.UserHelper;

/**
 * description：修改身份证号，职务
 */

public class ModifyIDActivity extends BaseActivity {


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_no_net)
    ImageView ivNoNet;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_forget_password_again)
    TextView tvForgetPasswordAgain;
    @BindView(R.id.et_zw)
    EditText etZw;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_id;
    }

    @Override
    public void initView() {
        tvTitleText.setText("身份证号，职务");
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty below treats null and empty alike, so a value that was never saved
        // leaves the field as the layout set it.
        String user_icard = ShareUtil.getInstance().get("user_icard");
        String user_zw = ShareUtil.getInstance().get("user_zw");
        if(!TextUtils.isEmpty(user_icard)){
            etIdCard.setText(user_icard);
        }
        if(!TextUtils.isEmpty(user_zw)){
            etZw.setText(user_zw);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_confirm})
    public void onClick(View view) {
        // Only the two ids bound in onClick's annotation reach this switch; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_confirm:
                commitUserName();
                break;

        }
    }

    /**
     * 提交身份证号和职务
     */
    private void commitUserName() {
        // The checks run in this order and the first failure stops the submit, so with both fields
        // blank the user is asked for the etZw value first. Trimming makes whitespace-only input
        // count as empty.
        if (TextUtils.isEmpty(etZw.getText().toString().trim())) {
            ToastUtil.showToast("请输入职务");
            return;
        }
        if (TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtil.showToast("请输入身份证号");
            return;
        }
        // The ID is rejected only when both RegexUtils checks fail; passing either one is enough.
        if(!RegexUtils.isIDCard15(etIdCard.getText().toString().trim()) && !RegexUtils.isIDCard18Exact(etIdCard.getText().toString().trim())){
            ToastUtil.showToast("请输入合法身份证号");
            return;
        }

        // Kept as final locals so the observer saves exactly the values that were sent, even if
        // the fields change while the request is pending.
        final String idcard=etIdCard.getText().toString().trim();
        final String zw=etZw.getText().toString().trim();

        // Each callback below dismisses this dialog before it does anything else.
        showLoadDialog();
        UpdateUserInfo request = new UpdateUserInfo();
        // The etZw text goes into profession and the ID into cardId, alongside the current user
        // id.
        request.profession=zw;
        request.cardId=idcard;
        request.setId(UserHelper.getUserId());
        DataManager.getInstance().updateUserInfo(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dissLoadDialog();
                // Checked after super.onError(t). When ApiException reports success, the error is
                // handled like onSuccess. Otherwise the screen stays open, the dialog is gone and
                // ShareUtil keeps its old values.
                if (ApiException.getInstance().isSuccess()) {
                    ShareUtil.getInstance().save("user_icard",idcard);
                    ShareUtil.getInstance().save("user_zw",zw);
                    finish();
                }
            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                dissLoadDialog();
                ShareUtil.getInstance().save("user_icard",idcard);
                ShareUtil.getInstance().save("user_zw",zw);
                finish();
            }
        }, request);
    }

}

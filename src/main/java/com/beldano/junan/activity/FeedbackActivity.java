/*
 * Collects user feedback: a phone number, text and an optional image, then sends them to the
 * server. A Qiniu upload token is requested when the screen opens. Picking an image asks for
 * permissions, runs the image picker and receives its result in onActivityResult, then uploadImg
 * sends the file to Qiniu with that token and stores the resulting URL for feedback() to attach.
 * After a successful submit the form and submit button are hidden and a result panel with a
 * confirm button that closes the screen is shown.
 */
package com.beldano.junan.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.config.Config;
import com.beldano.junan.bean.TokenBean;
import com.beldano.junan.common.utils.GlideUtils;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.FeedbackBean;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.et_user_mobile)
    EditText mUserMobile;
    @BindView(R.id.et_feedback_content)
    EditText mFeedbackContent;
    @BindView(R.id.iv_feedback)
    ImageView mFeedbackIcon;
    @BindView(R.id.tv_feedbakc_submit)
    TextView mFeedbackSubmit;
    @BindView(R.id.tv_feedback_result_affirm)
    TextView mFeedbackResultAffirm;
    @BindView(R.id.ll_feedback_container)
    LinearLayout mFeedbackContainer;
    @BindView(R.id.rl_feedback_result_container)
    RelativeLayout mFeedbackResultContainer;

    /**
     * Public URL of the uploaded image, set only after Qiniu reports success; feedback() attaches
     * it only when non-empty.
     */
    private String uploadImageUrl;
    /**
     * Upload token and domain from getQiNiuToken; null until that request succeeds.
     */
    private TokenBean mTokenBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        mTitleText.setText("意见反馈");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The token is fetched up front so that a picked image can be uploaded at once.
        getQiNiuToken();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_feedback, R.id.tv_feedbakc_submit, R.id.tv_feedback_result_affirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                finish();
                break;
            case R.id.iv_feedback://选择图片
                avatar();
                break;
            case R.id.tv_feedbakc_submit://提交
                feedback();
                break;
            case R.id.tv_feedback_result_affirm://确定
                finish();
                break;
        }
    }

    private void feedback() {
        String phone = mUserMobile.getText().toString().trim();
        String content = mFeedbackContent.getText().toString().trim();
        // The phone is checked before the content; either one empty after trimming shows a toast
        // and sends nothing. The phone's format is not checked.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入电话号码");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入反馈内容");
            return;
        }
        FeedbackBean feedbackBean = new FeedbackBean();
        feedbackBean.setContent(content);
        feedbackBean.setUserPhone(phone);
        if (!TextUtils.isEmpty(uploadImageUrl)) feedbackBean.setImage(uploadImageUrl);
        DataManager.getInstance().feedback(new DefaultSingleObserver<Object>() {

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                mFeedbackContainer.setVisibility(View.GONE);
                mFeedbackSubmit.setVisibility(View.GONE);
                mFeedbackResultContainer.setVisibility(View.VISIBLE);
                mFeedbackResultAffirm.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Even on the error path the result panel is shown when ApiException reports
                // success, giving the same UI change as onSuccess.
                if (ApiException.getInstance().isSuccess()) {
                    mFeedbackContainer.setVisibility(View.GONE);
                    mFeedbackSubmit.setVisibility(View.GONE);
                    mFeedbackResultContainer.setVisibility(View.VISIBLE);
                    mFeedbackResultAffirm.setVisibility(View.VISIBLE);

                }
            }
        }, feedbackBean);
    }

    /*申请权限并选择图片*/
    @SuppressLint("CheckResult")
    public void avatar() {
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEach emits one result per permission, and the picker opens only
                        // on the camera emission when it is granted; the storage result alone
                        // never opens it.
                        if (permission.granted && Manifest.permission.CAMERA.equals(permission.name)) {
                            new ImagePicker()
                                    .pickType(ImagePickType.SINGLE)
                                    .maxNum(1)
                                    .needCamera(true)
                                    .displayer(new GlideImagePickerDisplayer())
                                    .doCrop(1, 1, 300, 300)
                                    .start(FeedbackActivity.this, 50);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 50, the code the picker was started with, is handled;
        // of the "ImageBeans" list only the first image is uploaded.
        if (resultCode == RESULT_OK && requestCode == 50) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                List<ImageBean> selImageList = bundle.getParcelableArrayList("ImageBeans");
                if (selImageList != null && selImageList.size() > 0) {
                    uploadImg(selImageList.get(0).getImagePath());
                }
            }
        }
    }

    private void uploadImg(String path) {
        // Without a token the picked image is dropped: the user sees a toast, a new token is
        // requested, and the image has to be picked again.
        if (mTokenBean == null) {
            ToastUtil.showToast("上传失败，请重试");
            getQiNiuToken();
            return;
        }
        UploadManager uploadManager = new UploadManager(Config.qiniuConfig());

        // The upload key is the current time in milliseconds as a string, so each upload gets a
        // new name.
        uploadManager.put(path, System.currentTimeMillis() + "", mTokenBean.getToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    // The URL is the token's domain, a slash and the key, e.g. domain d with key
                    // 123 gives d/123; the image is then loaded into the picker icon as a preview.
                    uploadImageUrl = mTokenBean.getDomain_url() + "/" + key;
                    GlideUtils.getInstances().loadNormalImg(FeedbackActivity.this, mFeedbackIcon, uploadImageUrl);
                }
            }
        }, null);
    }

    /*获取七牛的Token*/
    private void getQiNiuToken() {
        // There is no error handler, so a failed request leaves mTokenBean unchanged, and
        // uploadImg asks again.
        DataManager.getInstance().getQiNiuToken(new DefaultSingleObserver<TokenBean>() {

            @Override
            public void onSuccess(TokenBean tokenBean) {
                mTokenBean = tokenBean;
            }
        });
    }

}

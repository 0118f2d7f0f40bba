/*
 * Shows the current user's profile settings and lets them change avatar, sex and nickname, see
 * whether an ID card is on file, call support, open the about page and sign out. The user record
 * arrives as a Serializable extra under USER_INFO and fills the header views. initData also starts
 * three separate requests whose results land in the phone, content and mTokenBean fields, which
 * later taps read. An avatar change is a chain of steps: permissions, an image picker, a result in
 * onActivityResult, an upload through the Qiniu UploadManager with the fetched token, and finally
 * a profile update with the new URL. Sex changes update the label at once and then send the
 * update, while nickname changes come back as an activity result.
 */
package com.beldano.junan.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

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
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.common.utils.CallPhoneUtil;
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.eventbus.ClearUserInfoEvent;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.UpdateUserInfo;
import com.beldano.junan.utils.DialogUtils;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.ShareUtil;
import com.beldano.junan.utils.UserHelper;
import com.beldano.junan.view.widgets.circleimageview.CircleImageView;
import com.beldano.junan.view.widgets.dialog.BaseDialog;
import com.beldano.junan.view.widgets.dialog.ConfirmDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PersonalSettingActivity extends BaseActivity {
    /**
     * Request code for ModifyNicknameActivity, matched in onActivityResult's second branch.
     */
    private static final int MODIFYNICKNAME = 1;
    /**
     * Extra key for the UserInfoBean read in initView; the same extras bundle is forwarded
     * unchanged to ModifyID2Activity.
     */
    public static final String USER_INFO = "user_info";
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_user_sex)
    TextView mSexText;
    @BindView(R.id.iv_user_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.tv_user_name)
    TextView mName;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_no_net)
    ImageView ivNoNet;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.rl_call_center)
    RelativeLayout rlCallCenter;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_version_code)
    RelativeLayout rlVersionCode;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.rl_xy)
    RelativeLayout rl_xy;

    /**
     * Null when the intent had no extras or no USER_INFO entry; setUserInfo then leaves the header
     * views as laid out.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Set in the upload callback just before updateUserImage runs, and read again by that method's
     * callbacks to reload the avatar.
     */
    private String uploadImageUrl;
    /**
     * Holds both the upload token and the domain used to build the image URL; null until
     * getQiNiuToken succeeds.
     */
    private TokenBean mTokenBean;
    /**
     * Filled by getAppInfo and handed to AboutUsActivity as the "data" extra; still null if the
     * about row is tapped before that request succeeds.
     */
    private String content;
    /**
     * Support number; while it is empty the call-center row ignores taps.
     */
    String phone = "";

    @Override
    public void initView() {
        mTitleText.setText("个人设置");
        // getExtras returns null when the intent carries no extras, so the record is read only
        // when a bundle exists.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserInfoBean = (UserInfoBean) bundle.getSerializable(USER_INFO);
        }
        rl_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(WebUtilsActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // The three calls run in this order but finish in any order. mTokenBean is null until
        // getQiNiuToken succeeds; uploadImg asks for it again while it is null.
        setUserInfo();
        getAppPhone();
        getAppInfo();
        getQiNiuToken();
    }

    private void getAppInfo() {
        // Only success is handled here; if the request fails, content stays null.
        DataManager.getInstance().getAppInfo(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                content = userInfoBean.content;
            }
        });
    }

    private void getAppPhone() {
        DataManager.getInstance().getAppPhone(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                // An empty tel keeps the previous value, so phone is never overwritten with an
                // empty string.
                if (!TextUtils.isEmpty(userInfoBean.tel)) {
                    phone = userInfoBean.tel;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void initListener() {
        rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the same extras this activity received, USER_INFO included.
                gotoActivity(ModifyID2Activity.class, false, getIntent().getExtras());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the label picks up an ID card saved by ModifyID2Activity
        // after returning from it.
        if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_icard"))) {
            tvState.setText("未提交");
        } else {
            tvState.setText("已提交");
        }
    }

    private void setUserInfo() {
        // Without a user record the avatar, name and sex views keep their layout defaults.
        if (mUserInfoBean == null) {
            return;
        }
        GlideUtils.getInstances().loadUserAvatar(this, mAvatar, mUserInfoBean.getUserHeader());
        mName.setText(mUserInfoBean.getUserName());
        String sex = mUserInfoBean.getSex();
        // Maps "1" and "2" to the same two labels modifySex sets and shows any other code as it
        // is; for example "2" shows 女.
        mSexText.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : sex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    /**
     * The view binding class routes taps on each listed view here; rl_name and rl_xy are not
     * listed and get their listeners in initListener and initView.
     */
    @OnClick({R.id.rl_nickname, R.id.iv_title_back, R.id.rl_avatar, R.id.rl_sex, R.id.rl_password, R.id.rl_call_center,
            R.id.rl_about_us, R.id.rl_version_code, R.id.tv_exit_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_avatar:
                avatar();
                break;
            case R.id.rl_nickname:
                modifyNickname();
                break;
            case R.id.rl_sex:
                modifySex();
                break;
            case R.id.rl_password:
                gotoActivity(ModifyPasswordActivity.class);
                break;
            case R.id.rl_call_center:
                showCallCenterDialog();
                break;
            case R.id.rl_about_us:
                Intent intent = new Intent(this, AboutUsActivity.class);
                // content may still be null if getAppInfo has not finished or has failed.
                intent.putExtra("data",content);
                startActivity(intent);
                break;
            case R.id.rl_version_code:
                ToastUtil.showToast("版本号");
                break;
            case R.id.tv_exit_login:
                exitLogin();
                break;
        }
    }

    /**
     * Nothing happens until the user confirms. On confirm it posts ClearUserInfoEvent, clears the
     * stored login data, removes the JPush alias, opens LoginActivity marked with source
     * exit_login, and then calls finishAll.
     */
    private void exitLogin() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setYesOnclickListener("确定", new BaseDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                EventBus.getDefault().post(new ClearUserInfoEvent());
                ShareUtil.getInstance().exitLogin();
                JPushInterface.deleteAlias(PersonalSettingActivity.this, 1000);
                Intent intent = new Intent(PersonalSettingActivity.this, LoginActivity.class);
                intent.putExtra("source", "exit_login");
                startActivity(intent);
                finishAll();
            }
        });
        confirmDialog.setCancelText("取消");
        confirmDialog.setTitle("提示");
        confirmDialog.setMessage("确定退出吗");
        confirmDialog.show();
    }

    private void modifyNickname() {
        Intent intent = new Intent(this, ModifyNicknameActivity.class);
        // The result returns to onActivityResult under MODIFYNICKNAME.
        startActivityForResult(intent, MODIFYNICKNAME);
    }

    private void showCallCenterDialog() {
        // Taps are ignored until getAppPhone has supplied a non-empty number.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        DialogUtils.showCallCenterDialog(this, phone, new DialogUtils.OnClickDialogListener() {
            @Override
            public void onClick(View view) {
                callPhone(phone);
            }
        });
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        CallPhoneUtil.diallPhone(this, phone);
    }

    @SuppressLint("CheckResult")
    public void avatar() {
        // requestEach emits one Permission per requested name, so accept runs once for storage and
        // once for the camera. Only a granted CAMERA emission opens the picker. A denied storage
        // permission alone does not stop it, but a denied camera permission means no picker opens.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (Manifest.permission.CAMERA.equals(permission.name)) {
                                ImagePicker imagePicker = new ImagePicker();
                                // A single-pick picker with cropping; it returns under request
                                // code 50, which onActivityResult must match.
                                imagePicker.pickType(ImagePickType.SINGLE) //设置选取类型(拍照\单选\多选)
                                        .maxNum(1) //设置最大选择数量(拍照模式下无效)
                                        .needCamera(true) //是否需要在界面中显示相机入口(类似微信)
                                        .displayer(new GlideImagePickerDisplayer()) //设置图片加载器
                                        .doCrop(1, 1, 300, 300) //裁剪功能需要调用这个方法,多选模式下无效
                                        .start(PersonalSettingActivity.this, 50); // 打开选择器
                            }
                        }
                    }
                });
    }

    private void modifySex() {
        // The label is set as soon as a choice is clicked, whatever updateSex later reports. A
        // click on any view other than the two choices does nothing.
        DialogUtils.showSexDialog(this, new DialogUtils.OnCheckSexListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.man) {
                    mSexText.setText("男");
                    updateSex("1");
                } else if (view.getId() == R.id.woman) {
                    mSexText.setText("女");
                    updateSex("2");
                }
            }
        });
    }

    /**
     * Sends only the sex code and user id. On success it stores the code under user_sex without a
     * toast. When onError runs but ApiException reports success, it stores the code and shows a
     * toast, so that path also counts as a completed change.
     */
    private void updateSex(final String sex) {
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        updateUserInfo.setSex(sex);
        updateUserInfo.setId(UserHelper.getUserId());
        // The load dialog is dismissed in both callbacks.
        showLoadDialog();
        DataManager.getInstance().updateUserInfo(new DefaultSingleObserver<UserInfoBean>() {

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                dissLoadDialog();
                ShareUtil.getInstance().save("user_sex", sex);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                if (ApiException.getInstance().isSuccess()) {
                    ShareUtil.getInstance().save("user_sex", sex);
                    ToastUtil.showToast("修改成功");
                }
            }
        }, updateUserInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only with RESULT_OK, and only the first image's path is
        // uploaded.
        if (resultCode == RESULT_OK && requestCode == 50) {
            if (data != null) {
                List<ImageBean> imageBeans = data.getExtras().getParcelableArrayList("ImageBeans");
                if (imageBeans != null && imageBeans.size() > 0) {
                    uploadImg(imageBeans.get(0).getImagePath());
                }
            }
        } else if (requestCode == MODIFYNICKNAME) {
            // This branch runs for any result code; the label changes only when a non-empty
            // user_name extra came back.
            if (data != null) {
                String user_name = data.getStringExtra("user_name");
                if (!TextUtils.isEmpty(user_name)) {
                    mName.setText(user_name);
                }
            }
        }
    }

    /**
     * Without a token the picked image is dropped: a retry toast shows and a new token fetch
     * starts, so a later pick can upload. The object key is the current millisecond count as a
     * decimal string.
     */
    private void uploadImg(String path) {
        if (mTokenBean == null) {
            ToastUtil.showToast("上传失败，请重试");
            getQiNiuToken();
            return;
        }
        UploadManager uploadManager = new UploadManager(Config.qiniuConfig());
        String key = System.currentTimeMillis() + "";
        uploadManager.put(path, key, mTokenBean.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
                        // A failed upload is only logged, so the user sees no message and the
                        // avatar stays unchanged.
                        if (responseInfo.isOK()) {
                            // The public URL is the token's domain, a slash, then the key; for
                            // example, domain "img" and key "42" give "img/42".
                            uploadImageUrl = mTokenBean.getDomain_url() + "/" + key;
                            updateUserImage(uploadImageUrl);
                        } else {
                            LogUtil.e("tea", "Upload Fail");
                        }
                    }
                },
                null);
    }

    private void updateUserImage(final String url) {
        // Sends only the new avatar URL and user id. On success, or in onError when ApiException
        // reports success, it shows a toast, stores the URL under user_head and reloads the avatar
        // from uploadImageUrl.
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        updateUserInfo.setUserHeader(url);
        updateUserInfo.setId(UserHelper.getUserId());
        showLoadDialog();
        showLoadDialog();
        DataManager.getInstance().updateUserInfo(new DefaultSingleObserver<UserInfoBean>() {

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                dissLoadDialog();
                ToastUtil.showToast("修改成功");
                ShareUtil.getInstance().save("user_head", url);
                GlideUtils.getInstances().loadUserAvatar(PersonalSettingActivity.this, mAvatar, uploadImageUrl);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("修改成功");
                    ShareUtil.getInstance().save("user_head", url);
                    GlideUtils.getInstances().loadUserAvatar(PersonalSettingActivity.this, mAvatar, uploadImageUrl);
                }
            }
        }, updateUserInfo);
    }

    /**
     * There is no error override, so on failure mTokenBean stays null until uploadImg asks again.
     */
    private void getQiNiuToken() {
        DataManager.getInstance().getQiNiuToken(new DefaultSingleObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                // Replaces any earlier token, so each later upload uses the latest one.
                mTokenBean = tokenBean;
            }
        });
    }

}

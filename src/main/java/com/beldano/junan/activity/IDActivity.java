/*
 * Collects a real-name verification: a name, an ID card number and up to two ID card photos, then
 * submits them. Tapping a photo slot records the slot in position, requests storage and camera
 * permissions, and opens a single-image picker whose request code encodes the slot.
 * onActivityResult maps the code back to the slot. uploadImg then sends the file to Qiniu storage
 * using a token fetched in initData, stores the resulting URL and shows the image. The submit
 * branch of onClick validates the text fields, requires the first photo URL and posts everything
 * through DataManager.updateIDcard.
 */
package com.beldano.junan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.beldano.junan.bean.UploadFilesDto;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.common.utils.GlideUtils;
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IDActivity extends BaseActivity {
    @BindView(R.id.iv_no_net)
    ImageView ivNoNet;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_id_card)
    ImageView ivIdCard;
    @BindView(R.id.iv_id_card2)
    ImageView ivIdCard2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    /**
     * Upload token from the server; it is null until getQiNiuToken's request succeeds, and uploads
     * are refused while it is null.
     */
    private TokenBean mTokenBean;
    /**
     * Public URL of the first photo after a successful upload; IdCardtwo holds the second. Both
     * stay null until an upload for that slot succeeds.
     */
    private String IdCardone;
    private String IdCardtwo;
    /**
     * Read from the intent extra "state", with 0 as the default; both branches set the same title.
     */
    private int state;
    UploadFilesDto uploadFilesDto;
    /**
     * Photo slot chosen by the last tap, either 1 or 2; upLoadPhoto turns it into the picker
     * request code held in code.
     */
    private int position;
    private int code;

    @Override
    public void initView() {
        state = getIntent().getIntExtra("state", 0);
        if (state == 1) {
            mTitleText.setText("实名认证");
        } else {
            mTitleText.setText("实名认证");
        }

    }

    @Override
    public void initData() {
        // The token is requested when the screen loads, so that uploads can proceed once it
        // arrives.
        getQiNiuToken();
    }

    private Map<String, String> map = new HashMap<>();

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise;
    }

    @OnClick({R.id.tv_submit, R.id.iv_id_card, R.id.iv_id_card2, R.id.iv_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_id_card://上传身份证
                position = 1;
                upLoadPhoto();
                break;
            case R.id.iv_id_card2://上传身份证
                position = 2;
                upLoadPhoto();
                break;
            case R.id.iv_title_back://返回
                finish();
                break;
            case R.id.tv_submit://提交
                // Validation stops at the first failure: an empty name, an empty ID number, a
                // number rejected by StringUtil.IDCardValidate, or no first photo.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                } else if (TextUtils.isEmpty(et_id_card.getText().toString().trim())) {
                    ToastUtil.showToast("请输入身份证");
                    return;
                }
                try {
                    if (!StringUtil.IDCardValidate(et_id_card.getText().toString().trim())) {
                        ToastUtil.showToast("请输入正确的身份证");
                        return;
                    }
                } catch (ParseException e) {
                    // A parse failure inside the ID check is reported to the user the same way as
                    // an invalid number.
                    e.printStackTrace();
                    ToastUtil.showToast("请输入正确的身份证");
                    return;
                }
                // Only the first photo is required; IdCardtwo is sent as it stands, even when no
                // second upload has happened.
                if (TextUtils.isEmpty(IdCardone)) {
                    ToastUtil.showToast("请上传身份证");
                    return;
                }

                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("real_name", et_name.getText().toString().trim());
                hashMap.put("no", et_id_card.getText().toString().trim());
                // Photo URLs go under the indexed keys imgs[0] and imgs[1], and status is always
                // sent as "0".
                hashMap.put("imgs[0]", IdCardone);
                hashMap.put("imgs[1]", IdCardtwo);
                hashMap.put("status", "0");
                // The loading dialog is dismissed in both the success and the error callback.
                showLoadDialog();
                DataManager.getInstance().updateIDcard(new DefaultSingleObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        super.onSuccess(userInfoBean);
                        dissLoadDialog();
                        ToastUtil.showToast("提交成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dissLoadDialog();
                    }
                }, hashMap);

                break;

        }
    }

    public void upLoadPhoto() {
        // Slot 1 maps to request code 50 and slot 2 to code 60, and onActivityResult reverses
        // this. For example, a tap on the second photo sets position 2 and code 60, and the picked
        // image is uploaded to slot 2.
        if (position == 1) {
            code = 50;
        } else if (position == 2) {
            code = 60;
        }
        RxPermissions permissions = new RxPermissions(this);

        // requestEach emits one Permission per requested permission, so accept runs once for
        // storage and once for the camera.
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        // The picker opens only on the camera result, and only if the camera was
                        // granted; the storage result alone never opens it.
                        if (permission.granted && Manifest.permission.CAMERA.equals(permission.name)) {
                            new ImagePicker()
                                    .pickType(ImagePickType.SINGLE)
                                    .maxNum(1)//设置最大选择数量
                                    .needCamera(true)
                                    .displayer(new GlideImagePickerDisplayer())
                                    .start(IDActivity.this, code);

                        }
                    }
                });


    }

    private void uploadImg(String path, int position) {
        // Without a token the upload is abandoned and a new token is requested, so the user must
        // pick the photo again once the token has arrived.
        if (mTokenBean == null) {
            ToastUtil.showToast("上传失败，请重试");
            getQiNiuToken();
            return;
        }
        //第一个参数为上传文件的路径，第二个为文件名，第三个参数是令牌，第四个是回调，第五个是上传参数，可以为null
        new UploadManager(Config.qiniuConfig()).put(path, "" + System.currentTimeMillis(), mTokenBean.getToken(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // A failed upload is only logged, and the slot keeps its previous URL, if
                        // it had one.
                        if (info.isOK()) {
                            if (position == 1) {
                                // The stored URL is the token's domain URL, a slash and the object
                                // key. The key is the upload start time in milliseconds, as a
                                // string.
                                IdCardone = mTokenBean.getDomain_url() + "/" + key;
                                GlideUtils.getInstances().loadNormalImg(IDActivity.this, ivIdCard, IdCardone);

                            } else {
                                IdCardtwo = mTokenBean.getDomain_url() + "/" + key;
                                GlideUtils.getInstances().loadNormalImg(IDActivity.this, ivIdCard2, IdCardtwo);

                            }
                        } else {
                            LogUtil.e("tea", "Upload Fail");
                        }
                    }

                }, null);
    }

    /**
     * GET_TOKEN
     */
    private void getQiNiuToken() {
        // Only success is handled; on failure mTokenBean stays null, and the next uploadImg call
        // asks for a token again.
        DataManager.getInstance().getQiNiuToken(new DefaultSingleObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                mTokenBean = tokenBean;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are accepted only when the picker returned OK with one of this screen's two
        // request codes.
        if (Activity.RESULT_OK == resultCode && (requestCode == 50 || requestCode == 60)) {
            if (data != null) {
                //返回选择的图片列表
                Bundle extras = data.getExtras();
                // The picker returns its selection under "ImageBeans". Only the first image is
                // used, and path stays null when the list is empty.
                List<ImageBean> selectData = extras.getParcelableArrayList("ImageBeans");
                String path = null;
                if (selectData != null && selectData.size() > 0) {
                    path = selectData.get(0).getImagePath();
                }
                if (requestCode == 50) {
                    uploadImg(path, 1);
                } else if (requestCode == 60) {
                    uploadImg(path, 2);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views after the base
        // class's onCreate has run.
        ButterKnife.bind(this);
    }
}

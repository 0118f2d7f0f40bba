/*
 * Lets a signed-in user edit their ID card number, free-text position, chosen job and their
 * street, community and enterprise, then sends everything in one update request. initData fills
 * the screen from a UserInfoBean passed in the intent, and from values saved locally after the
 * last successful submit. It also starts loading the job list. Street, community and enterprise
 * are chosen in that order through RegisterChooseInfoActivity, each opened for a result under its
 * own request code. onActivityResult stores the returned id and clears any lower level whose
 * parent changed. commitUserName checks the form, sends an UpdateUserInfo, saves the ID and
 * position locally on success and closes the screen.
 */
package com.beldano.junan.activity;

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
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.JobBean;
import com.beldano.junan.http.request.UpdateUserInfo;
import com.beldano.junan.http.request.UserRegisterInfo;
import com.beldano.junan.utils.DialogUtils;
import com.beldano.junan.utils.RegexUtils;
import com.beldano.junan.utils.ShareUtil;
import com.beldano.junan.utils.UserHelper;

import java.util.List;

public class ModifyID2Activity extends BaseActivity {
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
    @BindView(R.id.tv_street_hint)
    TextView mStreetHint;
    @BindView(R.id.tv_community_hint)
    TextView mCommunityHint;
    @BindView(R.id.tv_enterprise_hint)
    TextView mEnterpriseHint;
    @BindView(R.id.tv_job_hint)
    TextView mJobHint;
    @BindView(R.id.rl_register_street)
    RelativeLayout rl_register_street;
    @BindView(R.id.rl_register_community)
    RelativeLayout rl_register_community;
    @BindView(R.id.rl_register_enterprise)
    RelativeLayout rl_register_enterprise;
    @BindView(R.id.rl_id_bm)
    RelativeLayout rl_id_bm;

    /**
     * Job names for the picker dialog; stays null until a job request succeeds, and choiceJob
     * checks this before showing the dialog.
     */
    private List<String> jobs;
    /**
     * True while choiceJob's own job request is in flight, so repeated taps do not start more
     * requests; both callbacks reset it.
     */
    private boolean gettingJob;


    /**
     * Request codes for RegisterChooseInfoActivity; onActivityResult uses them to decide which
     * level the returned item fills.
     */
    private static final int STREET=100;
    private static final int COMMUNITY=101;
    private static final int ENTERPRISE=102;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_id_2;
    }

    @Override
    public void initView() {
        tvTitleText.setText("身份证号，职务");
    }

    /**
     * Only the value 1 makes commitUserName send the enterprise id.
     */
    private int userType;
    private UserInfoBean mUserInfoBean;
    /**
     * Selected ids for each level; an empty string means the level was cleared because a higher
     * level changed, and commitUserName treats empty as not chosen.
     */
    private String mStreetId;
    private String mCommunityId;
    private String mEnterpriseId;

    @Override
    public void initData() {


        // Loads the job list ahead of time so the first tap on the job row can open the dialog at
        // once.
        getJobs();

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            mUserInfoBean = (UserInfoBean) bundle.getSerializable("user_info");
        }
        if(mUserInfoBean!=null){
            userType = mUserInfoBean.getUserType();
            String street_name = mUserInfoBean.getStreet_name();
            String community_name = mUserInfoBean.getCommunity_name();
            String company_name = mUserInfoBean.getCompany_name();
            String profession_name = mUserInfoBean.getProfession_name(); //职务

            mStreetId = mUserInfoBean.getStreet_id();
            mCommunityId= mUserInfoBean.getCommunity_id();
            mEnterpriseId= mUserInfoBean.getCompany_id();
            // Kept as loaded unless the user picks a job, so a submit without a new pick sends the
            // existing profession id.
            profession_id= mUserInfoBean.getProfession_id();//职务id

            if(!TextUtils.isEmpty(street_name)){
                mStreetHint.setText(street_name);
            }
            if(!TextUtils.isEmpty(community_name)){
                mCommunityHint.setText(community_name);
            }

            // Both rows are shown whatever the user type is, although the enterprise id is only
            // sent for userType 1.
            rl_id_bm.setVisibility(View.VISIBLE);
            rl_register_enterprise.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(company_name)){
                mEnterpriseHint.setText(company_name);
            }
            if(!TextUtils.isEmpty(profession_name)){
                mJobHint.setText(profession_name);
            }

        }

        // 之前填写的身份证号码和职务.
        String user_icard = ShareUtil.getInstance().get("user_icard"); //身份证号

        String user_zw = ShareUtil.getInstance().get("user_zw");//职务

        // These values were saved by a successful submit; they replace whatever the bean-driven
        // setup left in the two edit fields.
        if(!TextUtils.isEmpty(user_icard)){
            etIdCard.setText(user_icard);
        }
        if(!TextUtils.isEmpty(user_zw)){
            etZw.setText(user_zw);
        }

    }



    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.rl_register_job,R.id.tv_confirm,
            R.id.rl_register_street,R.id.rl_register_community,R.id.rl_register_enterprise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
            finish();
                break;
            case R.id.rl_register_job://选择职务
                choiceJob();
                break;
            case R.id.tv_confirm:
                commitUserName();
                break;
            case R.id.rl_register_street://街道
                gotoRegisterChooseInfoActivity(STREET);
                break;
            case R.id.rl_register_community://社区
                choiceCommunity();
                break;
            case R.id.rl_register_enterprise://单位
                choiceEnterprise();
                break;
        }
    }

    //获取职务数据
    public void getJobs() {

        // If this fails or returns null, jobs stays null and choiceJob fetches again on the next
        // tap.
        DataManager.getInstance().getJobs(new DefaultSingleObserver<JobBean>() {
            @Override
            public void onSuccess(JobBean jobBean) {
                super.onSuccess(jobBean);
                if (jobBean != null) {

                    jobs = jobBean.getJobs();

                } else {
                    ToastUtil.showToast("获取职业信息失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("tea", "---onError");
            }
        });
    }

    private String profession_id;



    /**
     * 点击选择的职业
     */
    private void choiceJob() {
        // With a loaded, non-empty list the dialog opens straight away, and the chosen id and name
        // replace the current job.
        if (jobs != null&&jobs.size()>0) {//选择后的界面
            DialogUtils.showJobDialog(ModifyID2Activity.this, jobs, new DialogUtils.OnCheckJobListener() {
                @Override
                public void onClick(View v, String job,String id) {//选择后将选中的结果代入
                    profession_id=id;
                    mJobHint.setText(job);

                }
            });
        } else if (!gettingJob) {
            // Set before the request; a tap while it is pending does nothing. The dialog opens
            // only when the response arrives.
            gettingJob = true;
            DataManager.getInstance().getJobs(new DefaultSingleObserver<JobBean>() {
                @Override
                public void onSuccess(JobBean jobBean) {
                    super.onSuccess(jobBean);
                    gettingJob = false;
                    if (jobBean != null) {
                        jobs = jobBean.getJobs();
                        DialogUtils.showJobDialog(ModifyID2Activity.this, jobs, new DialogUtils.OnCheckJobListener() {
                            @Override
                            public void onClick(View v, String job,String id) {

                                profession_id=id;//选中职务的id
                                mJobHint.setText(job);

                            }
                        });
                    } else {
                        ToastUtil.showToast("获取职业信息失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    gettingJob = false;
                    LogUtil.e("tea", "---onError");
                }
            });
        }
    }

    /**
     * 提交身份证号、职务及所属街道社区
     */
    private void commitUserName() {

        // The ID number is optional: an empty field skips validation. Text that is not empty must
        // pass the 15-digit or the exact 18-digit check; for example "123" fails both, shows a
        // toast and stops the submit.
        if(!TextUtils.isEmpty(etIdCard.getText().toString().trim())){
            if(!RegexUtils.isIDCard15(etIdCard.getText().toString().trim())&&
               !RegexUtils.isIDCard18Exact(etIdCard.getText().toString().trim())){

                ToastUtil.showToast("请输入合法身份证号");
                return;
            }
        }


        // Street and then community are required, checked in that order; the enterprise is never
        // checked here.
        if(TextUtils.isEmpty(mStreetId)){
            ToastUtil.showToast("请选择街道");
            return;
        }

        if(TextUtils.isEmpty(mCommunityId)){
            ToastUtil.showToast("请选择社区");
            return;
        }

        // Captured as finals so the success callback saves exactly the trimmed text that was sent.
        final String idcard = etIdCard.getText().toString().trim();

        final String zw = etZw.getText().toString().trim();

        // The loading dialog is closed in both the success and the error callback.
        showLoadDialog();

        UpdateUserInfo requestInfo = new UpdateUserInfo();

        requestInfo.setProfession(zw);// 职务

        requestInfo.setCardID(idcard);//身份证号

        requestInfo.setId(UserHelper.getUserId());// 用户id

        requestInfo.setProfession_id(profession_id);//职务id

        requestInfo.setStreet_id(mStreetId);//街道
        requestInfo.setCommunity_id(mCommunityId);//社区

        // For other user types the company id is left unset on the request.
        if (userType == 1) {
            requestInfo.setCompany_id(mEnterpriseId);//单位
        }

        DataManager.getInstance().updateIDcard(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoUpdateBean) {

                super.onSuccess(userInfoUpdateBean);
                dissLoadDialog();
                ToastUtil.showToast("更新成功");// 本地存放信息.
                // Saved only after the server accepts the update, so the next opening pre-fills
                // these two fields.
                ShareUtil.getInstance().save("user_icard", idcard);
                ShareUtil.getInstance().save("user_zw", zw);

                finish();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                // The message shown comes from the ApiException singleton, not from the throwable
                // passed in.
                ToastUtil.showToast(ApiException.getInstance().getError_msg());

            }
        }, requestInfo);

    }



    //选择社区
    private void choiceCommunity() {
        // A community list needs a chosen street as its parent, just as choiceEnterprise needs a
        // chosen community.
        if(TextUtils.isEmpty(mStreetId)){
            ToastUtil.showToast("请先选择街道");
            return;
        }
        //// 跳转至社区
        gotoRegisterChooseInfoActivity(mStreetId,COMMUNITY,false);

    }
    //选择单位
    private void choiceEnterprise() {
        if(TextUtils.isEmpty(mCommunityId)){
            ToastUtil.showToast("请先选择社区");
            return;
        }

            //// 跳转至单位页面
            gotoRegisterChooseInfoActivity(mCommunityId,ENTERPRISE,true);

    }
    //跳转街道页面
    private void gotoRegisterChooseInfoActivity(int requestCode) {

        // The street list is opened with parent id "0" as its root.
        gotoRegisterChooseInfoActivity("0",requestCode,false);
    }

    private void gotoRegisterChooseInfoActivity(String parentId,int requestCode,boolean isEnterprise) {
        Intent intent = new Intent(this, RegisterChooseInfoActivity.class);
        // Only the enterprise list asks the chooser to show its search view.
        intent.putExtra("SHOW_SEARCH_VIEW",isEnterprise);
        intent.putExtra("PARENTID",parentId);
        startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, null data or a missing "result" extra leaves the selection
        // unchanged.
        if(resultCode== Activity.RESULT_OK){
            if(data!=null){
                UserRegisterInfo result = (UserRegisterInfo) data.getSerializableExtra("result");
                if(result!=null){

                    if(requestCode==STREET){
                        // Picking a street for the first time just stores it. Picking the same id
                        // again changes nothing, not even the name. A different id, for example
                        // going from street A to street B, also clears the community and the
                        // enterprise, since they belonged to A.
                        if(TextUtils.isEmpty(mStreetId)){
                            mStreetId = result.getDeptId();
                            mStreetHint.setText(result.getName());
                        }else{
                            if(!mStreetId.equals(result.getDeptId())){//当选择街道变化时 社区和单位也要进行更改.
                                mStreetId = result.getDeptId();
                                mStreetHint.setText(result.getName());
                                mCommunityId = "";
                                mCommunityHint.setText("");
                                mEnterpriseId = "";
                                mEnterpriseHint.setText("");
                            }
                        }
                    }else if(requestCode==COMMUNITY){
                        // A changed community clears only the enterprise; the street is kept.
                        if(TextUtils.isEmpty(mCommunityId)){
                            mCommunityId = result.getDeptId();
                            mCommunityHint.setText(result.getName());
                        }else{
                            if(!mCommunityId.equals(result.getDeptId())){
                                mCommunityId = result.getDeptId();
                                mCommunityHint.setText(result.getName());
                                mEnterpriseId = "";
                                mEnterpriseHint.setText("");
                            }
                        }


                    }else if(requestCode==ENTERPRISE){
                        // The enterprise is the last level, so each result simply overwrites it.
                        mEnterpriseId = result.getDeptId();
                        mEnterpriseHint.setText(result.getName());
                    }
                }
            }
        }
    }

}

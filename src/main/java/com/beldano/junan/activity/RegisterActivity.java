/*
 * Collects the registration profile and submits it together with the phone, code and password
 * passed in the intent. Street, community and enterprise are chosen in RegisterChooseInfoActivity
 * as a chain, where each choice sets the parent id for the next. Those results come back through
 * onActivityResult, keyed by request code. A unit can be chosen instead from an inline list. Unit
 * and enterprise both write mCompanyId, so the last one chosen wins. Job labels come from the
 * server. register checks the required fields in a fixed order and, on success, stores the user
 * and opens the main screen.
 */
package com.beldano.junan.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;
import com.beldano.junan.adapter.RegisterChooseInfoAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.common.utils.MD5Utils;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.JobBean;
import com.beldano.junan.http.request.UserRegister;
import com.beldano.junan.http.request.UserRegisterInfo;
import com.beldano.junan.utils.DialogUtils;

import java.util.List;

/**
 * 注册资料：姓名、性别、街道、社区、企业或单位、部门、职务。手机号、验证码和密码由 LoginActivity 带来
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_user_name)
    EditText mName;
    @BindView(R.id.tv_register_sex)
    TextView mSexText;
    @BindView(R.id.tv_street)
    TextView mStreet;
    @BindView(R.id.tv_street_hint)
    TextView mStreetHint;
    @BindView(R.id.tv_community)
    TextView mCommunity;
    @BindView(R.id.tv_community_hint)
    TextView mCommunityHint;
    @BindView(R.id.tv_enterprise)
    TextView mEnterprise;
    @BindView(R.id.tv_enterprise_hint)
    TextView mEnterpriseHint;
    @BindView(R.id.tv_department_hint)
    EditText mDepartmentHint;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_position_1)
    TextView tvPosition1;
    @BindView(R.id.tv_position_des_1)
    TextView tvPositionDes1;
    @BindView(R.id.ll_position_1)
    LinearLayout llPosition1;
    @BindView(R.id.tv_position_2)
    TextView tvPosition2;
    @BindView(R.id.tv_position_des_2)
    TextView tvPositionDes2;
    @BindView(R.id.ll_position_2)
    LinearLayout llPosition2;
    @BindView(R.id.tv_position_3)
    TextView tvPosition3;
    @BindView(R.id.tv_position_des_3)
    TextView tvPositionDes3;
    @BindView(R.id.ll_position_3)
    LinearLayout llPosition3;
    @BindView(R.id.rl_register_department)
    RelativeLayout rl_register_department;
    @BindView(R.id.rl_register_enterprise)
    RelativeLayout rl_register_enterprise;
    @BindView(R.id.rl_register_unit)
    RelativeLayout rlRegisterUnit;
    @BindView(R.id.tv_unit_hint)
    TextView tvUnitHint;
    @BindView(R.id.tv_xy)
    TextView tv_xy;

    /**
     * Request codes that tell onActivityResult which picker returned; they must stay distinct.
     */
    private static final int STREET = 100;
    private static final int COMMUNITY = 101;
    private static final int ENTERPRISE = 102;

    /**
     * Backs the inline unit list; its click listener is set in initListener.
     */
    private RegisterChooseInfoAdapter mUnitAdapter;
    /**
     * Set to "1" or "2" from the sex dialog. It stays empty until then, and register rejects an
     * empty value.
     */
    private String mSex;
    /**
     * Parent id for the community picker. Changing it clears the community and company.
     */
    private String mStreetId;
    private String mCommunityId;
    /**
     * Set by either the enterprise picker or the inline unit list; register requires it.
     */
    private String mCompanyId;
    /**
     * The chosen job's index as a string, for example "1" for the second label. It is not
     * validated, so it stays null if no job is picked.
     */
    private String mProfessionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        mTitleText.setText("注册");
        // The inline unit list stays hidden, with pull actions off, until getRegisterUnit loads
        // data.
        mRefreshLayout.setVisibility(View.GONE);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mUnitAdapter = new RegisterChooseInfoAdapter(this);
        mRecyclerView.setAdapter(mUnitAdapter);
    }

    @Override
    public void initData() {
        DataManager.getInstance().getJobs(new DefaultSingleObserver<JobBean>() {
            @Override
            public void onSuccess(JobBean jobBean) {
                super.onSuccess(jobBean);
                List<String> jobs = jobBean.getJobs();
                TextView[] positions = {tvPosition1, tvPosition2, tvPosition3};
                // Fills at most three labels. Extra jobs are ignored, and with fewer than three
                // jobs the remaining labels keep what they already show.
                for (int i = 0; i < positions.length && i < jobs.size(); i++) {
                    positions[i].setText(jobs.get(i));
                }
            }
        });
    }

    @Override
    public void initListener() {
        mUnitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserRegisterInfo unit = (UserRegisterInfo) adapter.getItem(position);
                // A unit replaces any enterprise choice: the company id is overwritten, the
                // enterprise label is cleared and the list is hidden again.
                mCompanyId = unit.getDeptId();
                tvUnitHint.setText(unit.getName());
                mEnterpriseHint.setText("");
                mRefreshLayout.setVisibility(View.GONE);
            }
        });
        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(WebUtilsActivity.class);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.rl_register_sex, R.id.rl_register_street, R.id.rl_register_community,
            R.id.rl_register_enterprise, R.id.rl_register_unit, R.id.rl_register_department, R.id.ll_position_1,
            R.id.ll_position_2, R.id.ll_position_3, R.id.tv_register_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_register_sex:
                DialogUtils.showSexDialog(this, new DialogUtils.OnCheckSexListener() {
                    @Override
                    public void onClick(View view) {
                        // Any view other than R.id.man counts as female.
                        mSex = view.getId() == R.id.man ? "1" : "2";
                        mSexText.setText(view.getId() == R.id.man ? "男" : "女");
                    }
                });
                break;
            case R.id.rl_register_street://街道
                // The street list is requested with parent id "0". The search box is off for
                // streets and communities.
                gotoRegisterChooseInfoActivity("0", STREET, false);
                break;
            case R.id.rl_register_community://社区
                // Community needs a street first, and enterprise needs a community, which enforces
                // the order of the chain.
                if (TextUtils.isEmpty(mStreetId)) {
                    ToastUtil.showToast("请先选择街道");
                } else {
                    gotoRegisterChooseInfoActivity(mStreetId, COMMUNITY, false);
                }
                break;
            case R.id.rl_register_enterprise://企业
                if (TextUtils.isEmpty(mCommunityId)) {
                    ToastUtil.showToast("请先选择社区");
                } else {
                    // Only the enterprise picker shows the search view.
                    gotoRegisterChooseInfoActivity(mCommunityId, ENTERPRISE, true);
                }
                break;
            case R.id.rl_register_unit://单位
                // Each tap reloads the unit list from the server.
                getRegisterUnit();
                break;
            case R.id.rl_register_department://部门
                // Department is free text; tapping this row only moves focus to its field.
                mDepartmentHint.requestFocus();
                break;
            case R.id.ll_position_1:
                choosePosition(0);
                break;
            case R.id.ll_position_2:
                choosePosition(1);
                break;
            case R.id.ll_position_3:
                choosePosition(2);
                break;
            case R.id.tv_register_next:
                register();
                break;
        }
    }

    /**
     * 职务：第几个职务，与 getJobs 列表的位置一致
     */
    private void choosePosition(int index) {
        // The row's position matches the position in the getJobs list, so the second row sends
        // "1".
        mProfessionId = String.valueOf(index);
        LinearLayout[] items = {llPosition1, llPosition2, llPosition3};
        TextView[] des = {tvPositionDes1, tvPositionDes2, tvPositionDes3};
        // Exactly one row is marked selected and labelled as chosen; the other two are reset.
        for (int i = 0; i < items.length; i++) {
            items[i].setSelected(i == index);
            des[i].setText(i == index ? "已选择" : "点击选择");
        }
    }

    private void getRegisterUnit() {
        DataManager.getInstance().getRegisterUnit(new DefaultSingleObserver<List<UserRegisterInfo>>() {
            @Override
            public void onSuccess(List<UserRegisterInfo> units) {
                super.onSuccess(units);
                // The list becomes visible only after data arrives. There is no error override, so
                // a failure leaves it hidden.
                mUnitAdapter.setNewData(units);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void gotoRegisterChooseInfoActivity(String parentId, int requestCode, boolean isEnterprise) {
        Intent intent = new Intent(this, RegisterChooseInfoActivity.class);
        intent.putExtra(RegisterChooseInfoActivity.SHOW_SEARCH_VIEW, isEnterprise);
        intent.putExtra(RegisterChooseInfoActivity.PARENTID, parentId);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The picker must return a UserRegisterInfo under the key "result".
        UserRegisterInfo result = (UserRegisterInfo) data.getSerializableExtra("result");
        if (requestCode == STREET) {
            // Compares the new street with the previous one; on the first pick mStreetId is null,
            // so the ids below are cleared too. For example, choosing street A and community X,
            // then street B, clears the community and company, and both must be picked again.
            if (!result.getDeptId().equals(mStreetId)) {//街道变了，社区和企业重新选
                mCommunityId = null;
                mCommunityHint.setText("");
                mCompanyId = null;
                mEnterpriseHint.setText("");
            }
            mStreetId = result.getDeptId();
            mStreetHint.setText(result.getName());
        } else if (requestCode == COMMUNITY) {
            // The same cascade one level down: a new community clears only the company.
            if (!result.getDeptId().equals(mCommunityId)) {
                mCompanyId = null;
                mEnterpriseHint.setText("");
            }
            mCommunityId = result.getDeptId();
            mCommunityHint.setText(result.getName());
        } else if (requestCode == ENTERPRISE) {
            mCompanyId = result.getDeptId();
            mEnterpriseHint.setText(result.getName());
            // Choosing an enterprise clears the unit label, the mirror of the unit list clearing
            // the enterprise label.
            tvUnitHint.setText("");
        }
    }

    private void register() {
        String name = mName.getText().toString().trim();
        // The checks run in this order and stop at the first missing field. Department and job are
        // optional.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
            return;
        } else if (TextUtils.isEmpty(mSex)) {
            ToastUtil.showToast("请选择性别");
            return;
        } else if (TextUtils.isEmpty(mStreetId)) {
            ToastUtil.showToast("请选择街道");
            return;
        } else if (TextUtils.isEmpty(mCommunityId)) {
            ToastUtil.showToast("请选择社区");
            return;
        } else if (TextUtils.isEmpty(mCompanyId)) {
            ToastUtil.showToast("请选择企业或单位");
            return;
        }
        final String password = getIntent().getStringExtra("password");
        UserRegister userRegister = new UserRegister();
        userRegister.setPhone(getIntent().getStringExtra("phone"));
        userRegister.setCode(getIntent().getStringExtra("code"));
        // Only the MD5 digest from MD5Utils of the intent's password is sent, not the plain text.
        userRegister.setPasswd(MD5Utils.getMD5Str(password));
        userRegister.setUserName(name);
        userRegister.setSex(mSex);
        userRegister.setStreet_id(mStreetId);
        userRegister.setCommunity_id(mCommunityId);
        userRegister.setCompany_id(mCompanyId);
        userRegister.setProfession_id(mProfessionId);
        // Department is trimmed; an empty field is sent as an empty string.
        userRegister.setDepartment(mDepartmentHint.getText().toString().trim());
        showLoadDialog();
        DataManager.getInstance().register(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                dissLoadDialog();
                ToastUtil.showToast("注册成功");
                // The returned user is saved before MainActivity is started and finishAll is
                // called.
                LoginActivity.saveUserInfo(userInfoBean);
                gotoActivity(MainActivity.class);
                finishAll();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the dialog closes, and the form keeps its values for another
                // try.
                dissLoadDialog();
            }
        }, userRegister);
    }
}

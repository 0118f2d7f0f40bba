/*
 * Loads one volunteer activity by the id passed in as ACTION_ID and shows its details in a header
 * view above a list of applied users. getActionDetail feeds setData, which fills the header,
 * decides the apply button's label and visibility, and keeps the bean in mDetailBean. The apply
 * button then reads mDetailBean to choose between cancelling and opening VolunteerApplyActivity.
 * Pull-to-refresh, a finished cancel and returning to this screen all run the same load again.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.adapter.VolunteerActionDetailAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.VolunteerAction;
import com.beldano.junan.bean.VolunteerActionDetailBean;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.ActionApply;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.RxTimeTool;

import java.text.SimpleDateFormat;

/**
 * Description:志愿服务 活动详情：活动信息、报名用户、报名/取消报名，右上角签到
 */
public class VolunteerActionDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView mTitleRight;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * 0 when the intent has no extras or no ACTION_ID, because Bundle.getInt defaults to 0; it is
     * sent as a string for the detail call and as an int elsewhere.
     */
    private int mActionId;
    private VolunteerActionDetailAdapter mAdapter;
    /**
     * Inflated once and added as the adapter header; setData and the apply listener find its
     * children, so both depend on initView having inflated it.
     */
    private View mHeaderView;
    /**
     * Null until the first successful load, so taps on the apply button are ignored until then.
     */
    private VolunteerActionDetailBean mDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("活动详情");
        mTitleRight.setText("签到");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mActionId = bundle.getInt("ACTION_ID");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VolunteerActionDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mHeaderView = View.inflate(this, R.layout.layout_volunteer_action_detail_head_view, null);
        mAdapter.addHeaderView(mHeaderView);
    }

    @Override
    public void initData() {
        // There is no paging, so load-more is disabled and only pull-to-refresh remains.
        mRefreshLayout.setEnableLoadmore(false);
        getActionDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 报名、签到返回后刷新报名状态和报名用户
        getActionDetail();
    }

    private void getActionDetail() {
        // The dialog and the refresh header are both closed on success and on error.
        showLoadDialog();
        DataManager.getInstance().getActionDetail(new DefaultSingleObserver<VolunteerActionDetailBean>() {
            @Override
            public void onSuccess(VolunteerActionDetailBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                mRefreshLayout.finishRefresh();
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                mRefreshLayout.finishRefresh();
            }
        }, "" + mActionId);
    }

    private void setData(VolunteerActionDetailBean bean) {
        // A missing bean or action leaves the header and the previous mDetailBean unchanged.
        if (bean == null || bean.action == null) {
            return;
        }
        mDetailBean = bean;
        VolunteerAction action = bean.action;
        // The start and end times pass through this pattern with minute precision, in the device's
        // default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        GlideUtils.getInstances().loadNormalImg(this, (ImageView) mHeaderView.findViewById(R.id.iv_volunteer_action_img), action.getMainImg());
        ((TextView) mHeaderView.findViewById(R.id.tv_volunteer_action_title)).setText(action.getTitle());
        ((TextView) mHeaderView.findViewById(R.id.tv_volunteer_action_content)).setText(action.content);
        ((TextView) mHeaderView.findViewById(R.id.tv_volunteer_action_total_num)).setText("所需人数：" + action.getNeedNumber() + "人");
        ((TextView) mHeaderView.findViewById(R.id.tv_volunteer_action_curr_num)).setText("已参加：" + action.getJoinNumber() + "人");
        ((TextView) mHeaderView.findViewById(R.id.tv_volunteer_action_time)).setText("活动开始时间：" + RxTimeTool.milliseconds2String(action.getStartTime(), format));
        ((TextView) mHeaderView.findViewById(R.id.tv_volunteer_action_end_time)).setText("活动结束时间：" + RxTimeTool.milliseconds2String(action.getActEndTime(), format));
        // Only the exact string "Y" counts as applied; null or any other value offers the apply
        // action instead.
        boolean applied = "Y".equals(bean.hasApply);
        TextView apply = mHeaderView.findViewById(R.id.tv_volunteer_action_apply);
        apply.setText(applied ? "取消报名" : "我要报名");
        // 报名中(1)可报名，已报名可取消
        apply.setVisibility(applied || action.getActStatus() == 1 ? View.VISIBLE : View.GONE);
        // The applied users fill the rows under the header.
        mAdapter.setNewData(bean.userList);
    }

    private void cancelApply() {
        showLoadDialog();
        ActionApply actionApply = new ActionApply();
        // The cancel request carries only the activity id.
        actionApply.setActivityId(mActionId);
        DataManager.getInstance().actionCancelApply(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                dissLoadDialog();
                ToastUtil.showToast("已取消报名");
                // Reloads, so the button switches back to "我要报名" once the server reports that no
                // application exists.
                getActionDetail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, actionApply);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getActionDetail();
            }
        });
        mHeaderView.findViewById(R.id.tv_volunteer_action_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first load there is nothing to apply to or cancel, so the tap is
                // dropped.
                if (mDetailBean == null) {
                    return;
                }
                if ("Y".equals(mDetailBean.hasApply)) {
                    cancelApply();
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole action object is passed on, so the apply screen does not need to fetch
                // it again.
                bundle.putSerializable("ACTION_INFO", mDetailBean.action);
                gotoActivity(VolunteerApplyActivity.class, false, bundle);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                Bundle bundle = new Bundle();
                // The sign-in screen receives the same id that this screen was opened with.
                bundle.putInt("ACTION_ID", mActionId);
                gotoActivity(VolunteerActionSigninActivity.class, false, bundle);
                break;
            default:
                break;
        }
    }
}

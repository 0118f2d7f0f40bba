/*
 * Lists exams in a two-column grid and sends a press on an item's start button to one of two
 * places. If the stored ID-card number or job value is empty, the user goes to ModifyID2Activity;
 * otherwise TestActivity opens. onResume recalculates the state flag from ShareUtil each time the
 * screen returns, so details filled in on the modify screen take effect at once. The back arrow
 * closes the screen.
 */
package com.beldano.junan.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;
import com.beldano.junan.adapter.StartExamAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.utils.ShareUtil;

public class StartExamActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private StartExamAdapter mAdapter;

    /**
     * 1 only when both stored values are non-empty; 0 otherwise, including before the first
     * onResume.
     */
    private int state;//0:身份证号或职务未填写

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("开始考试");
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    public void initListener() {

    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new StartExamAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_start_exam child reacts; other child clicks in an item are ignored.
                if (view.getId() == R.id.tv_start_exam) {
                    if (state == 0) {
                        ToastUtil.showToast("你还未提交身份证号，职务信息！快去提交！");
                        gotoActivity(ModifyID2Activity.class);
                    }else {
                        gotoActivity(TestActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Runs on first show and on every return from another screen, so state always reflects the
     * latest saved ID-card and job values before the user can tap.
     */
    @Override
    protected void onResume() {
        super.onResume();

        String userIDInfo = ShareUtil.getInstance().get("user_icard");
        String userJobInfo = ShareUtil.getInstance().get("user_zw");
        if (!TextUtils.isEmpty(userIDInfo) && !TextUtils.isEmpty(userJobInfo)) {
            state = 1;
        }else {
            state = 0;
        }
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}

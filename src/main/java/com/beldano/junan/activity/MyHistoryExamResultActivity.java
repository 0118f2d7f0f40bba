package com.beldano.junan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.adapter.MineKsAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.HistoryResultBean;
import com.beldano.junan.bean.HistoryResultData;
import com.beldano.junan.bean.VolunteerActionDetailBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.LookCerifitWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 成绩记录（getHistoryResult），extra "type" 为 "archive" 时为成绩档案（getExamRr）；合格的可查看证书。
 */
public class MyHistoryExamResultActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private MineKsAdapter mAdapter;
    private LookCerifitWindow mLookCerifitWindow;
    private boolean isArchive;
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        isArchive = "archive".equals(getIntent().getStringExtra("type"));
        mTitleText.setText(isArchive ? "成绩档案" : "成绩记录");
        mLookCerifitWindow = new LookCerifitWindow(this);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineKsAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryResultData data = (HistoryResultData) adapter.getItem(position);
                if (view.getId() == R.id.tv_go_competition && "1".equals(data.isPass)) {
                    getCertImg(data.id);
                }
            }
        });
        getHistoryResult();
    }

    private void getHistoryResult() {
        Map<String, String> map = new HashMap<>();
        map.put("current", mPage + "");
        map.put("size", "10");
        DefaultSingleObserver<HistoryResultBean> observer = new DefaultSingleObserver<HistoryResultBean>() {
            @Override
            public void onSuccess(HistoryResultBean bean) {
                super.onSuccess(bean);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage <= 1) {
                    mAdapter.setNewData(bean.getRecords());
                } else {
                    mAdapter.addData(bean.getRecords());
                }
                if (mPage >= bean.getPages()) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
            }
        };
        if (isArchive) {
            DataManager.getInstance().getExamRr(observer, map);
        } else {
            DataManager.getInstance().getHistoryResult(observer, map);
        }
    }

    private void getCertImg(String id) {
        showLoadDialog();
        DataManager.getInstance().getCertImg(new DefaultSingleObserver<VolunteerActionDetailBean>() {
            @Override
            public void onSuccess(VolunteerActionDetailBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                if (!TextUtils.isEmpty(bean.certImg)) {
                    mLookCerifitWindow.setImgs(bean.certImg);
                    mLookCerifitWindow.showAsDropDown(mTitleText);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, id);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                mRefreshLayout.resetNoMoreData();
                getHistoryResult();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPage++;
                getHistoryResult();
            }
        });
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        finish();
    }
}

package com.beldano.junan.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.adapter.IntegralRecordAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.IntegralBean;
import com.beldano.junan.bean.IntegralRecordBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.PageModel;
import com.beldano.junan.utils.UIUtils;

/**
 * Description:我的积分：可用积分和积分明细（签到、答题所得，兑换所用）
 */
public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private IntegralRecordAdapter mAdapter;
    private TextView mUsable;
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("我的积分");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntegralRecordAdapter();
        View header = View.inflate(this, R.layout.layout_my_integral_head, null);
        mUsable = header.findViewById(R.id.tv_usable_integral);
        mAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        billUsable();
        getRecords();
    }

    private void billUsable() {
        DataManager.getInstance().billUsable(new DefaultSingleObserver<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean bean) {
                super.onSuccess(bean);
                mUsable.setText("" + bean.usable);
            }
        });
    }

    private void getRecords() {
        PageModel model = new PageModel();
        model.setCurrent("" + mPage);
        model.setSize("" + mPageSize);
        DataManager.getInstance().getIntegralRecordData(new DefaultSingleObserver<IntegralRecordBean>() {
            @Override
            public void onSuccess(IntegralRecordBean bean) {
                super.onSuccess(bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
            }
        }, model);
    }

    private void setData(IntegralRecordBean bean) {
        if (bean == null || bean.getRecords() == null) {
            return;
        }
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mAdapter.addData(bean.getRecords());
        }
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                billUsable();
                getRecords();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ++mPage;
                getRecords();
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        finish();
    }
}

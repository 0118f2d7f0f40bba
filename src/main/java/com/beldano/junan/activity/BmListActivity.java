package com.beldano.junan.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.beldano.junan.adapter.BmListAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.ArticleListDataBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 证书报名：证书列表，点开进入证书介绍
 */
public class BmListActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private BmListAdapter mAdapter;
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("证书报名");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new BmListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        getBmData();
    }

    private void getBmData() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + mPage);
        map.put("size", "10");
        DataManager.getInstance().getBmData(new DefaultSingleObserver<ArticleListDataBean>() {
            @Override
            public void onSuccess(ArticleListDataBean data) {
                super.onSuccess(data);
                if (mPage <= 1) {
                    mAdapter.setNewData(data.getRecords());
                    mRefreshLayout.finishRefresh();
                } else {
                    mAdapter.addData(data.getRecords());
                    mRefreshLayout.finishLoadmore();
                }
                if (mPage >= data.getPages()) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getBmData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPage++;
                getBmData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleBean bean = (ArticleBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.id);
                bundle.putSerializable("data", bean);
                gotoActivity(BmDetailInfoActivity.class, false, bundle);
            }
        });
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        finish();
    }
}

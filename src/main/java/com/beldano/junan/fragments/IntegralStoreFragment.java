/*
 * Shows, in a two-column grid, the goods of one points range whose id newInstance stores under
 * "RANGE_ID", loading them page by page through DataManager.billGoods with the range id, page
 * number and page size. The page counter mPage is the state every path shares: pull-to-refresh
 * sets it to 1, load-more raises it before asking, and a failed request lowers it again. setData
 * replaces the list for page 1, appends for later pages, and ends load-more once the last page has
 * arrived. Tapping a goods opens GoodsExchangeActivity with its id under "GOODS_ID".
 */
package com.beldano.junan.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.activity.GoodsExchangeActivity;
import com.beldano.junan.adapter.IntegralGoodsAdapter;
import com.beldano.junan.base.BaseFragment;
import com.beldano.junan.bean.IntegralBean;
import com.beldano.junan.bean.IntegralGoodsBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.autoview.EmptyView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:积分商城 一个积分范围的商品，点击进入兑换
 */
public class IntegralStoreFragment extends BaseFragment {
    /**
     * Filled by IntegralStoreFragment_ViewBinding from the layout ids recyclerview and
     * refreshlayout.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private IntegralGoodsAdapter mAdapter;
    /**
     * 1-based number of the page last asked for; setData compares it with 1 and with the page
     * count to choose between replacing, appending and stopping.
     */
    private int mPage = 1;
    /**
     * Sent as "size" on every request.
     */
    private int mPageSize = 10;

    /**
     * getGoods reads "RANGE_ID" from these arguments on every request, so the fragment needs them.
     */
    public static IntegralStoreFragment newInstance(String id) {
        IntegralStoreFragment fragment = new IntegralStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RANGE_ID", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new IntegralGoodsAdapter(getActivity());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The cast assumes every item of the adapter is an IntegralBean.
                bundle.putString("GOODS_ID", ((IntegralBean) adapter.getItem(position)).id);
                gotoActivity(GoodsExchangeActivity.class, false, bundle);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getGoods();
    }

    private void getGoods() {
        Map<String, Object> map = new HashMap<>();
        // Read again on each call, so refresh and load-more ask for the same range.
        map.put("rangeId", getArguments().getString("RANGE_ID"));
        map.put("current", mPage);
        map.put("size", mPageSize);
        DataManager.getInstance().billGoods(new DefaultSingleObserver<IntegralGoodsBean>() {
            @Override
            public void onSuccess(IntegralGoodsBean bean) {
                super.onSuccess(bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // Undoes the increment made by load-more so the next load-more asks for the same
                // page again: a failed page 3 returns mPage to 2, while a failed first page leaves
                // it at 1.
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setData(IntegralGoodsBean bean) {
        // An answer without records only stops the running refresh or load-more indicator; the
        // list stays as it is.
        if (bean == null || bean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // Page 1 comes from the first load or a refresh, so its records replace the list instead
        // of being added to it.
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            if (bean.getRecords().size() == 0) {
                // The empty view is set only when the first page has no records.
                mAdapter.setEmptyView(new EmptyView(getActivity()));
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mAdapter.addData(bean.getRecords());
        }
        // Ends load-more at the last page: with getPages() 3 the answer for page 3 ends it, and
        // with 0 pages page 1 already ends it.
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the no-more-data state left by an earlier last page; without it load-more
                // would stay ended after the refresh.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getGoods();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so getGoods sends the next page; onError lowers it
                // again if the request fails.
                ++mPage;
                getGoods();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_layout;
    }
}

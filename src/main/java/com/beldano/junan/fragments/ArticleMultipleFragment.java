/*
 * Lists the articles of one type, ten to a page, in a pull-to-refresh list. initView reads the
 * type from the arguments and builds the list, and initData loads page 1. The refresh and
 * load-more listeners reset or raise mPage before each request. getArticleListData sends current,
 * size and id. setData then either replaces the list, on page 1, or adds to it, and it ends paging
 * once mPage reaches the server's page count. Tapping a row opens ThreeLevelDetailActivity with
 * that article's id.
 */
package com.beldano.junan.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.activity.ThreeLevelDetailActivity;
import com.beldano.junan.adapter.ArticleMultipleAdapter;
import com.beldano.junan.base.BaseFragment;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.ArticleListDataBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.recycleviewdivider.CustomDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

/**
 * One tab of public-safety articles: the articles of the type given to the constructor, paged,
 * each in the text, image or video layout of ArticleMultipleAdapter.
 */
@SuppressLint("ValidFragment")
public class ArticleMultipleFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private String mType;
    private ArticleMultipleAdapter mAdapter;
    private int mPage = 1;
    private int mPageSize = 10;

    /**
     * Fragments need an empty constructor so the system can recreate them; the type then comes
     * back from the saved arguments.
     */
    public ArticleMultipleFragment() {
    }

    /**
     * The type goes into the arguments rather than a field, so it survives recreation and initView
     * can read it back.
     */
    public ArticleMultipleFragment(String mType) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", mType);
        setArguments(bundle);
    }

    @Override
    protected void initView() {
        // Needs arguments that hold TYPE, as the one-argument constructor sets them.
        mType = getArguments().getString("TYPE");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider_f5f5f5_1));
        // Starts with no rows; they arrive through setNewData or addData.
        mAdapter = new ArticleMultipleAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item is cast to ArticleBean, so every row in the adapter must be an
                // ArticleBean.
                bundle.putString("article_id", ((ArticleBean) adapter.getItem(position)).getId());
                gotoActivity(ThreeLevelDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        getArticleListData();
    }

    private void getArticleListData() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + mPage);
        map.put("size", "" + mPageSize);
        map.put("id", mType);
        DataManager.getInstance().getArticleListData(new DefaultSingleObserver<ArticleListDataBean>() {
            @Override
            public void onSuccess(ArticleListDataBean bean) {
                super.onSuccess(bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops whichever spinner is running, the refresh or the load-more one, depending
                // on the page.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // Steps the counter back after a failure: a failed load of page 3 leaves mPage at
                // 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setData(ArticleListDataBean bean) {
        // A null answer or null records only stops the spinner, and mPage is not stepped back.
        if (bean == null || bean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // mPage of 1 or less means a first load or a refresh, so the list is replaced and
        // load-more is turned back on.
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mAdapter.addData(bean.getRecords());
        }
        // Example: with pages 3, reaching mPage 3 ends paging. With pages 0, paging ends on page
        // 1, since 1 >= 0.
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Undoes an earlier finishLoadmoreWithNoMoreData, so load-more works again after a
                // refresh.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getArticleListData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // mPage is raised before the request, so the request asks for the next page.
                ++mPage;
                getArticleListData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_layout;
    }
}

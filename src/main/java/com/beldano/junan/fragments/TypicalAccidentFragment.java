/*
 * Lists the articles of one category in a two-column grid, fetched one page at a time through
 * DataManager. initView takes the category id from the arguments and creates the adapter, which
 * must exist before the first response from initData reaches setData. Pull-to-refresh restarts at
 * page 1 and replaces the list, load-more asks for the following page and appends it, and a
 * failure steps the page back. Tapping an article opens ThreeLevelDetailActivity with only the
 * article id in the bundle.
 */
package com.beldano.junan.fragments;

import android.annotation.SuppressLint;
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
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.activity.ThreeLevelDetailActivity;
import com.beldano.junan.adapter.ThreeLevelAdapter;
import com.beldano.junan.base.BaseFragment;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.ArticleListDataBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.recycleviewdivider.RecycleViewDivider_TypicalAccident;

import java.util.HashMap;
import java.util.Map;

/**
 * The constructor argument supplies the category id; it is saved in arguments, so a fragment
 * re-created by the system through the no-arg constructor keeps it.
 */
@SuppressLint("ValidFragment")
public class TypicalAccidentFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Category id from the "TYPE" argument, sent as the "id" parameter of every request.
     */
    private int mType;
    private ThreeLevelAdapter mAdapter;
    /**
     * Page number shared by refresh, load-more and the error handler. It starts at 1, and the
     * rollback never takes it below 1.
     */
    private int mPage = 1;
    /**
     * Items per page, sent as "size"; never changed.
     */
    private int mPageSize = 10;

    public TypicalAccidentFragment() {
    }

    /**
     * Only the bundle is written here; the mType field stays 0 until initView reads the value back
     * from the arguments.
     */
    public TypicalAccidentFragment(int mType) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", mType);
        setArguments(bundle);
    }

    @Override
    protected void initView() {
        // A missing "TYPE" key gives 0, but getArguments() must not be null, which holds when the
        // int constructor was used.
        mType = getArguments().getInt("TYPE");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getArticleListData();
    }

    private void getArticleListData() {
        // For example, page 3 of category 12 sends current "3", size "10" and id "12".
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + mPage);
        map.put("size", "" + mPageSize);
        map.put("id", "" + mType);

        DataManager.getInstance().getArticleListData(new DefaultSingleObserver<ArticleListDataBean>() {
            @Override
            public void onSuccess(ArticleListDataBean bean) {
                // The base observer's handling runs first, then the body is applied to the list.
                super.onSuccess(bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // mPage is rolled back after a failed load-more, so the following load-more asks
                // for the failed page again.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setData(ArticleListDataBean bean) {
        // When the body or its records are null only the refresh or load-more indicator is finished.
        if (bean == null || bean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // For page 1 the new records replace the list and load-more is re-enabled; later pages are
        // appended instead.
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(bean.getRecords());
        }
        // Reaching or passing the reported page count stops load-more, so a page count of 0 stops
        // it on page 1.
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting the no-more-data flag before reloading page 1 lets load-more run again
                // after an earlier last page.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getArticleListData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The increment comes first, so from page 1 this requests page 2, and a failure
                // returns mPage to 1.
                ++mPage;
                getArticleListData();
            }
        });
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        // The dp values are converted to pixels before the decoration receives them.
        RecycleViewDivider_TypicalAccident decoration = new RecycleViewDivider_TypicalAccident(DensityUtil.dp2px(10), DensityUtil.dp2px(20));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new ThreeLevelAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleBean bean = (ArticleBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // Unlike ThreeTestFragment, no "type" extra is added; only the article id goes to
                // the detail screen.
                bundle.putString("article_id", bean.getId());
                gotoActivity(ThreeLevelDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide the recyclerview and refreshlayout ids bound above.
        return R.layout.fragment_recyclerview_layout;
    }

}

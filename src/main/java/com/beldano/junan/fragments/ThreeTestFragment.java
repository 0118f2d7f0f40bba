/*
 * Shows one category of articles in a two-column grid and pages through them from the server.
 * initView reads the category id from the arguments and builds the grid and adapter, so it must
 * run before initData starts the first request, because setData uses that adapter. Each request
 * sends the page counter mPage. Pull-to-refresh resets it to 1 and load-more raises it by one;
 * page 1 replaces the list and later pages are appended. Tapping an item opens
 * ThreeLevelDetailActivity with the article id and a fixed type of "6".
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
 * The lint check is suppressed because the fragment keeps its constructor taking the type; that
 * constructor puts the type in the arguments, so a system re-creation through the no-arg
 * constructor restores it.
 */
@SuppressLint("ValidFragment")
public class ThreeTestFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Category id read from the arguments in initView and sent as the "id" request parameter.
     */
    private int mType;
    private ThreeLevelAdapter mAdapter;
    /**
     * One-based number of the page being requested. Refresh sets it to 1, load-more raises it
     * before the request, and an error lowers it again.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    public ThreeTestFragment() {
    }

    /**
     * The parameter shadows the field of the same name, and the field is not set here; initView
     * copies the value from the arguments.
     */
    public ThreeTestFragment(int mType) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", mType);
        setArguments(bundle);
    }

    @Override
    protected void initView() {
        // getInt returns 0 when "TYPE" is absent. The arguments bundle itself must exist, which it
        // does after the int constructor.
        mType = getArguments().getInt("TYPE");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getArticleListData();
    }

    private void getArticleListData() {
        // All parameters are sent as strings; for the second page this sends current "2", size
        // "10" and id as the decimal text of mType.
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + mPage);
        map.put("size", "" + mPageSize);
        map.put("id", "" + mType);

        DataManager.getInstance().getArticleListData(new DefaultSingleObserver<ArticleListDataBean>() {
            @Override
            public void onSuccess(ArticleListDataBean bean) {
                super.onSuccess(bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the shared helper finishes whichever of refresh or load-more matches
                // mPage; mPage is then rolled back, so the next load-more asks for that page again.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void setData(ArticleListDataBean bean) {
        // A null body or null records list only stops the refresh or load-more spinner.
        if (bean == null || bean.getRecords() == null) {
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }
        // Page 1 (a first load or a refresh) replaces the whole list and turns load-more back on.
        // Any later page is appended after the existing items.
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(bean.getRecords());
        }
        // The last page, or past it when the server reports zero pages, sets the no-more-data state.
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing the no-more-data state first lets load-more work again after an earlier
                // final page.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getArticleListData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter goes up before the request, so the next page is asked for; after two
                // load-mores from page 1 the request sends current "3".
                ++mPage;
                getArticleListData();
            }
        });
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        // Both spacings are given in dp and converted to pixels for the screen density.
        RecycleViewDivider_TypicalAccident decoration = new RecycleViewDivider_TypicalAccident(DensityUtil.dp2px(10), DensityUtil.dp2px(20));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new ThreeLevelAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding ArticleBean items; the id field is read
                // directly.
                ArticleBean bean = (ArticleBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("article_id", bean.id);
                bundle.putString("type","6");
                gotoActivity(ThreeLevelDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain both ids bound by the annotated fields above.
        return R.layout.fragment_recyclerview_layout;
    }

}

/*
 * Lists volunteer actions in a vertical list with dividers, using pull-to-refresh and load-more
 * paging. Each request carries the current page and page size in a PageModel and shows a loading
 * dialog, which both success and error dismiss. The first page replaces the list and shows an
 * EmptyView when it has no records; later pages are appended. Tapping an action opens
 * VolunteerActionDetailActivity with the action's int id.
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
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.activity.VolunteerActionDetailActivity;
import com.beldano.junan.adapter.VolunteerActionAdapter;
import com.beldano.junan.base.BaseFragment;
import com.beldano.junan.bean.VolunteerAction;
import com.beldano.junan.bean.VolunteerActionBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.PageModel;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.autoview.EmptyView;
import com.beldano.junan.view.widgets.recycleviewdivider.CustomDividerItemDecoration;

@SuppressLint("ValidFragment")
public class VolunteerActionFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private VolunteerActionAdapter mAdapter;
    /**
     * One-based page counter. Refresh resets it to 1, load-more raises it before the request, and
     * a failed request lowers it again unless it is already 1.
     */
    private int mPage = 1;
    /**
     * Sent as the page size on every request.
     */
    private int mPageSize = 10;

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getActionData();
    }

    private void getActionData() {
        // The dialog appears for refreshes and load-mores too, not only the first load, and both
        // callbacks dismiss it.
        showLoadDialog();
        PageModel model = new PageModel();
        // For example, the third page sends current "3" and size "10" as strings.
        model.setCurrent("" + mPage);
        model.setSize("" + mPageSize);
        DataManager.getInstance().getActionData(new DefaultSingleObserver<VolunteerActionBean>() {
            @Override
            public void onSuccess(VolunteerActionBean bean) {
                super.onSuccess(bean);
                // The dialog is dismissed before setData, so it closes even when setData returns
                // early.
                dissLoadDialog();
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                // The page counter is rolled back after an error, so a failed load-more is retried
                // with the same page number.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, model);
    }

    private void setData(VolunteerActionBean bean) {
        // A null body returns at once, leaving the list and the refresh or load-more indicator as
        // they are.
        if (bean == null) {
            return;
        }
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            // The empty view is set only when the first page has no records or a null list.
            if (bean.getRecords() == null || bean.getRecords().size() == 0) {
                mAdapter.setEmptyView(new EmptyView(getActivity()));
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(bean.getRecords());
        }
        // Load-more stops once mPage reaches the reported page count (or it is zero).
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the no-more-data state so load-more is possible again after a refresh.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getActionData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, so from page 2 a load-more asks for page 3.
                ++mPage;
                getActionData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        // Offsets are given in dp and converted to pixels for the screen density.
        itemDecoration.setOffsetLeft(DensityUtil.dp2px(14));
        itemDecoration.setOffsetRight(DensityUtil.dp2px(6));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new VolunteerActionAdapter(getActivity());
        // The click listener is attached before the adapter is set on the list, and items are cast
        // to VolunteerAction.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VolunteerAction action = (VolunteerAction) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The id is passed as an int under "ACTION_ID".
                bundle.putInt("ACTION_ID", action.getId());
                gotoActivity(VolunteerActionDetailActivity.class, false, bundle);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide the recyclerview and refreshlayout ids bound above.
        return R.layout.fragment_recyclerview_layout;
    }
}

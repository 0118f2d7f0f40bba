/*
 * Base for the paged list screens. It sets up a RecyclerView with a divider inside a
 * SmartRefreshLayout and keeps the current page number. Pull-down reloads page 1 and pull-up asks
 * for the next page. Subclasses supply the adapter and implement getData, which builds its
 * parameters from getPageMap and reports back through setData or onLoadError. setData replaces or
 * appends according to mPage, and stops further loading once the last page has arrived.
 */
package com.beldano.junan.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.autoview.EmptyView;
import com.beldano.junan.view.widgets.recycleviewdivider.CustomDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的页面下的列表（消息、学习记录、我的活动、评论点赞收藏、三级教育记录、我的报名、成绩记录和档案）及积分明细、积分订单：
 * 与浏览记录同样的标题、下拉刷新和分页加载。子类设标题、给出 Adapter，并请求一页数据交给 setData。
 */
public abstract class MineListActivity<T> extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * Page number starting at 1, shared by getPageMap, setData and onLoadError; only the refresh
     * and load-more listeners move it, and a failed load rolls it back.
     */
    protected int mPage = 1;
    /**
     * Sent as size with every page request.
     */
    protected int mPageSize = 10;

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * 请求第 mPage 页，成功交给 setData，失败调用 onLoadError
     */
    protected abstract void getData();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider_f5f5f5_10));
        // The adapter must exist before the first getData, because setData writes into mAdapter.
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by an earlier last page, so pulling up works
                // again after the reload.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so getPageMap already carries the new
                // number.
                mPage++;
                getData();
            }
        });
    }

    /**
     * Returns a new map on each call, so a subclass can add its own keys, as MessageListActivity
     * does with msgType.
     */
    protected Map<String, String> getPageMap() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + mPage);
        map.put("size", "" + mPageSize);
        return map;
    }

    /**
     * 第一页替换列表（为空时显示空页面），之后的页追加；到最后一页不再加载
     */
    protected void setData(List<T> records, int pages) {
        if (mPage <= 1) {
            mAdapter.setNewData(records);
            // A null or empty first page shows EmptyView instead of a blank list.
            if (records == null || records.size() == 0) {
                mAdapter.setEmptyView(new EmptyView(this));
            }
            mRefreshLayout.finishRefresh();
            // Load-more is switched back on after every first-page result.
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            // Refresh is switched back on after each further page arrives.
            mRefreshLayout.setEnableRefresh(true);
            if (records != null) {
                mAdapter.addData(records);
            }
        }
        // Example: with pages = 3, once page 3 arrives 3 ≥ 3 and loading stops; pages = 0 also
        // stops it after page 1.
        if (mPage >= pages) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    protected void onLoadError() {
        UIUtils.finishLoadData(mPage, mRefreshLayout);
        // Undoes the increment made by load-more: a failed page 3 leaves mPage at 2, so the next
        // pull asks for page 3 again. A failure on page 1 leaves mPage at 1.
        if (mPage > 1) mPage--;
    }

    /**
     * Only the title back view is wired to this method, so any other id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}

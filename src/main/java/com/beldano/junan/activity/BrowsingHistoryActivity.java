/*
 * Shows the user's browsing history as a paged article list with pull-to-refresh and load-more.
 * initData builds the RecyclerView and adapter, then fetches page 1. The refresh and load-more
 * listeners change mPage and refetch, and setData replaces or appends the returned records
 * depending on mPage. Item child clicks either open the article detail or delete the history entry
 * on the server and then remove that row locally. mPage is the state shared by the request, the
 * success handler and the error handler.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.beldano.junan.adapter.MyDianzanAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.HistoryDataBean;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.recycleviewdivider.CustomDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class BrowsingHistoryActivity extends BaseActivity {


    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * initData creates it in initRecyclerView before its first fetch.
     */
    private MyDianzanAdapter mAdapter;
    /**
     * 1-based page index sent as current; 1 means replace the list, higher means append.
     */
    private int mPage = 1;
    /**
     * Records asked for per page, sent as size.
     */
    private int mPageSize = 10;

    @Override
    public void initView() {
        mTitleText.setText("浏览记录");
    }

    @Override
    public void initData() {
        initRecyclerView();
        getMyHistoryData();
    }

    /**
     * Parameters are sent as strings, e.g. after two load-mores the request carries current=3 and
     * size=10; the result arrives through the observer's callbacks, not as a return value.
     */
    private void getMyHistoryData() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + mPage);
        map.put("size", "" + mPageSize);

        DataManager.getInstance().getMyHistoryData(new DefaultSingleObserver<HistoryDataBean>() {
            @Override
            public void onSuccess(HistoryDataBean data) {
                super.onSuccess(data);

                setData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // On failure the refresh or load-more spinner is stopped, chosen by mPage, and a
                // failed load-more's page is asked for again on the next try.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                if (mPage > 1) mPage--;
            }
        }, map);


    }


    private void setData(HistoryDataBean data) {
        // A null body or null record list leaves the rows as they are.
        if (data == null || data.getRecords() == null) {
            return;
        }

        // Page 1 (first load or refresh) replaces the rows and stops the refresh spinner; later
        // pages stop the load-more spinner and are appended.
        if (mPage <= 1) {
            mAdapter.setNewData(data.getRecords());
            int listDatas = data.getRecords() == null ? 0 : data.getRecords().size();

            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(data.getRecords());
        }
        // Paging ends on the last page, or at once when there is no page at all.
        if (mPage >= data.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears a no-more-data state left by an earlier last page before starting again
                // from page 1.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getMyHistoryData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                mPage++;
                getMyHistoryData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider_f5f5f5_10);
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new MyDianzanAdapter(this,null);
        mRecyclerView.setAdapter(mAdapter);
        // Child views are told apart by id: the content area opens the detail, and the three
        // right_* ids all delete the entry.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content:
                        Bundle bundle=new Bundle();
                        // The detail screen receives the value of getArttileId under the key
                        // article_id.
                        bundle.putString("article_id",((ArticleBean)adapter.getItem(position)).getArttileId());
                        gotoActivity(ThreeLevelDetailActivity.class,false,bundle);
                        break;
                    case R.id.right_video:
                    case R.id.right_simple:
                    case R.id.right_multiple:
                        deleteHistoryData(adapter,position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void deleteHistoryData(BaseQuickAdapter adapter, int position) {
        // The item is read before the request, so the callbacks remove that same object even if
        // positions shift in the meantime.
        ArticleBean item = (ArticleBean) adapter.getItem(position);
        DataManager.getInstance().deleteHistoryData(new DefaultSingleObserver<Object>(){
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.showToast("删除成功");
                UIUtils.removeItem(adapter, item);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The error path still treats the delete as done when the shared ApiException
                // instance reports success, and then shows the same toast and removes the row.
                if(ApiException.getInstance().isSuccess()){
                    ToastUtil.showToast("删除成功");
                    UIUtils.removeItem(adapter, item);
                }

            }
        },item.getId());
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        // Only the back button is bound to this method, and it closes the screen.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }
}

/*
 * Shows browsing history as a paged list grouped under day headers. Each fetched page of
 * ArticleBean records becomes SectionMultipleItem rows, with a header row inserted wherever the
 * yyyy-MM-dd day of createTime changes. Page 1 goes through parseNewData and replaces the
 * adapter's rows. Later pages go through parseData, which compares against the last row already
 * shown, and are appended. Refresh resets mPage to 1, load-more increments it, and a failed
 * request steps it back.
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
import com.beldano.junan.adapter.BrowsingHistoryAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.HistoryDataBean;
import com.beldano.junan.bean.SectionMultipleItem;
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.RxTimeTool;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.recycleviewdivider.CustomDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowsingHistoryNewActivity extends BaseActivity {


    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Holds header rows and article rows in one list; header rows carry the day string in header,
     * and article rows carry their ArticleBean.
     */
    private BrowsingHistoryAdapter mAdapter;

    /**
     * 1-based page index; 1 means rebuild the list, higher means append.
     */
    private int mPage = 1;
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

    private void getMyHistoryData() {
        Map<String, String> map = new HashMap<>();
        // e.g. after two load-mores the request sends current=3 and size=10.
        map.put("current", "" + mPage);
        map.put("size", "" + mPageSize);

        DataManager.getInstance().getMyHistoryData(new DefaultSingleObserver<HistoryDataBean>() {
            @Override
            public void onSuccess(HistoryDataBean data) {
                super.onSuccess(data);

                setNewData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Stops the spinner for the current mode; a failed load more's page is asked for
                // again on the next try.
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // e.g. a load-more of page 3 fails: mPage goes back to 2, so the next load-more
                // asks for 3 again.
                if (mPage > 1) mPage--;
            }
        }, map);


    }


    /**
     * Page 1 rebuilds the list with a header before its first item. Later pages go through
     * parseData so a header is not repeated when the new page starts on the same day.
     */
    private void setNewData(HistoryDataBean data) {
        if (data == null || data.getRecords() == null) {
            // An unusable response only stops the spinner, keeping both the rows and mPage as they
            // are.
            UIUtils.finishLoadData(mPage, mRefreshLayout);
            return;
        }

        if (mPage <= 1) {
            // e.g. records on days A, A, B become header A, article, article, header B, article.
            List<SectionMultipleItem> newList = parseNewData(data.getRecords());

            mAdapter.setNewData(newList);
            int listDatas = data.getRecords() == null ? 0 : data.getRecords().size();

            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            // The rows to append depend on the adapter's current last row, so they are built
            // before addData changes it.
            List<SectionMultipleItem> newList = parseData(data.getRecords());
            mAdapter.addData(newList);
        }
        // No more data is shown on the last page, or at once when there is no page at all.
        if (mPage >= data.getPages()) {
            // e.g. with pages = 2, loading page 2 puts load-more into the no-more-data state.
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }


    /**
     * Builds rows for an appended page. The first item is compared with the last row already in
     * the adapter; with no row there yet (an empty first page) it starts with a header.
     */
    private List<SectionMultipleItem> parseData(List<ArticleBean> data) {
        // e.g. if the list ends with an article of day B and the new page holds days B and C, the
        // result is article, header C, article, with no second header for B.
        List<SectionMultipleItem> newList = new ArrayList<>();
        if (data == null || data.size() == 0)
            return newList;
        if (mAdapter.getData().isEmpty())
            return parseNewData(data);
        for (int i = 0; i < data.size(); i++) {
            ArticleBean articleBean = data.get(i);
            if(i == 0){
                //第一个要判断上个加载的数据的最后一个与这个数据是否需要添加时间（最后一行可能是日期头）
                SectionMultipleItem last = mAdapter.getData().get(mAdapter.getData().size()-1);
                // A header row supplies its own day string, and an article row's day is formatted
                // from its createTime, so both sides of the compare are the same yyyy-MM-dd text.
                String dataPre = last.isHeader ? last.header : RxTimeTool.milliseconds2String(last.getArticleBean().getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));
                String dataNow = RxTimeTool.milliseconds2String(articleBean.getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));
                if (!dataNow.equals(dataPre)) {
                    //日期不同，添加日期分组头
                    newList.add(new SectionMultipleItem(true, dataNow));
                }
                newList.add(new SectionMultipleItem(articleBean.getItemType(),articleBean));
                continue;
            }
            // From the second record on, each is compared with the record just before it in the
            // same page.
            String dataNow = RxTimeTool.milliseconds2String(articleBean.getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));
            String dataPre = RxTimeTool.milliseconds2String(data.get(i - 1).getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));
            LogUtil.e("tea","dataPre:"+dataPre+"------"+"dataNow:"+dataNow);
            if (!dataNow.equals(dataPre)) {
                //日期不同，添加日期分组头
                newList.add(new SectionMultipleItem(true, dataNow));
            }
            newList.add(new SectionMultipleItem(articleBean.getItemType(), articleBean));
        }
        return newList;
    }

    /**
     * Builds rows for a fresh list: the first record always gets a header, and each later one gets
     * a header only when its day differs from the previous record's. Null or empty input yields an
     * empty list, which clears the adapter on page 1.
     */
    private List<SectionMultipleItem> parseNewData(List<ArticleBean> data) {
        List<SectionMultipleItem> newList = new ArrayList<>();
        if (data == null || data.size() == 0)
            return newList;
        for (int i = 0; i < data.size(); i++) {
            ArticleBean articleBean = data.get(i);
            if(i == 0){
                String dataNow = RxTimeTool.milliseconds2String(articleBean.getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));
               SectionMultipleItem section = new SectionMultipleItem(true, dataNow);
                newList.add(section);
                SectionMultipleItem articleSection = new SectionMultipleItem(articleBean.getItemType(),articleBean);
                newList.add(articleSection);
                continue;
            }
            String dataNow = RxTimeTool.milliseconds2String(articleBean.getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));
            String dataPre = RxTimeTool.milliseconds2String(data.get(i - 1).getCreateTime(),new SimpleDateFormat("yyyy-MM-dd"));
            LogUtil.e("tea","dataPre:"+dataPre+"------"+"dataNow:"+dataNow);
            if (!dataNow.equals(dataPre)) {
                //日期不同，添加日期分组头
                newList.add(new SectionMultipleItem(true, dataNow));
            }
            newList.add(new SectionMultipleItem(articleBean.getItemType(), articleBean));
        }
        return newList;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears an earlier no-more-data state so load-more works again after the refresh.
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                getMyHistoryData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request; onError steps it back on failure.
                mPage++;
                getMyHistoryData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider_f4f4f4_5);
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new BrowsingHistoryAdapter(this, R.layout.layout_browsing_history_header,null);


        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are told apart by view id: content opens the article detail, and the
                // three right_* ids delete the history entry.
                switch (view.getId()) {
                    case R.id.content:
                        SectionMultipleItem sectionMultipleItem = (SectionMultipleItem) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        // The detail screen receives the value of getArttileId under the key
                        // article_id.
                        bundle.putString("article_id", sectionMultipleItem.getArticleBean().getArttileId());
                        gotoActivity(ThreeLevelDetailActivity.class, false, bundle);
                        break;
                    case R.id.right_video:
                    case R.id.right_simple:
                    case R.id.right_multiple:
                        deleteHistoryData(adapter, position);
                        break;
                    default:
                        break;
                }
            }
        });



    }

    private void deleteHistoryData(BaseQuickAdapter adapter, int position) {
        // The row object is captured before the request, so the callbacks remove that same row
        // even if positions change in the meantime.
        SectionMultipleItem sectionMultipleItem = (SectionMultipleItem) adapter.getItem(position);
        ArticleBean articleBean = sectionMultipleItem.getArticleBean();
        DataManager.getInstance().deleteHistoryData(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.showToast("删除成功");
                UIUtils.removeItem(adapter, sectionMultipleItem);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error path also treats the delete as done when the shared ApiException
                // instance reports success.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("删除成功");
                    UIUtils.removeItem(adapter, sectionMultipleItem);
                }
            }
        }, articleBean.getId());
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        // Only the back button is bound here, and it closes the screen.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }
}

/*
 * Lists the user's certificate sign-ups page by page through MineListActivity and opens
 * BmMineDetailActivity for a chosen record. Taps come from child views inside a row rather than
 * from the row itself, and the record's id travels under BmMineDetailActivity.ARTICLE_ID.
 */
package com.beldano.junan.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.adapter.MineBmContestAdapter;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.ArticleListDataBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;

/**
 * 我的报名：考证报名记录和状态，点击查看报名详情
 */
public class MineBmActivity extends MineListActivity<ArticleBean> {

    @Override
    public void initView() {
        mTitleText.setText("我的报名");
    }

    @Override
    protected BaseQuickAdapter<ArticleBean, BaseViewHolder> createAdapter() {
        MineBmContestAdapter adapter = new MineBmContestAdapter(this);
        // Fires only for child views that MineBmContestAdapter registers as clickable; a tap
        // elsewhere on the row does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MineBmActivity.this, BmMineDetailActivity.class);
                // The id is taken from the ArticleBean at the tapped position.
                intent.putExtra(BmMineDetailActivity.ARTICLE_ID, ((ArticleBean) adapter.getItem(position)).getId());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected void getData() {
        // Sends the current page and page size from getPageMap; the result's records and total
        // page count drive setData.
        DataManager.getInstance().getMineBmData(new DefaultSingleObserver<ArticleListDataBean>() {
            @Override
            public void onSuccess(ArticleListDataBean bean) {
                super.onSuccess(bean);
                setData(bean.getRecords(), bean.getPages());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadError();
            }
        }, getPageMap());
    }
}

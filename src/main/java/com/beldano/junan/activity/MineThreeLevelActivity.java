/*
 * Lists the user's three-level education records page by page through MineListActivity and opens
 * ThreeLevelDetailActivity for the tapped record's article. LearnRecordActivity extends this class
 * and keeps its adapter and click handling, overriding only the title and the data request, so
 * changes here reach both screens.
 */
package com.beldano.junan.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.adapter.MineThreeLevelAdapter;
import com.beldano.junan.bean.LevelBean;
import com.beldano.junan.bean.ThreeDataBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;

/**
 * 三级教育记录：看过的视频、观看时长和是否看完，点击打开文章
 */
public class MineThreeLevelActivity extends MineListActivity<LevelBean> {

    @Override
    public void initView() {
        mTitleText.setText("三级教育记录");
    }

    @Override
    protected BaseQuickAdapter<LevelBean, BaseViewHolder> createAdapter() {
        MineThreeLevelAdapter adapter = new MineThreeLevelAdapter(this);
        // Reacts only to child views MineThreeLevelAdapter registers as clickable, and passes the
        // record's articleId rather than a record id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MineThreeLevelActivity.this, ThreeLevelDetailActivity.class);
                intent.putExtra(ThreeLevelDetailActivity.ARTICLE_ID, ((LevelBean) adapter.getItem(position)).articleId);
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected void getData() {
        // Page parameters come from getPageMap; records and total pages go to setData, and
        // failures go to onLoadError so the page number rolls back.
        DataManager.getInstance().getThreeLevelRr(new DefaultSingleObserver<ThreeDataBean>() {
            @Override
            public void onSuccess(ThreeDataBean bean) {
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

/*
 * Shows the user's points records page by page, under a header that displays the usable balance.
 * createAdapter inflates the header and keeps its balance view. getData refreshes that balance
 * only when loading the first page, then fetches the record page.
 */
package com.beldano.junan.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.adapter.IntegralRecordAdapter;
import com.beldano.junan.bean.IntegralBean;
import com.beldano.junan.bean.IntegralRecordBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.PageModel;

/**
 * Description:我的积分：可用积分和积分明细（签到、答题所得，兑换所用）
 */
public class MyIntegralActivity extends MineListActivity<IntegralBean> {

    private TextView mUsable;

    @Override
    public void initView() {
        mTitleText.setText("我的积分");
    }

    @Override
    protected BaseQuickAdapter<IntegralBean, BaseViewHolder> createAdapter() {
        IntegralRecordAdapter adapter = new IntegralRecordAdapter();
        View header = View.inflate(this, R.layout.layout_my_integral_head, null);
        // Assigned here, so the adapter must be created before billUsable's result arrives.
        mUsable = header.findViewById(R.id.tv_usable_integral);
        adapter.addHeaderView(header);
        return adapter;
    }

    /** 第一页（打开和下拉刷新）时同时刷新可用积分 */
    @Override
    protected void getData() {
        // Pages after the first skip the balance call; an mPage of 0 or 1 both count as the first
        // page.
        if (mPage <= 1) {
            billUsable();
        }
        PageModel model = new PageModel();
        model.setCurrent("" + mPage);
        model.setSize("" + mPageSize);
        DataManager.getInstance().getIntegralRecordData(new DefaultSingleObserver<IntegralRecordBean>() {
            @Override
            public void onSuccess(IntegralRecordBean bean) {
                super.onSuccess(bean);
                setData(bean.getRecords(), bean.getPages());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadError();
            }
        }, model);
    }

    private void billUsable() {
        // There is no error override, so a failed call leaves the previous balance text in place.
        DataManager.getInstance().billUsable(new DefaultSingleObserver<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean bean) {
                super.onSuccess(bean);
                // Concatenating with "" turns bean.usable into text for setText.
                mUsable.setText("" + bean.usable);
            }
        });
    }
}

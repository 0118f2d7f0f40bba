/*
 * Lists the volunteer actions the user signed up for, one server page at a time, and opens the
 * detail screen for a tapped entry. The base list activity supplies mPage, mPageSize, the title
 * view and the setData and onLoadError callbacks. This class only builds the adapter and fetches a
 * page.
 */
package com.beldano.junan.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.adapter.VolunteerActionAdapter;
import com.beldano.junan.bean.MyVolunteerActionBean;
import com.beldano.junan.bean.VolunteerAction;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.PageModel;

/**
 * 我的活动：报名过的志愿活动，点击打开活动详情
 */
public class MyActionActivity extends MineListActivity<VolunteerAction> {

    @Override
    public void initView() {
        mTitleText.setText("我的活动");
    }

    @Override
    protected BaseQuickAdapter<VolunteerAction, BaseViewHolder> createAdapter() {
        VolunteerActionAdapter adapter = new VolunteerActionAdapter(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyActionActivity.this, VolunteerActionDetailActivity.class);
                // Only the action id is passed to the detail screen, under the key "ACTION_ID".
                intent.putExtra("ACTION_ID", ((VolunteerAction) adapter.getItem(position)).getId());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected void getData() {
        PageModel model = new PageModel();
        // PageModel carries the page number and size as strings, so both ints are turned into
        // text: page 2 with size 10 becomes "2" and "10".
        model.setCurrent("" + mPage);
        model.setSize("" + mPageSize);
        DataManager.getInstance().getMyActionData(new DefaultSingleObserver<MyVolunteerActionBean>() {
            @Override
            public void onSuccess(MyVolunteerActionBean bean) {
                super.onSuccess(bean);
                // Passes the total page count along with this page's records.
                setData(bean.getRecords(), bean.getPages());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the default observer handling, the failure is reported to the base class
                // through onLoadError.
                onLoadError();
            }
        }, model);
    }
}

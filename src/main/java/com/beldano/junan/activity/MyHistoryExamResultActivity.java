/*
 * Pages through the user's exam results from one of two endpoints, picked once in initView from
 * the "type" extra. A passed result can show its certificate image in a popup. getData shares one
 * observer between both endpoints. getCertImg runs a separate request behind a loading dialog and
 * opens the popup only when an image comes back.
 */
package com.beldano.junan.activity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.adapter.MineKsAdapter;
import com.beldano.junan.bean.HistoryResultBean;
import com.beldano.junan.bean.HistoryResultData;
import com.beldano.junan.bean.VolunteerActionDetailBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.view.LookCerifitWindow;

/**
 * 成绩记录（getHistoryResult），extra "type" 为 "archive" 时为成绩档案（getExamRr）；合格的可查看证书。
 */
public class MyHistoryExamResultActivity extends MineListActivity<HistoryResultData> {

    /**
     * Created once in initView and reused for every certificate shown; it is anchored under the
     * title.
     */
    private LookCerifitWindow mLookCerifitWindow;
    private boolean isArchive;

    @Override
    public void initView() {
        // Only the exact string "archive" selects the archive list. A missing or different value
        // gives the result list.
        isArchive = "archive".equals(getIntent().getStringExtra("type"));
        mTitleText.setText(isArchive ? "成绩档案" : "成绩记录");
        mLookCerifitWindow = new LookCerifitWindow(this);
    }

    @Override
    protected BaseQuickAdapter<HistoryResultData, BaseViewHolder> createAdapter() {
        MineKsAdapter adapter = new MineKsAdapter(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryResultData data = (HistoryResultData) adapter.getItem(position);
                // Both conditions must hold: the tap is on the tv_go_competition view and isPass
                // is the string "1". Any other case does nothing.
                if (view.getId() == R.id.tv_go_competition && "1".equals(data.isPass)) {
                    getCertImg(data.id);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void getData() {
        DefaultSingleObserver<HistoryResultBean> observer = new DefaultSingleObserver<HistoryResultBean>() {
            @Override
            public void onSuccess(HistoryResultBean bean) {
                super.onSuccess(bean);
                setData(bean.getRecords(), bean.getPages());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadError();
            }
        };
        if (isArchive) {
            DataManager.getInstance().getExamRr(observer, getPageMap());
        } else {
            DataManager.getInstance().getHistoryResult(observer, getPageMap());
        }
    }

    private void getCertImg(String id) {
        // The loading dialog is dismissed on both success and error, so each showLoadDialog call
        // is matched.
        showLoadDialog();
        DataManager.getInstance().getCertImg(new DefaultSingleObserver<VolunteerActionDetailBean>() {
            @Override
            public void onSuccess(VolunteerActionDetailBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                // A null or empty certImg leaves the popup closed and shows no message.
                if (!TextUtils.isEmpty(bean.certImg)) {
                    mLookCerifitWindow.setImgs(bean.certImg);
                    mLookCerifitWindow.showAsDropDown(mTitleText);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, id);
    }
}

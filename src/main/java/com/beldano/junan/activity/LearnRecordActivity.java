/*
 * Reuses MineThreeLevelActivity's adapter, item-child click and paging, but overrides the title
 * and the list request so pages come from getReadTimeList. A second, independent request started
 * in initView fills the title bar's right-hand text, so the total and the first list page can
 * arrive in either order.
 */
package com.beldano.junan.activity;

import android.view.View;
import android.widget.TextView;

import com.beldano.junan.R;
import com.beldano.junan.bean.LearnInfoRecordBean;
import com.beldano.junan.bean.LearnRecordBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.UIUtils;

/**
 * 学习记录：标题右侧为累计学习时长，列表为每篇文章的阅读时长，点击打开文章
 */
public class LearnRecordActivity extends MineThreeLevelActivity {

    @Override
    public void initView() {
        mTitleText.setText("学习记录");
        // Only success is handled here; on failure DefaultSingleObserver's own handling runs and
        // the right-hand text is not touched.
        DataManager.getInstance().getReadTimeInfo(new DefaultSingleObserver<LearnInfoRecordBean>() {
            @Override
            public void onSuccess(LearnInfoRecordBean bean) {
                super.onSuccess(bean);
                // tv_title_right is looked up and made visible only after the total has arrived.
                TextView rightText = findViewById(R.id.tv_title_right);
                rightText.setVisibility(View.VISIBLE);
                rightText.setText("共" + UIUtils.getLearnTime(bean.leaningTime) + "分钟");
            }
        });
    }

    @Override
    protected void getData() {
        // Same paging contract as the parent: getPageMap supplies current and size, records and
        // total pages go to setData, and failures go to onLoadError so the page number rolls back.
        DataManager.getInstance().getReadTimeList(new DefaultSingleObserver<LearnRecordBean>() {
            @Override
            public void onSuccess(LearnRecordBean bean) {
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

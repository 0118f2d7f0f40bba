/*
 * Lists rankings page by page in a RecyclerView, pulling ten records per request from one of four
 * ranking endpoints chosen by the id of the option picked in a dialog. The refresh and load-more
 * gestures of the SmartRefreshLayout, plus a new choice in the dialog, all end in getRank, which
 * reads the shared mPage and mRankTypeId at call time. Page 1 replaces the adapter's list while
 * later pages append, and the last page marks the list as having no more data until the next
 * refresh.
 */
package com.beldano.junan.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.adapter.ExamResultRankAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.UserIntegralRankBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.PageModel;
import com.beldano.junan.utils.DialogUtils;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.recycleviewdivider.CustomDividerItemDecoration;

/**
 * The ranking list screen. A dialog switches the ranking type, which loads that ranking.
 */
public class ExamResultRankActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rank_type)
    TextView mRankType;
    private ExamResultRankAdapter mAdapter;
    //所选排行的弹框选项id，默认个人排行
    private int mRankTypeId = R.id.tv_rank_geren;
    /**
     * 1-based number of the page being requested; load-more increments it before calling getRank
     * and a failed request rolls it back.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result_rank;
    }

    @Override
    public void initView() {
        mTitleText.setText("排行榜");
    }

    @Override
    public void initData() {
        initRecyclerView();
        // The first request fetches page 1 of the default individual ranking.
        getRank();
    }

    private void getRank() {
        PageModel pageModel = new PageModel();
        pageModel.setCurrent(mPage + "");
        // Fixed page size of 10 records.
        pageModel.setSize("10");
        DefaultSingleObserver<UserIntegralRankBean> observer = new DefaultSingleObserver<UserIntegralRankBean>() {
            @Override
            public void onSuccess(UserIntegralRankBean bean) {
                super.onSuccess(bean);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // Page 1 replaces whatever ranking was shown before, which is what clears the old
                // list when the type changes.
                if (mPage <= 1) {
                    mAdapter.setNewData(bean.getRecords());
                } else {
                    mAdapter.addData(bean.getRecords());
                }
                // E.g. with getPages() of 3, the response for page 3 marks the footer as having no
                // more data, so load-more stops until a refresh resets it.
                if (mPage >= bean.getPages()) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
                // Undoes the load-more increment: a failed page 3 sets mPage back to 2, so the
                // next load-more asks for page 3 again; page 1 is never lowered.
                if (mPage > 1) mPage--;
            }
        };
        // Department and enterprise share the company endpoint, street and community have their
        // own, and any other id, including the default individual option, uses the user ranking.
        switch (mRankTypeId) {
            case R.id.tv_rank_bumen:
            case R.id.tv_rank_qiye:
                DataManager.getInstance().getCompanyRank(observer, pageModel);
                break;
            case R.id.tv_rank_jiedao:
                DataManager.getInstance().getStreetRank(observer, pageModel);
                break;
            case R.id.tv_rank_shequ:
                DataManager.getInstance().getCommunityRank(observer, pageModel);
                break;
            default:
                DataManager.getInstance().getUserRank(observer, pageModel);
                break;
        }
    }

    private void refresh() {
        mPage = 1;
        // Clears the no-more-data state left by the previous type's last page; otherwise load-more
        // would stay disabled for the new list.
        mRefreshLayout.resetNoMoreData();
        getRank();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_divider_dddddd_1);
        customDividerItemDecoration.setOffsetLeft(DensityUtil.dp2px(17));
        customDividerItemDecoration.setOffsetRight(DensityUtil.dp2px(17));
        mRecyclerView.addItemDecoration(customDividerItemDecoration);

        mAdapter = new ExamResultRankAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPage++;
                getRank();
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_rank_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_rank_type:
                showRankTypeDialog();
                break;
        }
    }

    private void showRankTypeDialog() {
        // Swaps the arrow icon while the dialog is open; it is switched back only after an option
        // is clicked.
        UIUtils.changeTextViewIcon(mRankType, R.mipmap.sanjiao_bottom, 2);
        DialogUtils.showRankTypeDialog(this, new DialogUtils.OnClickDialogListener() {
            @Override
            public void onClick(View view) {
                // The choice is stored before refresh() so that getRank picks the endpoint for the
                // new type.
                mRankTypeId = view.getId();
                refresh();
                switch (view.getId()) {
                    case R.id.tv_rank_bumen:
                        mRankType.setText("部门排行");
                        break;
                    case R.id.tv_rank_geren:
                        mRankType.setText("个人排行");
                        break;
                    case R.id.tv_rank_jiedao:
                        mRankType.setText("街道排行");
                        break;
                    case R.id.tv_rank_qiye:
                        mRankType.setText("企业排行");
                        break;
                    case R.id.tv_rank_shequ:
                        mRankType.setText("社区排行");
                        break;
                }
                UIUtils.changeTextViewIcon(mRankType, R.mipmap.sanjiao_top, 2);
            }
        });
    }

}

/*
 * Shows practice exams in a paged two-column grid under a header image, and opens TestActivity
 * with the chosen exam and a practice mode picked in a bottom popup. Pages of size 10 are
 * requested with the 1-based current page: refresh resets it to 1 and replaces the rows, load-more
 * raises it and appends. Each result passes through finishLoadData to end the matching refresh or
 * load-more animation, then through setData. Tapping a row's button stores the exam in
 * selectedData and shows the popup, which is built once and reused; its confirm button reads
 * selectedData and type when pressed.
 */
package com.beldano.junan.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.activity.TestActivity;
import com.beldano.junan.adapter.PracticeExamAdapter;
import com.beldano.junan.base.BaseFragment;
import com.beldano.junan.bean.KnowledgeContestBean;
import com.beldano.junan.bean.KnowledgeContestData;
import com.beldano.junan.common.utils.GlideUtils;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.view.widgets.PhotoPopupWindow;
import com.beldano.junan.view.widgets.recycleviewdivider.RecycleViewDivider_StartExam;

import java.util.HashMap;
import java.util.Map;

public class KonwleagePracticeFragment extends BaseFragment {


    @BindView(R.id.view_divider_10)
    View mDividerView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private PracticeExamAdapter mAdapter;
    private ImageView iv_knowledge;
    /**
     * When true the loading dialog is skipped; refresh and load-more set it and nothing resets it,
     * so only the first load shows the dialog.
     */
    private boolean isRefresh;
    /**
     * Practice mode sent to TestActivity as "1" or "2"; it is not reset when the popup reopens, so
     * the last choice carries over.
     */
    private int type = 1;

    private PhotoPopupWindow mPracticeWindow;
    /**
     * Popup content view; null means the popup has not been built yet.
     */
    private View view;
    private ImageView ivPopClose;
    private LinearLayout llPracticeType1;
    private LinearLayout llPracticeType2;
    private TextView tvPracticeType1;
    private TextView tvPracticeType2;
    private TextView btnPracticeSure;
    // exam the popup was last opened for; the popup view is reused
    private KnowledgeContestData selectedData;
    /**
     * 1-based page number sent as current; size is the page length.
     */
    private int current = 1;
    private int size = 10;

    @Override
    public void initView() {
        this.mDividerView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        this.mRefreshLayout.setEnableLoadmore(true);
        initRecyclerView();
        getKnowledgePracticeList();
    }

    /**
     * On page 1 it ends a refresh and re-enables load-more; on later pages it ends the load-more
     * and re-enables refresh.
     */
    private void finishLoadData() {
        if (current <= 1) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
        }
    }

    private void getKnowledgePracticeList() {
        Map<String, String> map = new HashMap<>();
        map.put("current", current + "");
        map.put("size", size + "");

        if (!isRefresh) showLoadDialog();
        DataManager.getInstance().getKnowledgePracticeList(new DefaultSingleObserver<KnowledgeContestBean>() {

            @Override
            public void onSuccess(KnowledgeContestBean knowledgeContestBean) {
                super.onSuccess(knowledgeContestBean);
                dissLoadDialog();
                // finishLoadData runs before setData, so setData can still mark the end of the
                // data afterwards.
                finishLoadData();
                setData(knowledgeContestBean);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                finishLoadData();
                // finishLoadData runs first, while current still names the failed page. Example:
                // page 3 fails, finishLoadmore ends the animation, then current drops to 2 and the
                // next load-more asks for 3 again.
                if (current > 1) current--;
                mRefreshLayout.finishRefresh();
            }
        }, map);
    }

    private void setData(KnowledgeContestBean knowledgeContestBean) {
        if (knowledgeContestBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(knowledgeContestBean.getImg())) {
            GlideUtils.getInstances().loadNormalImg(getContext(), iv_knowledge, knowledgeContestBean.getImg());
        }
        // Page 1 replaces all rows; any later page is appended.
        if (current == 1) {
            mAdapter.setNewData(knowledgeContestBean.getList());
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(knowledgeContestBean.getList());
        }
        // A null or empty page stops further load-more, even on page 1; the next refresh clears
        // this with resetNoMoreData.
        if (knowledgeContestBean.getList() == null || knowledgeContestBean.getList().size() == 0) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The no-more-data state is cleared before going back to page 1, so load-more
                // works again after a refresh.
                mRefreshLayout.resetNoMoreData();
                isRefresh = true;
                current = 1;
                getKnowledgePracticeList();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // current is raised before the request and lowered again on error, so a failed
                // page is asked for again next time.
                current++;
                isRefresh = true;
                getKnowledgePracticeList();
            }
        });
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider_StartExam(getActivity()));
        mAdapter = new PracticeExamAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        initHeaderView();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click, which here can only be tv_start_exam since the other button is
                // hidden, opens the popup for that row's exam.
                final KnowledgeContestData knowledgeContestData = (KnowledgeContestData) adapter.getItem(
                        position);
                showPracticeTypeWindow(knowledgeContestData);
            }
        });

    }

    private void initHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.layout_knowledge_contest_head_view, null);
        iv_knowledge = headerView.findViewById(R.id.iv_knowledge);

        mAdapter.addHeaderView(headerView);
    }

    /**
     * Builds the popup view and listeners on the first call only; later calls just show it again.
     * The listeners read selectedData rather than capturing data, so they act on the exam from the
     * latest call.
     */
    public void showPracticeTypeWindow(final KnowledgeContestData data) {
        selectedData = data;
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.practice_popwindow_view, null);
            this.ivPopClose = view.findViewById(R.id.iv_practice_close);
            this.llPracticeType1 = view.findViewById(R.id.ll_practice_type_1);
            this.llPracticeType2 = view.findViewById(R.id.ll_practice_type_2);
            this.tvPracticeType1 = view.findViewById(R.id.tv_practice_type_1);
            this.tvPracticeType2 = view.findViewById(R.id.tv_practice_type_2);
            this.btnPracticeSure = view.findViewById(R.id.btn_practice_sure);
            ivPopClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Close hides the popup only when it is showing; selectedData and type are
                    // kept.
                    if (mPracticeWindow != null && mPracticeWindow.isShowing())
                        mPracticeWindow.dismiss();
                }
            });
            llPracticeType1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type = 1;
                    // The chosen mode is shown in red on a selected background, the other in black
                    // on an unselected one.
                    tvPracticeType1.setTextColor(Color.parseColor("#FF0000"));
                    tvPracticeType2.setTextColor(Color.parseColor("#000000"));
                    llPracticeType1.setBackgroundResource(R.drawable.bg_practice_select);
                    llPracticeType2.setBackgroundResource(R.drawable.bg_practice_unselect);
                }
            });
            llPracticeType2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type = 2;
                    tvPracticeType1.setTextColor(Color.parseColor("#000000"));
                    tvPracticeType2.setTextColor(Color.parseColor("#FF0000"));
                    llPracticeType1.setBackgroundResource(R.drawable.bg_practice_unselect);
                    llPracticeType2.setBackgroundResource(R.drawable.bg_practice_select);

                }
            });
            btnPracticeSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // exam_id comes from selectedData and type is sent as a string, e.g. type 2
                    // becomes "2".
                    bundle.putString("exam_id", selectedData.getId());
                    bundle.putString("type", type+"");
                    gotoActivity(TestActivity.class, false, bundle);
                    if (mPracticeWindow != null && mPracticeWindow.isShowing())
                        mPracticeWindow.dismiss();
                }
            });
            mPracticeWindow = new PhotoPopupWindow(getActivity()).bindView(view);
            // The popup is anchored to mDividerView at the bottom of the screen with no offset.
            mPracticeWindow.showAtLocation(mDividerView, Gravity.BOTTOM, 0, 0);
        } else {
            mPracticeWindow.showAtLocation(mDividerView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kownleage_1;
    }
}

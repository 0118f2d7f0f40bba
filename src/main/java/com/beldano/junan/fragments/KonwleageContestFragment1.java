/*
 * Shows the knowledge contest list under a header image and opens TestActivity for a chosen
 * contest, first showing a notice dialog unless the user has asked not to see it again. initData
 * builds the list and header, then fires two independent requests: one stores the notice rule
 * text, the other fills the header image and replaces the adapter's rows. Pull-to-refresh repeats
 * only the contest list request, and load-more is turned off. The notice flag lives in ShareUtil
 * under a key built from the stored user id.
 */
package com.beldano.junan.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.activity.TestActivity;
import com.beldano.junan.adapter.KnowledgeContestAdapter;
import com.beldano.junan.base.BaseFragment;
import com.beldano.junan.bean.KnowledgeContestBean;
import com.beldano.junan.bean.KnowledgeContestData;
import com.beldano.junan.bean.NoticeBean;
import com.beldano.junan.common.utils.GlideUtils;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.DialogUtils;
import com.beldano.junan.utils.ShareUtil;
import com.beldano.junan.view.widgets.recycleviewdivider.CustomDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class KonwleageContestFragment1 extends BaseFragment {


    @BindView(R.id.view_divider_10)
    View mDividerView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private KnowledgeContestAdapter mAdapter;
    /**
     * Header image view, found in initHeaderView and filled in setData; null until the header is
     * inflated.
     */
    private ImageView iv_knowledge;

    @Override
    public void initView() {
        this.mDividerView.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The list request has no paging parameters and its result replaces all rows, so only
        // refresh is offered.
        this.mRefreshLayout.setEnableLoadmore(false);
        // The recycler view and header must exist before the requests, since their callbacks use
        // mAdapter and iv_knowledge.
        initRecyclerView();
        getNoticeRule();
        getKnowledgeContestList();
    }

    /**
     * Rule text for the notice dialog; it stays null until getNoticeRule succeeds, and keeps its
     * old value if that request fails.
     */
    private String noticeStr;

    private void getNoticeRule() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "9");
        DataManager.getInstance().getNoticeRule(new DefaultSingleObserver<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean noticeBean) {
                super.onSuccess(noticeBean);
                noticeStr = noticeBean.getRule();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    private void getKnowledgeContestList() {
        showLoadDialog();
        DataManager.getInstance().getKnowledgeContestList(new DefaultSingleObserver<KnowledgeContestBean>() {

            @Override
            public void onSuccess(KnowledgeContestBean knowledgeContestBean) {
                super.onSuccess(knowledgeContestBean);
                // Both callbacks dismiss the dialog and finish the refresh, so the spinner stops
                // whether the request succeeds or fails.
                dissLoadDialog();
                setData(knowledgeContestBean);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void setData(KnowledgeContestBean knowledgeContestBean) {
        // A null result leaves the current rows and image untouched; an empty image URL likewise
        // keeps whatever image was shown.
        if (knowledgeContestBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(knowledgeContestBean.getImg())) {
            GlideUtils.getInstances().loadNormalImg(getContext(), iv_knowledge, knowledgeContestBean.getImg());
        }
        mAdapter.setNewData(knowledgeContestBean.getList());
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getKnowledgeContestList();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        CustomDividerItemDecoration divider = new CustomDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_dddddd_1);
        // The divider is inset 17 dp from both edges, converted to pixels for the screen density.
        divider.setOffsetLeft(DensityUtil.dp2px(17));
        divider.setOffsetRight(DensityUtil.dp2px(17));
        mRecyclerView.addItemDecoration(divider);
        mAdapter = new KnowledgeContestAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        // The header needs mAdapter, so it is added after the adapter exists.
        initHeaderView();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                final KnowledgeContestData contestData = (KnowledgeContestData) adapter.getItem(
                        position);
                if (view.getId() == R.id.tv_go_competition) {
                    final String userId = ShareUtil.getInstance().get("user_id");
                    // Presence of any stored value skips the dialog. The key holds only the user
                    // id, so once one contest's dialog is dismissed with tv_exam_no_notice, no
                    // contest shows it again for that user.
                    if (ShareUtil.getInstance().get("knowledge_contest_notice" + userId)
                            != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("exam_id", contestData.getId());
                        gotoActivity(TestActivity.class, false, bundle);
                        return;
                    }

                    DialogUtils.showExamNoticeDialog(getContext(), noticeStr, new DialogUtils.OnClickDialogListener() {
                        @Override
                        public void onClick(View view) {
                            // tv_exam_no_notice saves the flag and opens the test; tv_exam_sure
                            // opens it without saving, so the dialog returns next time; other
                            // views do nothing here.
                            if (view.getId() == R.id.tv_exam_no_notice) {
                                ShareUtil.getInstance().save("knowledge_contest_notice" + userId, "KNOWLEDGE_CONTEST_NOTICE" + userId + contestData.getId());
                                Bundle bundle = new Bundle();
                                bundle.putString("exam_id", contestData.getId());
                                gotoActivity(TestActivity.class, false, bundle);

                            } else if (view.getId() == R.id.tv_exam_sure) {
                                Bundle bundle = new Bundle();
                                bundle.putString("exam_id", contestData.getId());
                                gotoActivity(TestActivity.class, false, bundle);
                            }
                        }
                    });

                }
            }
        });

    }

    private void initHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.layout_knowledge_contest_head_view, null);
        iv_knowledge = headerView.findViewById(R.id.iv_knowledge);

        mAdapter.addHeaderView(headerView);
    }


    @Override
    protected int getLayoutId() {
        // Same layout as KonwleagePracticeFragment, which binds the same three views.
        return R.layout.fragment_kownleage_1;
    }
}

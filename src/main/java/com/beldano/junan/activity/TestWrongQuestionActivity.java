/*
 * Shows a list of exam questions under a fixed header and opens an analysis screen when a question
 * marked wrong is tapped. The list comes from the bean TestPreActivity puts under WRONG_QUESTION
 * or, when that is absent, from a request keyed by the OnlineExamActivity.EXAM_ID extra. initView
 * reads the extras before initData builds the list, so the choice of source in initRecyclerView
 * depends on that order.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.adapter.TestWrongQuestionAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleTestWrongBean;
import com.beldano.junan.bean.ExamQuestionBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.view.widgets.recycleviewdivider.CustomDividerItemDecoration;

import java.util.List;

/**
 * Lists the answered questions passed in the extras, or those of the record "exam_id" when none
 * are passed; refresh and load-more are turned off.
 */
public class TestWrongQuestionActivity extends BaseActivity {

    /**
     * This is the same key TestPreActivity uses when it passes the wrong-answer record.
     */
    public static final String WRONG_QUESTION = "wrong_question";
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private ArticleTestWrongBean mArticleTestWrongBean;
    private TestWrongQuestionAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("小试牛刀");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without the list the bean stays null and the record of "exam_id" is loaded.
            mArticleTestWrongBean = (ArticleTestWrongBean) bundle.getSerializable(WRONG_QUESTION);
        }
    }

    @Override
    public void initData() {
        // The whole list arrives at once, so pulling to refresh or load more has nothing to fetch.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        initRecyclerView();
    }


    @Override
    public void initListener() {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Draws a vertical-list divider from a drawable, inset 14 dp on each side; DensityUtil
        // converts dp to pixels for the screen density.
        CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_dddddd_1);
        decoration.setOffsetLeft(DensityUtil.dp2px(14));
        decoration.setOffsetRight(DensityUtil.dp2px(14));
        mRecyclerView.addItemDecoration(decoration);
        // The adapter is set before the header and data are added, so both go into the adapter the
        // list already shows.
        mAdapter = new TestWrongQuestionAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        initHeaderView();
        // A passed bean supplies its list directly, and no request is made.
        if (mArticleTestWrongBean != null) {
            mAdapter.setNewData(mArticleTestWrongBean.getList());
        } else {
            getWrongQuestionRecord();
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExamQuestionBean examQuestionBean = (ExamQuestionBean) adapter.getItem(position);
                // Only questions whose isRight is "N" open the analysis; taps on the others do
                // nothing.
                if ("N".equals(examQuestionBean.getIsRight())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("exam_question", examQuestionBean);
                    gotoActivity(MistakeQuestionAnalysisActivity.class,false,bundle);
                }
            }
        });
    }

    private void getWrongQuestionRecord() {
        // Only onSuccess is overridden, so on failure the list stays empty apart from the header.
        DataManager.getInstance().getWrongQuestionRecord(new DefaultSingleObserver<List<ExamQuestionBean>>() {
            @Override
            public void onSuccess(List<ExamQuestionBean> list) {
                super.onSuccess(list);
                mAdapter.setNewData(list);
            }
        }, getIntent().getStringExtra(OnlineExamActivity.EXAM_ID));
    }

    private void initHeaderView() {
        // Inflated with a null parent because the adapter places it in its own header container.
        View headerView = View.inflate(this,R.layout.layout_test_wrong_question_head_view,null);
        mAdapter.addHeaderView(headerView);
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}

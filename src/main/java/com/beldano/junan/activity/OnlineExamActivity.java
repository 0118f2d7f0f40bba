/*
 * Runs the online exam screen: a two-column grid of exam papers loaded page by page, under a
 * header that shows the user's profile and their last exam record. initData builds the grid and
 * header, fetches the exam rules text once, and then calls refresh. Pull-to-refresh and
 * RefreshExamInfoEvent also call refresh, which reloads page 1 of the papers and the last exam
 * record in parallel. Load-more moves mPage forward and rolls it back if the request fails.
 * Starting an exam is gated by three checks: a per-user "don't remind" flag stored in ShareUtil, a
 * 24-hour lock on papers that had wrong answers, and the ID/job state recomputed in onResume.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.adapter.StartExamAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ExamPaperBean;
import com.beldano.junan.bean.ExamPaperData;
import com.beldano.junan.bean.ExamRecordBean;
import com.beldano.junan.bean.NoticeBean;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.eventbus.RefreshExamInfoEvent;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.DialogUtils;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.ShareUtil;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.circleimageview.CircleImageView;
import com.beldano.junan.view.widgets.recycleviewdivider.RecycleViewDivider_StartExam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class OnlineExamActivity extends BaseActivity {

    /**
     * Bundle key for the id handed to TestActivity and TestWrongQuestionActivity. The mistake
     * views put a test id under it, while starting an exam puts the paper's own id.
     */
    public static final String EXAM_ID = "exam_id";

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Number of the last requested page, starting at 1. Load-more increments it, refresh resets
     * it, and a failed later page decrements it again.
     */
    private int mPage = 1;
    /**
     * Sent as "size" with every page request, so each page holds at most 10 papers.
     */
    private int mPageSize = 10;

    private StartExamAdapter mAdapter;

    /**
     * These header views live in the adapter header, not in the layout. They stay null until
     * initHeaderView runs, so nothing may fill them before initRecyclerView.
     */
    private TextView mLearnTime;
    private TextView mLastScore;
    private TextView mLastWrongNum;
    private TextView mLastUseTime;
    private TextView mLastBestResult;

    /**
     * Id of the last exam record, used by the header's "my mistakes" click. It stays null until a
     * record loads, and a null record does not clear it.
     */
    private String mLastExamId;
    /**
     * Rules text for the notice dialog. It stays null if getNoticeRule has not succeeded yet or
     * has failed.
     */
    private String noticeStr;
    //是否录入身份证号，职务信息   0：未完成  1：完成
    private int state;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("在线考试");
    }

    @Override
    public void initData() {
        // Must run before refresh: the callbacks write to mAdapter and the header views, which are
        // created here.
        initRecyclerView();
        getNoticeRule();
        refresh();
        // Registration lasts until onDestroy, so refresh events reach this screen while it is in
        // the back stack.
        EventBus.getDefault().register(this);
    }

    /**
     * Posted when a result screen closes: the last record, the papers' 24-hour locks and
     * mistakes are reloaded.
     */
    @Subscribe
    public void onRefreshExamInfo(RefreshExamInfoEvent event) {
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no later event calls refresh on a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs again after returning from ModifyID2Activity, so a newly filled ID card and job unlock
     * exams without restarting this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // state becomes 1 only when both stored values are non-empty; a null or "" value for
        // either gives 0.
        String user_icard = ShareUtil.getInstance().get("user_icard");
        String user_zw = ShareUtil.getInstance().get("user_zw");

        if (!TextUtils.isEmpty(user_icard) && !TextUtils.isEmpty(user_zw)) {//身份证号和职务已填写
            state = 1;
        } else {
            state = 0;
        }
    }

    private void refresh() {
        // Clearing the no-more flag matters: once the last page was reached, load-more would
        // otherwise stay disabled after a refresh.
        mPage = 1;
        mRefreshLayout.resetNoMoreData();
        getExamPaperList();
        getLastExamRecord();
    }

    //8，在线考试
    private void getNoticeRule() {
        // Fetched once from initData; refresh does not reload it.
        Map<String, String> map = new HashMap<>();
        map.put("type", "8");
        DataManager.getInstance().getNoticeRule(new DefaultSingleObserver<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean bean) {
                super.onSuccess(bean);
                noticeStr = bean.getRule();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, map);
    }

    //获取考试科目列表
    private void getExamPaperList() {
        // Page numbers are sent as strings, e.g. the second page sends current "2" and size "10".
        Map map = new HashMap<>();
        map.put("current", mPage + "");
        map.put("size", mPageSize + "");

        DataManager.getInstance().getExamPaperList(new DefaultSingleObserver<ExamPaperBean>() {
            @Override
            public void onSuccess(ExamPaperBean bean) {
                super.onSuccess(bean);
                // Ends the spinner even when setExamPaperData returns early on a null bean or null
                // records. Without it, the refresh or load-more indicator would never stop.
                finishLoadData();
                setExamPaperData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishLoadData();
                // Rolls back a failed load-more so the next pull asks for the same page again. A
                // failed refresh keeps mPage at 1.
                if (mPage > 1) mPage--;
            }
        }, map);
    }

    private void finishLoadData() {
        // mPage at or below 1 means the request was a refresh, so the refresh spinner ends and
        // load-more is re-enabled. Otherwise the load-more spinner ends and refresh is re-enabled.
        if (mPage <= 1) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
        }
    }

    private void setExamPaperData(ExamPaperBean bean) {
        if (bean == null || bean.getRecords() == null)
            return;

        // Page 1 replaces the list, so a refresh drops earlier pages; later pages are appended.
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            int nums = bean.getRecords() == null ? 0 : bean.getRecords().size();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(bean.getRecords());
        }

        // For example, with 23 papers and a page size of 10 there are 3 pages, and load-more stops
        // after the third; with no paper it stops at once.
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    private void getLastExamRecord() {
        DataManager.getInstance().getLastExamRecord(new DefaultSingleObserver<ExamRecordBean>() {
            @Override
            public void onSuccess(ExamRecordBean bean) {
                super.onSuccess(bean);
                setLastExamRecordData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The header falls back to the zero placeholders only when
                // ApiException.getInstance().isSuccess() is true. Otherwise the previously shown
                // record stays on screen.
                if (ApiException.getInstance().isSuccess()) {
                    setLastExamRecordData(null);
                }
            }
        });
    }

    private void setLastExamRecordData(ExamRecordBean bean) {
        // With no record, every header field shows zero text, and "0" in mLastWrongNum makes the
        // mistakes click show "no mistakes" instead of opening a screen.
        if (bean == null) {
            mLastScore.setText("0");
            mLastWrongNum.setText("0");
            mLastUseTime.setText("00分00秒");
            mLastBestResult.setText("0分");
            mLearnTime.setText("学习时长  0分钟");
            return;
        }

        mLearnTime.setText("学习时长  " + UIUtils.getLearnTime(bean.getTotalStudyTime()) + "分钟");

        mLastExamId = bean.getId();
        mLastScore.setText(bean.getSocre() + "");
        mLastWrongNum.setText(bean.getWrongAnswerSum() + "");
        mLastUseTime.setText(UIUtils.getTime3(bean.getCostTime()));
        mLastBestResult.setText(bean.getSocre() + "分");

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
                // The page is advanced before the request. getExamPaperList's error path undoes
                // this.
                mPage++;
                getExamPaperList();
            }
        });
    }

    private void initRecyclerView() {
        // Two columns per row; the adapter header added by initHeaderView sits above the grid.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(OnlineExamActivity.this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider_StartExam(OnlineExamActivity.this));

        mAdapter = new StartExamAdapter(OnlineExamActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is taken straight from the adapter and the item is cast to
                // ExamPaperData.
                final ExamPaperData data = (ExamPaperData) adapter.getItem(position);
                final Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_check_mistake_question:
                        // Here EXAM_ID carries getTestId. The start-exam path sends getId as
                        // EXAM_ID and getTestId as "mid".
                        bundle.putString(EXAM_ID, data.getTestId());
                        gotoActivity(TestWrongQuestionActivity.class, false, bundle);
                        break;
                    case R.id.tv_start_exam: //跳转考试
                        final String userId = ShareUtil.getInstance().get("user_id");
                        // The key is per user, and any stored value counts as "don't remind", so
                        // this branch skips the rules dialog entirely.
                        if (ShareUtil.getInstance().get("on_line_notice" + userId) != null) {//之前勾选了不再提示
                            // In this branch the ID/job check comes before the 24-hour lock. In
                            // the dialog branch the lock is checked first and the ID/job check
                            // happens on the dialog click.
                            if (state == 0) {
                                ToastUtil.showToast("你还未提交身份证号，职务信息！快去提交！");
                                gotoActivity(ModifyID2Activity.class);
                                return;
                            }

                            long currentTimeMillis = System.currentTimeMillis();
                            // The lock applies only when hasWrong is exactly "Y". For example, a
                            // paper whose createTime falls at 10:00 stays locked until 10:00 the
                            // next day, i.e. createTime + 86,400,000 ms compared with the current
                            // epoch milliseconds.
                            if ("Y".equals(data.getHasWrong()) && currentTimeMillis < data.createTime + DateUtils.DAY_IN_MILLIS) {//有错题,离上次考试的24小时之内
                                ToastUtil.showToast("距上次该课程考试时间24小时后方能再次考试！");
                                return;
                            }

                            bundle.putString(EXAM_ID, data.getId());
                            bundle.putString("mid", data.getTestId());
                            gotoActivity(TestActivity.class, false, bundle);

                        } else {//之前未勾选不再提示

                            long currentTimeMillis = System.currentTimeMillis();
                            if ("Y".equals(data.getHasWrong()) && currentTimeMillis < data.createTime + DateUtils.DAY_IN_MILLIS) {//有错题,离上次考试的24小时之内
                                ToastUtil.showToast("距上次该课程考试时间24小时后方能再次考试！");
                                return;
                            }

                            // Both dialog buttons run the same ID/job check and open the same
                            // exam. The "don't remind" button additionally stores the flag, so
                            // later starts take the branch above.
                            DialogUtils.showExamNoticeDialog(OnlineExamActivity.this, noticeStr, new DialogUtils.OnClickDialogListener() {
                                @Override
                                public void onClick(View view) {
                                    if (view.getId() == R.id.tv_exam_no_notice) {//不再提示
                                        // Only the presence of this value is tested later, so its
                                        // content has no effect on the check.
                                        ShareUtil.getInstance().save("on_line_notice" + userId, "ON_LINE_NOTICE" + userId + data.getId());
                                        if (state == 0) {
                                            ToastUtil.showToast("你还未提交身份证号，职务信息！快去提交！");
                                            gotoActivity(ModifyID2Activity.class);
                                        } else {
                                            bundle.putString(EXAM_ID, data.getId());
                                            bundle.putString("mid", data.getTestId());
                                            gotoActivity(TestActivity.class, false, bundle);
                                        }

                                    } else if (view.getId() == R.id.tv_exam_sure) {//确定
                                        if (state == 0) {
                                            ToastUtil.showToast("你还未提交身份证号，职务信息！快去提交！");
                                            gotoActivity(ModifyID2Activity.class);
                                        } else {
                                            bundle.putString(EXAM_ID, data.getId());
                                            bundle.putString("mid", data.getTestId());
                                            gotoActivity(TestActivity.class, false, bundle);
                                        }

                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });
        initHeaderView();
    }

    private void initHeaderView() {
        // Inflated without a parent and attached as an adapter header at the end of this method.
        View headView = View.inflate(OnlineExamActivity.this, R.layout.layout_online_exam_header_view, null);

        CircleImageView iv_user_avatar = headView.findViewById(R.id.iv_user_avatar);
        TextView tv_user_name = headView.findViewById(R.id.tv_user_name);
        ImageView iv_user_sex = headView.findViewById(R.id.iv_user_sex);
        mLearnTime = headView.findViewById(R.id.tv_learn_time);

        tv_user_name.setText(ShareUtil.getInstance().get("user_name"));
        // A stored sex of "1" or "男" shows the man icon; anything else, including null, shows the
        // woman icon.
        if ("1".equals(ShareUtil.getInstance().get("user_sex")) || "男".equals(ShareUtil.getInstance().get("user_sex"))) {
            iv_user_sex.setImageResource(R.mipmap.man);
        } else {
            iv_user_sex.setImageResource(R.mipmap.woman);
        }

        GlideUtils.getInstances().loadUserAvatar(OnlineExamActivity.this, iv_user_avatar, ShareUtil.getInstance().get("user_head"));

        mLastScore = headView.findViewById(R.id.tv_last_exam_score);
        mLastWrongNum = headView.findViewById(R.id.tv_last_exam_wrong_num);
        mLastUseTime = headView.findViewById(R.id.tv_last_exam_use_time);
        mLastBestResult = headView.findViewById(R.id.tv_last_exam_best_result);

        headView.findViewById(R.id.ll_my_mistake_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides from the displayed count rather than a stored number, so the "0"
                // placeholder for a missing record also leads to the toast.
                String s = mLastWrongNum.getText().toString().trim();

                if ("0".equals(s)) {
                    ToastUtil.showToast("暂无错题");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(EXAM_ID, mLastExamId);
                    gotoActivity(TestWrongQuestionActivity.class, false, bundle);
                }
            }
        });

        headView.findViewById(R.id.ll_best_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MyHistoryExamResultActivity.class);
            }
        });
        mAdapter.addHeaderView(headView);
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        // The back button is the only view bound to this handler.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}

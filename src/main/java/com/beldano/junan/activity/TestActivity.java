/*
 * Runs a paged quiz for one of three sources, picked from the launch extras: an article's test, an
 * online exam, or a knowledge contest or practice paper. The paper comes from the matching
 * DataManager endpoint, its intro fills the score, time and points texts, and its questions go
 * into a RecyclerView that shows one question per page and can only be moved in code. Prev, Next
 * and submit first read the visible page's option views through getAnswer. That call writes the
 * answer into both mAnswerList and the adapter item at currentPosition, so these three must stay
 * in step. The score is computed locally and sent to the matching commit endpoint, then
 * ExamResultActivity opens. CountDownTask ticks every second and submits the paper itself when
 * time runs out.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.adapter.TestAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleTestQuestionBean;
import com.beldano.junan.bean.ArtileQuestionBean;
import com.beldano.junan.bean.ArtileTestResultBean;
import com.beldano.junan.bean.ExamQuestionBean;
import com.beldano.junan.bean.ExamResultBean;
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.MCheckBox;
import com.beldano.junan.view.widgets.layoutmanager.NoHorizontallyScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_next)
    TextView mNext;
    @BindView(R.id.tv_pre)
    TextView mPre;
    @BindView(R.id.tv_hand_exam)
    TextView mHandExam;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_exam_curr_num)
    TextView mCurrNum;
    @BindView(R.id.view_divider)
    View mDivider;
    //考试介绍数据
    @BindView(R.id.tv_test_total_score)
    TextView mTotalScore;
    @BindView(R.id.tv_test_total_time)
    TextView mTotalTime;
    @BindView(R.id.tv_test_integral)
    TextView mIntegral;
    @BindView(R.id.tv_test_residue_time)
    TextView mResidueTimeText;

    private CountDownTask mCountDownTask;//倒计时
    private String mArticleId;//传过来的课程id
    private String mExamId;//在线考试、竞赛、练习的试卷id
    /**
     * True whenever the extras contain the "mid" key, whatever its value.
     */
    private boolean isOnlineExam;//在线考试带有mid
    private boolean isRandom;//随机练习：type为2
    private int mResidueTime;//考试时间剩余
    private LinearLayoutManager mLayoutManager;
    private TestAdapter mAdapter;
    /**
     * Set when the paper intro arrives and used to work out the seconds taken on a manual submit.
     */
    private long mStartExamMillis;
    private ArtileQuestionBean mArtileQuestionBean;//考试介绍记录

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mTitleText.setText("小试牛刀");

        //获取文章id
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mArticleId = bundle.getString("article_id");
            mExamId = bundle.getString("exam_id");
            isOnlineExam = bundle.containsKey("mid");
            // Shuffling applies only when type is exactly "2", and a missing type counts as not
            // random.
            isRandom = "2".equals(bundle.getString("type"));
            if (mExamId != null) {
                // With an exam id, "mid" gives the online-exam title, any "type" key gives
                // practice, and otherwise contest. Without an exam id, the default title and the
                // article path stay.
                mTitleText.setText(isOnlineExam ? "在线考试" : (bundle.containsKey("type") ? "知识练习" : "知识竞赛"));
            }
        }

        // Submit starts disabled and is enabled only by the answer listener or
        // updateBottomBtnState on the last page.
        mHandExam.setClickable(false);
    }

    @Override
    public void initData() {
        initRecyclerView();
        //获取问题列表，只取一次：答案和计时跨越 onPause/onResume 保留
        getArtileQuestion();
    }

    private void getArtileQuestion() {
        DefaultSingleObserver<ArticleTestQuestionBean> observer = new DefaultSingleObserver<ArticleTestQuestionBean>() {
            @Override
            public void onSuccess(ArticleTestQuestionBean questionBean) {
                super.onSuccess(questionBean);
                setData(questionBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // The same three-way choice appears in handExam, so a paper fetched from one source is
        // always committed to that same source.
        if (mExamId == null) {
            Map<String, String> map = new HashMap<>();
            map.put("articleId", mArticleId);
            DataManager.getInstance().getArtileQuestion(observer, map);
        } else if (isOnlineExam) {
            DataManager.getInstance().getExamPaper(observer, mExamId);
        } else {
            DataManager.getInstance().getKnowledgeContestPaper(observer, mExamId);
        }
    }

    private void setData(ArticleTestQuestionBean questionBean) {
        if (questionBean == null) {
            return;
        }

        //设置试卷介绍数据
        setTestIntroData(questionBean.getArtileQuestionRsp());
        //设置题目数据
        setQuestionData(questionBean.getArtileQuestionList());
    }

    private void setQuestionData(List<ExamQuestionBean> questionList) {
        if (isRandom) {
            // Shuffled in place before reaching the adapter, so page order, scoring order and the
            // submitted answer order all follow the shuffled list.
            Collections.shuffle(questionList);
        }
        mAdapter.setNewData(questionList);
        // On first load currentPosition is 0, so a 20-question paper shows "1/20".
        mCurrNum.setText((currentPosition + 1) + "/" + questionList.size());
        //题目到了之后再设置按钮的显示
        updateBottomBtnState();
    }

    private void setTestIntroData(ArtileQuestionBean artileQuestionBean) {
        if (artileQuestionBean == null) {
            return;
        }

        mArtileQuestionBean = artileQuestionBean;
        mTotalScore.setText("总分：" + mArtileQuestionBean.getTotalScore() + "分");
        mTotalTime.setText("限时：" + mArtileQuestionBean.getLimitTime() + "分钟");
        mIntegral.setText("积分：" + mArtileQuestionBean.getTotalIntegral() + "积分");

        //更新考试剩余时间
        mResidueTime = mArtileQuestionBean.getLimitTime() * 60;
        mResidueTimeText.setText("还剩：" + UIUtils.getTime(mResidueTime));

        //获取开始考试的时间
        mStartExamMillis = System.currentTimeMillis();
        if (mCountDownTask == null) {//此处判断的目的为避免 OnResume生命周期多次执行，出现多次定时的 问题
            mCountDownTask = new CountDownTask();
            mCountDownTask.start();
        }

        //设置按钮的显示
        updateBottomBtnState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTask != null) {
            // Removes the pending callback so a tick cannot update views or submit after the
            // activity is destroyed.
            mCountDownTask.stop();
        }
    }

    private void initRecyclerView() {
        //设置不可以左右滑动的linearlayoutmanager
        mLayoutManager = new NoHorizontallyScrollLinearLayoutManager(TestActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TestAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnAnswerChangeListener(new TestAdapter.OnAnswerChangeListener() {
            @Override
            public void OnAnswerChange(int adapterPosition, boolean isAnswer) {
                //1.如果点击的是最后一条数据，则根据是否选择了答案设置提交按钮的色值,同时处理是否可点击
                //2.如果在已选择答案的情况下修改刚刚选过答案的状态（没选态），也需要处理
                LogUtil.e("tea", "position:" + adapterPosition + "----hasAnswer:" + isAnswer);
                // isLastQuestionAnswer tracks whether the last question has a selection. While it
                // is true, a change on any other page also sets the submit button, so clearing an
                // earlier answer greys submit out.
                if (adapterPosition == (mAdapter.getItemCount() - 1)) {
                    isLastQuestionAnswer = isAnswer;
                    mHandExam.setTextColor(isAnswer ? UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB) :
                            UIUtils.getColor(R.color.my_color_999999));
                    mHandExam.setClickable(isAnswer);
                } else {
                    if (isLastQuestionAnswer) {
                        mHandExam.setTextColor(isAnswer ? UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB) :
                                UIUtils.getColor(R.color.my_color_999999));
                        mHandExam.setClickable(isAnswer);
                    }
                }
            }
        });
    }

    //从0开始
    int currentPosition = 0;
    /**
     * Holds one answer string per visited question, in order. Next refuses to move on without an
     * answer, so its size is always at least currentPosition.
     */
    private ArrayList<String> mAnswerList = new ArrayList<>();
    private boolean isLastQuestionAnswer = false;

    @OnClick({R.id.iv_title_back, R.id.tv_hand_exam, R.id.tv_next, R.id.tv_pre})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_pre:
                // The current selection is saved, even if empty, before moving back. Pre is hidden
                // and not clickable on page 0, so currentPosition cannot go below zero.
                getAnswer();
                mRecyclerView.scrollToPosition(--currentPosition);
                updateBottomBtnState();
                break;
            case R.id.tv_next:
                //未选择答案的情况下不允许点击，也即搜集得到的答案为空字符串的情况
                if (TextUtils.isEmpty(getAnswer())) {
                    ToastUtil.showToast("请选择答案");
                    return;
                }
                mRecyclerView.scrollToPosition(++currentPosition);
                updateBottomBtnState();
                break;
            case R.id.tv_hand_exam:
                // Submitting only has an effect on the last page, and only when that page has a
                // selection.
                if (currentPosition == (mAdapter.getItemCount() - 1)) {
                    //未选择答案的情况下不允许点击、交卷，也即收集得到的答案为空字符串的情况
                    //判断是否有答案
                    if (TextUtils.isEmpty(getAnswer())) {
                        ToastUtil.showToast("请选择答案");
                        return;
                    }
                    handExam();
                }
                break;
        }
    }

    private void handExam() {
        //交卷时要先搜集下答案，防止最后一个题最后被选的答案没被收集到
        getAnswer();
        // Elapsed whole seconds since the intro arrived, for example 125,400 ms gives 125.
        int userTime = (int) ((System.currentTimeMillis() - mStartExamMillis) / 1000);
        handExam(userTime);
    }

    /**
     * Used by both the manual submit and the countdown. The countdown passes the full limit in
     * seconds as the time used.
     */
    private void handExam(final int useTime) {
        //交卷后停止倒计时，避免时间到了再交一次
        if (mCountDownTask != null) {
            mCountDownTask.stop();
        }
        //交卷时要先搜集下答案，防止最后一个题最后被选的答案没被收集到
        getAnswer();
        ExamResultBean examResultBean = new ExamResultBean();
        // The exam id when one was passed, otherwise the article id, to match the fetch path.
        examResultBean.setId(mExamId != null ? mExamId : mArticleId);
        examResultBean.setCostTime(useTime);
        // getAnswer has already written each visited question's yourAnswer into these adapter
        // items.
        examResultBean.setAnswerReqs(mAdapter.getData());
        examResultBean.setScore(getExamScore());
        DefaultSingleObserver<ArtileTestResultBean> observer = new DefaultSingleObserver<ArtileTestResultBean>() {
            @Override
            public void onSuccess(ArtileTestResultBean result) {
                super.onSuccess(result);
                Bundle bundle = new Bundle();
                result.setUseTime(useTime);
                bundle.putSerializable("exam_result", result);
                bundle.putString("exam_title", mTitleText.getText().toString());
                // Passes on the title chosen in initView so the result screen can show which kind
                // of test this was.
                gotoActivity(ExamResultActivity.class, true, bundle);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        if (mExamId == null) {
            DataManager.getInstance().commitArtileQuestion(observer, examResultBean);
        } else if (isOnlineExam) {
            DataManager.getInstance().commitOnlineExam(observer, examResultBean);
        } else {
            DataManager.getInstance().commitKnowledgeContest(observer, examResultBean);
        }
    }

    /**
     * Adds up the score for exact string matches between the standard answer and yourAnswer. With
     * single 2, multi 4 and judge 1, one correct single and one correct judge give 3. Any type
     * other than 1 or 2 scores as judge. A multi-choice answer matches only when its letters
     * appear in the same A-to-D, comma-joined order that getAnswer builds.
     */
    private int getExamScore() {
        //对比用户答案和正确答案，答对则按题型加分
        int examScore = 0;
        List<ExamQuestionBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ExamQuestionBean questionBean = data.get(i);
            if (questionBean.getAnswer().equals(questionBean.getYourAnswer())) {
                //如果用户答案等于标准答案  加分
                //加分方式是  根据题目类型  1-单选- 单选加分   2-多选 多选加分
                if (questionBean.getType() == 1) {
                    examScore += mArtileQuestionBean.getSingleOptionScore();
                } else if (questionBean.getType() == 2) {
                    examScore += mArtileQuestionBean.getMultiOptionScore();
                } else {//判断
                    examScore += mArtileQuestionBean.getJudgeScore();
                }
            }
        }
        return examScore;
    }

    /**
     * Builds the answer from the RecyclerView's first attached child, so this needs the current
     * page to be child 0. The result is choice letters in A-to-D order joined by commas, such as
     * "A,C" when A and C are checked. A judge page with MCheckBox options gives "Y" or "N"
     * instead, and an empty string means nothing was selected.
     */
    private String getAnswer() {
        String answer = "";

        //通过持有的当前页的vh 找到 当前页的子view，进行处理
        View childAt = mRecyclerView.getChildAt(0);
        RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(childAt);
        if (childViewHolder != null && childViewHolder instanceof BaseViewHolder) {
            BaseViewHolder helper = (BaseViewHolder) childViewHolder;
            View childAtOptionA = helper.getView(R.id.exam_option_a);
            if (childAtOptionA instanceof CheckBox) {
                boolean checked = ((CheckBox) childAtOptionA).isChecked();
                // A is read first, so it never needs a leading comma.
                answer += checked ? (TextUtils.isEmpty(answer) ? "A" : "A") : "";
            } else if (childAtOptionA instanceof MCheckBox) {
                boolean checked = ((MCheckBox) childAtOptionA).isCheck();
                answer += checked ? (TextUtils.isEmpty(answer) ? "Y" : "Y") : "";
            }

            View childAtOptionB = helper.getView(R.id.exam_option_b);
            if (childAtOptionB instanceof CheckBox) {
                boolean checked = ((CheckBox) childAtOptionB).isChecked();
                if (checked) {
                    if (TextUtils.isEmpty(answer)) {
                        answer += "B";
                    } else {
                        answer += ",B";
                    }
                }
            } else if (childAtOptionB instanceof MCheckBox) {
                boolean checked = ((MCheckBox) childAtOptionB).isCheck();
                // The judge value is added without a comma because at most one of Y and N is
                // expected.
                answer += checked ? "N" : "";
            }

            View childAtOptionC = helper.getView(R.id.exam_option_c);
            if (childAtOptionC instanceof CheckBox) {
                boolean checked = ((CheckBox) childAtOptionC).isChecked();
                if (checked) {
                    if (TextUtils.isEmpty(answer)) {
                        answer += "C";
                    } else {
                        answer += ",C";
                    }
                }
            } else if (childAtOptionC instanceof RadioButton) {
            }

            View childAtOptionD = helper.getView(R.id.exam_option_d);
            if (childAtOptionD instanceof CheckBox) {
                boolean checked = ((CheckBox) childAtOptionD).isChecked();
                if (checked) {
                    if (TextUtils.isEmpty(answer)) {
                        answer += "D";
                    } else {
                        answer += ",D";
                    }
                }
            } else if (childAtOptionD instanceof RadioButton) {
            }
        }

        // Overwrites the entry when a page is visited again and adds it on the first visit. The
        // add works because the list size then equals currentPosition.
        if (mAnswerList.size() > currentPosition) {
            mAnswerList.set(currentPosition, answer);
        } else {
            mAnswerList.add(currentPosition, answer);
        }
        for (int i = 0; i < mAnswerList.size(); i++) {
            LogUtil.e("tea", (i + 1) + "题答案：" + mAnswerList.get(i));
        }

        // Copying the answer into the adapter item is what getExamScore and the submitted
        // answerReqs read.
        mAdapter.getItem(currentPosition).setYourAnswer(answer);
        return answer;
    }

    /**
     * Sets the counter and buttons for currentPosition. Pre is hidden on the first page, Next is
     * hidden on the last, and submit is enabled on the last page only when mAnswerList already has
     * an entry for it. With 10 questions, arriving on page 10 through Next leaves size 9, so
     * submit stays grey until the answer listener enables it.
     */
    private void updateBottomBtnState() {
        mCurrNum.setText((currentPosition + 1) + "/" + mAdapter.getItemCount());
        if (currentPosition == 0) {
            mPre.setClickable(false);
            mPre.setSelected(false);
            mPre.setVisibility(View.GONE);
        } else {
            mPre.setVisibility(View.VISIBLE);
            mPre.setClickable(true);
            mPre.setSelected(true);
        }
        if (currentPosition == (mAdapter.getItemCount() - 1)) {//当前是最后一道题
            //下一题不可用
            mNext.setSelected(false);
            mNext.setClickable(false);
            mNext.setVisibility(View.GONE);
            //检测是否可以提交
            //如果所有题都进行作答  则可以提交！
            //判断所有题是否作答完毕  收集以前已经选择完毕的答案
            if (mAnswerList.size() == (currentPosition + 1)) {
                //交卷可用
                mHandExam.setTextColor(UIUtils.getContext().getResources().getColor(R.color.my_color_1474EB));
                mHandExam.setClickable(true);
            } else {
                mHandExam.setTextColor(UIUtils.getContext().getResources().getColor(R.color.my_color_999999));
                mHandExam.setClickable(false);
            }
        } else {
            //交卷不可用
            mHandExam.setTextColor(UIUtils.getContext().getResources().getColor(R.color.my_color_999999));
            mHandExam.setClickable(false);
            mNext.setVisibility(View.VISIBLE);
            mNext.setSelected(true);
            mNext.setClickable(true);
        }

        // The divider shows only on middle pages, where Pre and Next are both visible.
        mDivider.setVisibility((currentPosition != 0 && currentPosition != (mAdapter.getItemCount() - 1)) ? View.VISIBLE : View.GONE);
    }

    /**
     * Re-posts itself one second at a time through UIUtils. Each run takes one second off
     * mResidueTime and refreshes the label. stop removes the pending post, which is how both
     * onDestroy and handExam end the countdown.
     */
    class CountDownTask implements Runnable {

        public void start() {
            UIUtils.postDelayed(this, 1000);
        }

        public void stop() {
            UIUtils.removeTask(this);
        }

        @Override
        public void run() {
            if (mResidueTime > 0) {
                mResidueTime -= 1;
                mResidueTimeText.setText("还剩：" + UIUtils.getTime(mResidueTime));
                start();
            } else {
                //定时时间到了之后，自动交卷
                handExam(mArtileQuestionBean.getLimitTime() * 60);
                ToastUtil.showToast("时间到了，马上交卷");
            }
        }
    }
}

/*
 * Runs the screen shown before an article's quiz: it loads the last attempt time, the wrong-answer
 * record and the notice text. On a start tap it asks for ID details, refuses, shows a notice
 * dialog or opens TestActivity with the article id. The three requests fill time, usable,
 * mArticleTestWrongBean and noticeStr asynchronously, so a tap before a response sees the
 * defaults: time 0 allows the test, and a null wrong record shows the no-wrong toast. Each resume
 * refreshes state, the attempt time and the wrong record.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleTestQuestionBean;
import com.beldano.junan.bean.ArticleTestWrongBean;
import com.beldano.junan.bean.NoticeBean;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.DialogUtils;
import com.beldano.junan.utils.ShareUtil;

import java.util.HashMap;
import java.util.Map;

public class TestPreActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    private String mArticleId;
    /**
     * False until the first onResume, which only sets it, because initView has already requested
     * the attempt time; later resumes request it again.
     */
    private boolean isFirst;
    /**
     * 0 when the saved ID card number or duty is empty, 1 when both are set; only 0 blocks the
     * start button.
     */
    private int state;
    private int usable;
    /**
     * Compared against System.currentTimeMillis, so it is treated as milliseconds; it stays 0
     * until a response carries a value.
     */
    private long time;
    private String noticeStr;
    private ArticleTestWrongBean mArticleTestWrongBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_pre;
    }

    @Override
    public void initView() {
        mTitleText.setText("小试牛刀");
        Bundle bundle = getIntent().getExtras();
        // With no extras, mArticleId stays null and only the notice text is requested here.
        if (bundle != null) {
            mArticleId = bundle.getString("article_id");
            getArtileQuestion();
        }
        getNoticeRule();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so that details entered in ModifyID2Activity take effect on return.
        String userIcard = ShareUtil.getInstance().get("user_icard");
        String userZw = ShareUtil.getInstance().get("user_zw");
        if (TextUtils.isEmpty(userIcard) || TextUtils.isEmpty(userZw)) {
            state = 0;
        } else {
            state = 1;
        }
        if (isFirst) {
            getArtileQuestion();
        } else {
            isFirst = true;
        }
        getArtileWrongQuestion();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /***
     * 获取提示弹框内容
     */
    private void getNoticeRule() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "7");
        DataManager.getInstance().getNoticeRule(new DefaultSingleObserver<NoticeBean>() {
            @Override
            public void onSuccess(NoticeBean noticeBean) {
                super.onSuccess(noticeBean);
                // Kept for the notice dialog; it is still null if the tap comes before this
                // response.
                noticeStr = noticeBean.getRule();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, params);
    }

    /**
     * 获取错题
     */
    private void getArtileWrongQuestion() {
        Map<String, String> params = new HashMap<>();
        params.put("articleId", mArticleId);
        DataManager.getInstance().getArtileWrongQuestion(new DefaultSingleObserver<ArticleTestWrongBean>() {
            @Override
            public void onSuccess(ArticleTestWrongBean wrongBean) {
                super.onSuccess(wrongBean);
                mArticleTestWrongBean = wrongBean;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, params);
    }

    /**
     * 获取上次考试时间
     */
    private void getArtileQuestion() {
        Map<String, String> params = new HashMap<>();
        params.put("articleId", mArticleId);
        DataManager.getInstance().getArtileQuestion(new DefaultSingleObserver<ArticleTestQuestionBean>() {
            @Override
            public void onSuccess(ArticleTestQuestionBean bean) {
                super.onSuccess(bean);
                // A null body leaves the previous time and usable values in place.
                if (bean != null) {
                    time = bean.createTime;
                    usable = bean.usable;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, params);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_check_wrong, R.id.tv_start_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_check_wrong:
                clickCheckWrong();
                break;
            case R.id.tv_start_test:
                if (state == 0) {
                    ToastUtil.showToast("你还未提交身份证号，职务信息！快去提交！");
                    gotoActivity(ModifyID2Activity.class);
                } else {
                    String userId = ShareUtil.getInstance().get("user_id");
                    String noticeKey = ShareUtil.getInstance().get("test_wrong_notice" + userId);
                    // 24*60*60*1000 is 86,400,000 ms, one day, and fits in an int before being
                    // added to the long time; for example, with time 1,000,000,000 the test opens
                    // again only once the clock reaches 1,086,400,000.
                    if (System.currentTimeMillis() < time + 24 * 60 * 60 * 1000) {
                        ToastUtil.showToast("距上次该课程考试时间24小时后方能再次考试！");
                    } else if (noticeKey != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("article_id", mArticleId);
                        gotoActivity(TestActivity.class, false, bundle);
                    } else {

                        DialogUtils.showExamNoticeDialog(this, noticeStr, new DialogUtils.OnClickDialogListener() {
                            @Override
                            public void onClick(View v) {
                                // Set before either button is handled, so another start tap in
                                // this session within a day is refused until a resume reloads the
                                // server time.
                                time = System.currentTimeMillis();

                                if (v.getId() == R.id.tv_exam_no_notice) {
                                    // The saved value only has to be non-null for the check above;
                                    // its content is never read.
                                    ShareUtil.getInstance().save("test_wrong_notice" + userId, "TEST_WRONG_NOTICE" + userId + mArticleId);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", mArticleId);
                                    gotoActivity(TestActivity.class,false,bundle);
                                } else if (v.getId() == R.id.tv_exam_sure) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("article_id", mArticleId);
                                    gotoActivity(TestActivity.class,false,bundle);
                                }
                            }
                        });
                    }
                }

                break;
        }
    }

    private void clickCheckWrong() {
        // Only "Y" opens the list; a missing record, an empty flag or any other value shows the
        // same toast.
        if (mArticleTestWrongBean == null || TextUtils.isEmpty(mArticleTestWrongBean.getHasWrong())) {
            ToastUtil.showToast("暂无错题");
        } else if ("Y".equals(mArticleTestWrongBean.getHasWrong())) {
            Bundle bundle = new Bundle();
            // This key matches TestWrongQuestionActivity.WRONG_QUESTION, which reads the bean back
            // from the extras.
            bundle.putSerializable("wrong_question", mArticleTestWrongBean);
            gotoActivity(TestWrongQuestionActivity.class, false, bundle);
        } else {
            ToastUtil.showToast("暂无错题");
        }
    }
}

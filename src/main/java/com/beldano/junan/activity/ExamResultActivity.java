/*
 * Shows the outcome of a finished exam from an ArtileTestResultBean passed in the intent extras:
 * pass status, score, wrong-answer count, points, time used and submission time. initView creates
 * the certificate popup, initData fills the views and starts getCertImg, and the certificate image
 * that request returns is later shown by the tvLook button. Every exit (title back, the right-hand
 * "完成" text, system back) goes through finishActivity, which posts a RefreshExamInfoEvent before
 * closing.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArtileTestResultBean;
import com.beldano.junan.bean.VolunteerActionDetailBean;
import com.beldano.junan.eventbus.RefreshExamInfoEvent;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.RxTimeTool;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.LookCerifitWindow;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：考试结果页面</p>
 */
public class ExamResultActivity extends BaseActivity {

    /**
     * Extras key for the serialized ArtileTestResultBean that initData reads; its id, score,
     * counts and times fill the whole screen.
     */
    public static final String EXAM_RESULT = "exam_result";

    /**
     * Extras key for the exam title string shown in the title bar.
     */
    public static final String EXAM_TITLE = "exam_title";

    @BindView(R.id.tv_exam_result_score)
    TextView mScore;

    @BindView(R.id.tv_exam_result_wrong_num)
    TextView mWrongNum;

    @BindView(R.id.tv_exam_use_time)
    TextView mUseTime;

    @BindView(R.id.tv_exam_result_integral)
    TextView mIntegral;

    @BindView(R.id.tv_exam_result_end_time)
    TextView mEndTime;

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.iv_no_net)
    ImageView ivNoNet;

    @BindView(R.id.tv_wrong)
    TextView tvWrong;

    @BindView(R.id.tv_look)
    TextView tvLook;

    @BindView(R.id.ll_bgs)
    LinearLayout llBgs;

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_title_right)
    TextView mTitleRight;

    private boolean isPass;

    private ArtileTestResultBean artileTestResultBean;

    /**
     * Certificate popup: created in initView, given its image by getCertImg's success callback,
     * shown by the tvLook click.
     */
    private LookCerifitWindow mLookCerifitWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    public void initView() {
        // The right title text acts as a "done" button; onClick sends it through finishActivity,
        // the same as the back icon.
        mTitleRight.setText("完成");
        mTitleRight.setVisibility(View.VISIBLE);
        mLookCerifitWindow = new LookCerifitWindow(this);
    }

    @Override
    public void initListener() {
        tvWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is null when the intent had no extras, so the click then does nothing;
                // otherwise the exam id goes to the wrong-question screen under "exam_id".
                if (artileTestResultBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("exam_id", artileTestResultBean.id);
                    gotoActivity(TestWrongQuestionActivity.class, false, bundle);
                }
            }
        });

        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchored below the score view; if getCertImg has not succeeded or returned an
                // empty certImg, the popup has no image set.
                mLookCerifitWindow.showAsDropDown(mScore);
            }
        });
    }

    @Override
    public void initData() {
        // Without extras nothing is filled in and no certificate request is sent, so the layout
        // defaults stay on screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            artileTestResultBean = (ArtileTestResultBean) bundle.getSerializable(EXAM_RESULT);
            // Only isPass == 1 counts as passed (green "合格", certificate button shown); any other
            // value gives red "不合格" and hides the button.
            if (artileTestResultBean.isPass == 1) {
                tvStatus.setText("合格");
                tvStatus.setTextColor(getResources().getColor(R.color.my_color_2ec));
                tvLook.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setText("不合格");
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                tvLook.setVisibility(View.GONE);
            }
            // A score of 100 leaves no wrong answers to review, so the wrong-question entry is
            // hidden.
            if (artileTestResultBean.getScore() == 100) {
                tvWrong.setVisibility(View.GONE);
            }
            // Starts the certificate request before the text fields are set; its result arrives
            // asynchronously and only touches the popup.
            getCertImg();
            mScore.setText(artileTestResultBean.getScore()+"");
            mWrongNum.setText(artileTestResultBean.getWrongCount()+"");
            // Zero is shown as "0"; any other value gets a "+" prefix, e.g. 5 becomes "+5".
            mIntegral.setText(artileTestResultBean.getIntegral() == 0 ? artileTestResultBean.getIntegral() + "" : "+" + artileTestResultBean.getIntegral());
            // The creation time is passed to RxTimeTool.milliseconds2String, which reads it as
            // milliseconds, and the result follows the "交卷时间：" label.
            mEndTime.setText("交卷时间：" + RxTimeTool.milliseconds2String(artileTestResultBean.getCreateTime()));
            mUseTime.setText(UIUtils.getTime2(artileTestResultBean.getUseTime()));
            String examTitle = bundle.getString(EXAM_TITLE);
            mTitleText.setText(examTitle);
        }
    }

    /**
     * The loading dialog opened here is dismissed in both onSuccess and onError; a response with
     * an empty certImg leaves the popup without an image.
     */
    private void getCertImg() {
        showLoadDialog();
        DataManager.getInstance().getCertImg(new DefaultSingleObserver<VolunteerActionDetailBean>() {

            @Override
            public void onSuccess(VolunteerActionDetailBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                if (!TextUtils.isEmpty(bean.certImg)) {
                    mLookCerifitWindow.setImgs(bean.certImg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, artileTestResultBean.id + "");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Posting the event before finish() lets subscribers refresh their exam info as this screen
     * closes.
     */
    public void finishActivity() {
        EventBus.getDefault().post(new RefreshExamInfoEvent());
        finish();
    }

}

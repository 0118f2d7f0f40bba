/*
 * Shows the analysis of one wrongly answered question, from an ExamQuestionBean passed as a
 * Serializable extra. initData fills all the text once: the type prefix and content, the options,
 * the correct answer, the user's answer and the analysis. The last two show placeholders when
 * empty.
 */
package com.beldano.junan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ExamQuestionBean;

/**
 * 错题解析：题目、选项、正确答案和你的答案，题目由 "exam_question" 传入
 */
public class MistakeQuestionAnalysisActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_question_title)
    TextView mQuestion;
    @BindView(R.id.tv_question_options)
    TextView mOptions;
    @BindView(R.id.tv_right_answer)
    TextView mRightAnswer;
    @BindView(R.id.tv_your_answer)
    TextView mYourAnswer;
    @BindView(R.id.tv_analysis)
    TextView mAnalysis;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mistake_question_analysis;
    }

    @Override
    public void initView() {
        mTitleText.setText("错题解析");
    }

    @Override
    public void initData() {
        // The caller must put the bean under exam_question; it is the only input this page reads.
        ExamQuestionBean bean = (ExamQuestionBean) getIntent().getSerializableExtra("exam_question");
        // Type 1 gives 【单选题】, 2 gives 【多选题】, and any other value falls through to 【判断题】; for
        // example, type 2 with content X shows 【多选题】X.
        mQuestion.setText((bean.getType() == 1 ? "【单选题】" : (bean.getType() == 2 ? "【多选题】" : "【判断题】")) + bean.getContent());
        // 判断题的答案为 Y（正确）/N（错误）
        mOptions.setText(bean.getType() == 3 ? "Y、正确\nN、错误" : "A、" + bean.getAoption() + "\nB、" + bean.getBoption()
                + "\nC、" + bean.getCoption() + "\nD、" + bean.getDoption());
        mRightAnswer.setText("正确答案：" + bean.getAnswer());
        // TextUtils.isEmpty covers both null and "", and either one shows 未作答.
        mYourAnswer.setText("你的答案：" + (TextUtils.isEmpty(bean.getYourAnswer()) ? "未作答" : bean.getYourAnswer()));
        // Likewise a null or empty analysis shows 暂无.
        mAnalysis.setText("解析：" + (TextUtils.isEmpty(bean.getAnalysis()) ? "暂无" : bean.getAnalysis()));
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        // Only the back view is bound to this method, so it finishes without checking the id.
        finish();
    }
}

/*
 * Lists exam questions for review, showing each question's text and its layout position. A row is
 * marked wrong by putting both the number and its container into the selected state when the
 * item's isRight is "N".
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.ExamQuestionBean;

public class TestWrongQuestionAdapter extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {

    public TestWrongQuestionAdapter(Context mContext) {
        super(R.layout.item_test_wrong_quest, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_question_title, item.getContent())
                .setText(R.id.tv_question_position, position + "");
        View wrongTag = helper.getView(R.id.tv_question_position);
        View container = helper.getView(R.id.rl_question_position_container);
        // Any value other than "N", null included, clears the selected state, so a recycled row
        // does not keep the previous question's mark.
        wrongTag.setSelected("N".equals(item.getIsRight()));
        container.setSelected("N".equals(item.getIsRight()));
    }
}

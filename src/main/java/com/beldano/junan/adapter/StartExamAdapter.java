package com.beldano.junan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.ExamPaperData;

/**
 * Lists online exam papers; start and mistakes go through the item-child listener of the screen.
 */
public class StartExamAdapter extends BaseQuickAdapter<ExamPaperData, BaseViewHolder> {

    public StartExamAdapter(Context mContext) {
        super(R.layout.item_start_exam, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperData item) {
        // Mistakes are shown only for a paper whose last attempt had wrong answers.
        helper.addOnClickListener(R.id.tv_start_exam)
                .addOnClickListener(R.id.tv_check_mistake_question)
                .setText(R.id.tv_item_online_exam_title, item.title)
                .setVisible(R.id.tv_check_mistake_question, "Y".equals(item.getHasWrong()));
    }
}

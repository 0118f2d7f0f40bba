/*
 * Fills each item_start_exam row with a contest's title and registers its buttons for child
 * clicks, which the hosting fragment handles.
 */
package com.beldano.junan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.KnowledgeContestData;

public class PracticeExamAdapter extends BaseQuickAdapter<KnowledgeContestData, BaseViewHolder> {

    public PracticeExamAdapter(Context mContext) {
        super(R.layout.item_start_exam, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeContestData item) {
        // The mistake-question button is registered for clicks but hidden in every row, so only
        // tv_start_exam can be tapped.
        helper.addOnClickListener(R.id.tv_start_exam)
                .addOnClickListener(R.id.tv_check_mistake_question)
                .setText(R.id.tv_item_online_exam_title, item.getTitle())
                .setVisible(R.id.tv_check_mistake_question, false);
    }
}

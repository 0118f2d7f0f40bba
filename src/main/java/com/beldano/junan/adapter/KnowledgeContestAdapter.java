/*
 * Shows each knowledge contest with its title, its icon loaded through GlideUtils, and a fixed
 * 参加竞赛 label on tv_go_competition. That label is registered as a child click, so the hosting
 * screen decides what joining does.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.KnowledgeContestData;
import com.beldano.junan.utils.GlideUtils;

/**
 * Lists knowledge contests; "参加竞赛" (tv_go_competition) is the child click the fragment listens for.
 */
public class KnowledgeContestAdapter extends BaseQuickAdapter<KnowledgeContestData, BaseViewHolder> {

    public KnowledgeContestAdapter(Context mContext) {
        super(R.layout.item_mine_ks, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeContestData item) {
        // The label text is set on every bind rather than read from the item, so every row shows
        // the same words.
        helper.addOnClickListener(R.id.tv_go_competition)
                .setText(R.id.tv_item_knowledge_contest_title, item.getTitle())
                .setText(R.id.tv_go_competition, "参加竞赛");
        ImageView ivIcon = helper.getView(R.id.iv_knowledge_contest_icon);
        GlideUtils.getInstances().loadNormalImg(mContext, ivIcon, item.img);
    }
}

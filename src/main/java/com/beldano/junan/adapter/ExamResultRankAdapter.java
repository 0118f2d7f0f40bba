/*
 * Fills one ranking row per user with the place number, the user name, the amount followed by 积分,
 * and the avatar loaded through GlideUtils.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.UserSigninInfoBean;
import com.beldano.junan.utils.GlideUtils;

/**
 * One row a ranking entry, in the server's order: place, avatar, name and points.
 */
public class ExamResultRankAdapter extends BaseQuickAdapter<UserSigninInfoBean, BaseViewHolder> {

    public ExamResultRankAdapter(Context mContext) {
        super(R.layout.item_exam_result_rank, null);
        // Stored in the base class's mContext because convert passes it to the avatar loader.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSigninInfoBean item) {
        // The place is the layout position plus one, so the first row shows "1". It follows list
        // order, not any field of the item.
        helper.setText(R.id.tv_rank_num, (helper.getLayoutPosition() + 1) + "")
                .setText(R.id.tv_rank_name, item.getUserName())
                .setText(R.id.tv_rank_integral, item.getAmount() + "积分");
        ImageView ivAvatar = helper.getView(R.id.iv_rank_avatar);
        GlideUtils.getInstances().loadUserAvatar(mContext, ivAvatar, item.getUserHeader());
    }
}

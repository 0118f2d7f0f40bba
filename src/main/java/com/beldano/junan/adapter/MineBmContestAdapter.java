/*
 * Shows sign-up rows with the title, a status label mapped from a status code, a price prefixed
 * with ¥, and an icon loaded through GlideUtils. Taps on tv_go_competition go to the owner's
 * item-child click listener.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.utils.GlideUtils;

public class MineBmContestAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {
    public MineBmContestAdapter(Context context) {
        super(R.layout.item_mine_bm, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        // Maps "1" to 报名成功 and "3" to 待审核, and maps "0" or any other code to 待支付. A null status
        // leaves the label empty.
        String status = "";
        if (null != item.status) {
            if (item.status.equals("0")) {
                status = "待支付";
            } else if (item.status.equals("1")) {
                status = "报名成功";
            } else if (item.status.equals("3")) {
                status = "待审核";
            } else {
                status = "待支付";
            }
        }


        // Registering the child view sends its taps to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_go_competition)
                .setText(R.id.tv_item_knowledge_contest_title, item.title)
                .setText(R.id.tv_iv_knowledge_contest_type, status)
                .setText(R.id.tv_price, "¥" + item.payMoney);
        RelativeLayout rl_item_left = helper.getView(R.id.rl_item_left);

        ImageView ivIcon = helper.getView(R.id.iv_knowledge_contest_icon);
        //普通图片加载
        GlideUtils.getInstances().loadNormalImg(mContext, ivIcon, item.img);


    }


}

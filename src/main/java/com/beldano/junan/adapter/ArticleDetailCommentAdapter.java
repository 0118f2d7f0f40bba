/*
 * Binds comment data into rows: user name, time, text, reply count and tv_comment_dianzan_num
 * count, with the avatar loaded through GlideUtils. Taps on the reply and count views go to
 * whatever child-click listener is set on the base adapter.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.ArticleCommentData;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.UIUtils;

/**
 * <p>
 * 描述：评论
 * <p>
 */
public class ArticleDetailCommentAdapter extends BaseQuickAdapter<ArticleCommentData, BaseViewHolder> {

    public ArticleDetailCommentAdapter(Context context) {
        super(R.layout.item_article_detail_comment, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentData item) {
        // A zero reply count shows the label alone, while 3 shows "3回复".
        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_user_time, item.getTime())
                .setText(R.id.tv_comment_content,item.getContent())
                .setText(R.id.tv_comment_reply_bum, item.getReplyNum() == 0 ? "回复" : item.getReplyNum() + "回复")
                .setText(R.id.tv_comment_dianzan_num, item.getThumsUpNum() + "")
                .addOnClickListener(R.id.tv_comment_dianzan_num)
                .addOnClickListener(R.id.tv_comment_reply_bum);


        GlideUtils.getInstances().loadUserAvatar(mContext, helper.getView(R.id.iv_user_avatar), item.getUserHeader());

        TextView dianzanBtn = helper.getView(R.id.tv_comment_dianzan_num);
        // Only the exact string "Y" picks dianzan_s; null or any other value picks dianzan_n, and
        // calling equals on the literal keeps null from throwing.
        UIUtils.changeTextViewIcon(dianzanBtn, "Y".equals(item.getHasThumsUp()) ? R.mipmap.dianzan_s : R.mipmap.dianzan_n, 0);
    }
}

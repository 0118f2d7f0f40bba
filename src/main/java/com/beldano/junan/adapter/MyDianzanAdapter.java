/*
 * Reuses the home list's article binding for the user's comments, likes and favourites, but swaps
 * in the history layouts for item types 1 to 3. The row body and the right-side buttons are
 * registered for child clicks. When an item carries comment text, that text goes into the intro
 * view of text and video rows.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.ArticleBean;

import java.util.List;

/**
 * 我的评论、点赞、收藏：文章行与首页列表同样显示，右侧带删除按钮；评论行显示评论内容
 */
public class MyDianzanAdapter extends ArticleMultipleAdapter {

    public MyDianzanAdapter(Context context, List<ArticleBean> datas) {
        super(context, datas);
        addItemType(1, R.layout.item_history_simple);
        addItemType(2, R.layout.item_history_multiple);
        addItemType(3, R.layout.item_history_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        // Runs first, so the comment text set below is written after the base binding.
        super.convert(helper, item);
        helper.addOnClickListener(R.id.content, R.id.right_simple, R.id.right_multiple, R.id.right_video);
        // 多图行没有简介，评论内容只显示在文字行和视频行
        if (!TextUtils.isEmpty(item.content) && helper.getItemViewType() != 2) {
            // Type 1 writes to the simple row's intro view; any other type that gets here writes
            // to the video intro.
            helper.setText(helper.getItemViewType() == 1 ? R.id.tv_home_simple_intro : R.id.tv_home_video_intro, item.content);
        }
    }
}

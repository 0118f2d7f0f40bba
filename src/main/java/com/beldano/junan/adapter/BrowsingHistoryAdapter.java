/*
 * Lists browsing history as header rows followed by article rows. Item types 1, 2 and 3 each get
 * their own history layout. Header rows write the item's header text into the date view. Article
 * rows are filled by an inner ArticleMultipleAdapter, so they bind the same views as the home
 * list. The row body and the three right-side buttons are then registered for child clicks, so the
 * screen decides whether to open or remove the entry.
 */
package com.beldano.junan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.SectionMultipleItem;

import java.util.List;

/**
 * 浏览记录：日期分组头，下面的文章行与首页列表同样显示（文字、多图、视频），右侧带删除按钮
 */
public class BrowsingHistoryAdapter extends BaseSectionMultiItemQuickAdapter<SectionMultipleItem, BaseViewHolder> {

    /** Binds the article part of a row, whose views are the home list's. */
    private final ArticleMultipleAdapter mArticleAdapter;

    public BrowsingHistoryAdapter(Context context, int sectionHeadResId, List<SectionMultipleItem> data) {
        super(sectionHeadResId, data);
        mContext = context;
        addItemType(1, R.layout.item_history_simple);
        addItemType(2, R.layout.item_history_multiple);
        addItemType(3, R.layout.item_history_video);
        // Created with null data and used here only through convert, which keeps article binding
        // in one place.
        mArticleAdapter = new ArticleMultipleAdapter(context, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionMultipleItem item) {
        helper.setText(R.id.tv_history_date, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionMultipleItem item) {
        mArticleAdapter.convert(helper, item.getArticleBean());
        helper.addOnClickListener(R.id.content, R.id.right_simple, R.id.right_multiple, R.id.right_video);
    }
}

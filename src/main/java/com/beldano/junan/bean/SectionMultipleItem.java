package com.beldano.junan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the browsing history: a date header or an article with its item type.
 */
public class SectionMultipleItem extends SectionEntity<ArticleBean> implements MultiItemEntity {

    private int itemType;
    private ArticleBean articleBean;

    /**
     * For a header row, itemType stays 0 and articleBean stays null; only the other constructor
     * sets them.
     */
    public SectionMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionMultipleItem(int itemType, ArticleBean articleBean) {
        // The article is both the SectionEntity item and articleBean, two references to one
        // object.
        super(articleBean);
        this.itemType = itemType;
        this.articleBean = articleBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ArticleBean getArticleBean() {
        return articleBean;
    }
}

/*
 * Shows one of three per-user article lists, chosen by the integer extra TYPE: the user's
 * comments, likes or collects. The same TYPE value picks the title, the endpoint that loads a page
 * and the endpoint that deletes a row, so the three branches in initView, getData and delete must
 * stay in step. Tapping the content view opens the article. Tapping any other clickable child of a
 * row deletes that record, and the row is removed from the list once the server accepts.
 */
package com.beldano.junan.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.adapter.MyDianzanAdapter;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.MyCommentDataBean;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;

/**
 * 我的评论、我的点赞、我的收藏（按 TYPE 区分）：点击打开文章，右侧按钮删除这条记录
 */
public class MyDianzanActivity extends MineListActivity<ArticleBean> {
    /**
     * Intent extra key; its value must be COMMENT, DIANZAN or COLLECT.
     */
    public static final String TYPE = "type";
    public static final int COMMENT = 0;
    public static final int DIANZAN = 1;
    public static final int COLLECT = 2;

    private int mType;

    @Override
    public void initView() {
        // A missing extra defaults to COMMENT. The value also indexes the three-element title
        // array below, so it must be 0, 1 or 2.
        mType = getIntent().getIntExtra(TYPE, COMMENT);
        mTitleText.setText(new String[]{"我的评论", "我的点赞", "我的收藏"}[mType]);
    }

    @Override
    protected BaseQuickAdapter<ArticleBean, BaseViewHolder> createAdapter() {
        MyDianzanAdapter adapter = new MyDianzanAdapter(this, null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleBean item = (ArticleBean) adapter.getItem(position);
                // Any child click other than the content view is taken as a delete; the adapter
                // decides which child views are clickable.
                if (view.getId() == R.id.content) {
                    Intent intent = new Intent(MyDianzanActivity.this, ThreeLevelDetailActivity.class);
                    // Sends getArttileId, which identifies the article. getId identifies the
                    // comment, like or collect record, and that is the id delete sends.
                    intent.putExtra(ThreeLevelDetailActivity.ARTICLE_ID, item.getArttileId());
                    startActivity(intent);
                } else {
                    delete(item);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void getData() {
        DefaultSingleObserver<MyCommentDataBean> observer = new DefaultSingleObserver<MyCommentDataBean>() {
            @Override
            public void onSuccess(MyCommentDataBean bean) {
                super.onSuccess(bean);
                setData(bean.getRecords(), bean.getPages());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadError();
            }
        };
        // Any type other than COMMENT and DIANZAN loads the collect list.
        if (mType == COMMENT) {
            DataManager.getInstance().getMyCommentListData(observer, getPageMap());
        } else if (mType == DIANZAN) {
            DataManager.getInstance().getMyThumbsUpListData(observer, getPageMap());
        } else {
            DataManager.getInstance().getMyCollectListData(observer, getPageMap());
        }
    }

    /**
     * 删除评论、点赞或收藏，成功后移除这一行
     */
    private void delete(final ArticleBean item) {
        DefaultSingleObserver<Object> observer = new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.showToast("删除成功");
                // Removes the item from the adapter's backing list by object equality, then
                // redraws the whole list.
                mAdapter.getData().remove(item);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // If ApiException reports success even though this error path ran, the deletion is
                // treated as done. onSuccess runs with null, which still shows the toast and
                // removes the row.
                if (ApiException.getInstance().isSuccess()) {
                    onSuccess(null);
                }
            }
        };
        // Uses the same three-way split as getData, so the record id goes to the delete endpoint
        // that matches mType.
        if (mType == COMMENT) {
            DataManager.getInstance().articleDeleteComment(observer, item.getId());
        } else if (mType == DIANZAN) {
            DataManager.getInstance().deleteThumpsUpRecords(observer, item.getId());
        } else {
            DataManager.getInstance().deleteArticleCollect(observer, item.getId());
        }
    }
}

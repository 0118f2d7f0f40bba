/*
 * Shows one article comment with its replies and lets the user post a new reply. The comment
 * arrives as the serializable "article_comment_data" extra and is drawn as the list header, while
 * its reply list backs the adapter. A successful reply replaces the list with the replies the
 * server returns and updates the comment's reply list and count. It also sets the updated comment
 * as the result, so the caller receives it when this screen closes.
 */
package com.beldano.junan.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleCommentData;
import com.beldano.junan.bean.ReplyCommentData;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.ArticleRequestBean;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.RxKeyboardTool;

import java.util.List;

/**
 * 回复评论：上方是评论，下面是它的回复；回复成功后把更新后的评论（"article_comment_data"）交回
 */
public class ReplyCommentActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_comment)
    EditText mEditTextComment;

    /**
     * Required: initView reads its reply list immediately, so the extra must be present. It is
     * changed in place after each reply and returned as the result.
     */
    private ArticleCommentData mCommentData;
    private BaseQuickAdapter<ReplyCommentData, BaseViewHolder> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_comment;
    }

    @Override
    public void initView() {
        mTitleText.setText("回复");
        mCommentData = (ArticleCommentData) getIntent().getSerializableExtra("article_comment_data");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Replies and the header share one item layout, and show() fills both.
        mAdapter = new BaseQuickAdapter<ReplyCommentData, BaseViewHolder>(R.layout.item_article_detail_comment, mCommentData.getReplyList()) {
            @Override
            protected void convert(BaseViewHolder helper, ReplyCommentData item) {
                show(helper, item.userName, item.userHeader, item.time, item.content);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // The header is a separate inflation of the same layout, wrapped in a holder only so that
        // show() can be reused.
        View head = View.inflate(this, R.layout.item_article_detail_comment, null);
        show(new BaseViewHolder(head), mCommentData.getUserName(), mCommentData.getUserHeader(), mCommentData.getTime(), mCommentData.getContent());
        mAdapter.addHeaderView(head);
    }

    private void show(BaseViewHolder helper, String name, String avatar, String time, String content) {
        helper.setText(R.id.tv_user_name, name).setText(R.id.tv_user_time, time).setText(R.id.tv_comment_content, content)
                .setGone(R.id.tv_comment_reply_bum, false).setGone(R.id.tv_comment_dianzan_num, false);
        GlideUtils.getInstances().loadUserAvatar(this, (ImageView) helper.getView(R.id.iv_user_avatar), avatar);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_title_back, R.id.tv_send_comment})
    public void onClick(View view) {
        // Only two views are bound, so any other click here is the send button.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        } else {
            sendReply();
        }
    }

    private void sendReply() {
        String content = mEditTextComment.getText().toString().trim();
        // Empty or whitespace-only input is rejected before any request is made.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入回复内容");
            return;
        }
        // The keyboard is hidden before the request, whatever its outcome. There is no error
        // override, so on failure the text stays in the field.
        RxKeyboardTool.hideKeyboard(this, mEditTextComment);
        ArticleRequestBean bean = new ArticleRequestBean();
        bean.setCommentId(mCommentData.getId());
        bean.setContent(content);
        DataManager.getInstance().replyComment(new DefaultSingleObserver<List<ReplyCommentData>>() {
            @Override
            public void onSuccess(List<ReplyCommentData> list) {
                super.onSuccess(list);
                ToastUtil.showToast("回复成功");
                mEditTextComment.setText("");
                // The server's list replaces the old one, and the count comes from its size: 3
                // returned replies set replyNum to 3.
                mCommentData.setReplyList(list);
                mCommentData.setReplyNum(list.size());
                mAdapter.setNewData(list);
                // The result is set after every successful reply, so the caller receives the
                // latest one. Leaving without a successful reply sets no result.
                setResult(Activity.RESULT_OK, new Intent().putExtra("article_comment_data", mCommentData));
            }
        }, bean);
    }
}

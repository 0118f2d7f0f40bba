/*
 * Fills ThreeLevelDetailActivity's view fields from its layout and routes six clickable views to
 * the activity's onClick. Each view is looked up by id in the source root, cast to its field type,
 * and assigned. The ones that take clicks are also stored here. unbind then clears every assigned
 * field and detaches each stored listener, in that order, after first checking that it has not
 * already run. The activity must have its layout in place before construction, because a required
 * view that is missing stops binding with an error.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;

/**
 * Binds the article screen and sends back, collect, like, comment, share and send clicks to target.onClick.
 */
public class ThreeLevelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first so that a repeated call is detected.
   */
  private ThreeLevelDetailActivity target;

  /**
   * Each of these six holds a view that received a click listener, so unbind can set that listener
   * back to null.
   */
  private View viewIvTitleBack;

  private View viewIvArticleCollect;

  private View viewIvArticleDianzan;

  private View viewIvArticleLocationComment;

  private View viewIvArticleShare;

  private View viewTvSendComment;

  /**
   * Uses the decor view as the search root, covering the whole window layout.
   */
  @UiThread
  public ThreeLevelDetailActivity_ViewBinding(ThreeLevelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeLevelDetailActivity_ViewBinding(final ThreeLevelDetailActivity target, View source) {
    this.target = target;

    View view;
    // Back is both a field and a click target, so the same found view is cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewIvTitleBack = view;
    // The listener calls target.onClick with the clicked view, and onClick tells the six sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text and right-hand title view are bound as plain fields with no click handling.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The refresh layout and list are only bound here; any listeners on them are the activity's
    // own.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The location-comment, dianzan, share and collect views each follow the same pattern: one
    // lookup, a cast into the field, and a debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.iv_article_location_comment, "field 'ivArticleLocationComment' and method 'onClick'");
    target.ivArticleLocationComment = Utils.castView(view, R.id.iv_article_location_comment, "field 'ivArticleLocationComment'", ImageView.class);
    viewIvArticleLocationComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_article_dianzan, "field 'mArticleDianzan' and method 'onClick'");
    target.mArticleDianzan = Utils.castView(view, R.id.iv_article_dianzan, "field 'mArticleDianzan'", ImageView.class);
    viewIvArticleDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_article_share, "field 'ivArticleShare' and method 'onClick'");
    target.ivArticleShare = Utils.castView(view, R.id.iv_article_share, "field 'ivArticleShare'", ImageView.class);
    viewIvArticleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_article_collect, "field 'mArticleCollect' and method 'onClick'");
    target.mArticleCollect = Utils.castView(view, R.id.iv_article_collect, "field 'mArticleCollect'", ImageView.class);
    viewIvArticleCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar container and the refresh header are bound as plain fields.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    // The send view is wired like the others, so a send tap reaches onClick under
    // R.id.tv_send_comment.
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'onClick'");
    target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    viewTvSendComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment input and the no-network image have no click binding here.
    target.mEditTextComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEditTextComment'", EditText.class);
    target.ivNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'ivNoNet'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeLevelDetailActivity target = this.target;
    // Guards against clearing twice, which would otherwise fail when detaching listeners from
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are reset, including those that also have listeners.
    target.ivTitleBack = null;
    target.mTitleText = null;
    target.tvTitleRight = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.ivArticleLocationComment = null;
    target.mArticleDianzan = null;
    target.ivArticleShare = null;
    target.mArticleCollect = null;
    target.rlTitle = null;
    target.header = null;
    target.tvSendComment = null;
    target.mEditTextComment = null;
    target.ivNoNet = null;

    // Detaches and drops each of the six listened views.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewIvArticleCollect.setOnClickListener(null);
    viewIvArticleCollect = null;
    viewIvArticleDianzan.setOnClickListener(null);
    viewIvArticleDianzan = null;
    viewIvArticleLocationComment.setOnClickListener(null);
    viewIvArticleLocationComment = null;
    viewIvArticleShare.setOnClickListener(null);
    viewIvArticleShare = null;
    viewTvSendComment.setOnClickListener(null);
    viewTvSendComment = null;
  }
}

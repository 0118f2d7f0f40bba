/*
 * Binds ReplyCommentActivity's title, list and input fields by id and forwards clicks on the back
 * and send views to its onClick. unbind clears those fields and detaches both listeners. Each
 * instance can be unbound once, and the activity tells the two clicks apart by view id.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

/**
 * Holds the target and the two clickable views only so that unbind can undo the wiring.
 */
public class ReplyCommentActivity_ViewBinding implements Unbinder {
  private ReplyCommentActivity target;

  private View viewIvTitleBack;

  private View viewTvSendComment;

  @UiThread
  public ReplyCommentActivity_ViewBinding(ReplyCommentActivity target) {
    // With no root given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the message names the field.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditTextComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEditTextComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onClick'");
    viewTvSendComment = view;
    // Both listeners debounce, so a quick double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyCommentActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRecyclerView = null;
    target.mEditTextComment = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // to the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvSendComment.setOnClickListener(null);
    viewTvSendComment = null;
  }
}

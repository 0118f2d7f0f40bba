/*
 * Binds the feedback screen's views into FeedbackActivity's fields, routes four clickable views to
 * its single onClick handler, and undoes both in unbind. The constructor looks up each required
 * view by id in a source view, which is the window's decor view by default. It keeps the clickable
 * views in the view fields so that unbind can later detach their listeners. unbind may run only
 * once after binding.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Keeps the result-affirm view so unbind can remove its click listener; the other three view
   * fields do the same for their views.
   */
  private View view2131231484;

  private View view2131231485;

  private View view2131231030;

  private View view2131231071;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content must
    // already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // findRequiredView throws when the id is not found in the source view, and the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_feedback_result_affirm, "field 'mFeedbackResultAffirm' and method 'onClick'");
    target.mFeedbackResultAffirm = Utils.castView(view, R.id.tv_feedback_result_affirm, "field 'mFeedbackResultAffirm'", TextView.class);
    view2131231484 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a fast double tap reaches onClick once. Each clickable view gets its own listener, and
    // all of them forward to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedbakc_submit, "field 'mFeedbackSubmit' and method 'onClick'");
    target.mFeedbackSubmit = Utils.castView(view, R.id.tv_feedbakc_submit, "field 'mFeedbackSubmit'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mFeedbackContent'", EditText.class);
    target.mUserMobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'mUserMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_feedback, "field 'mFeedbackIcon' and method 'onClick'");
    target.mFeedbackIcon = Utils.castView(view, R.id.iv_feedback, "field 'mFeedbackIcon'", ImageView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFeedbackContainer = Utils.findRequiredViewAsType(source, R.id.ll_feedback_container, "field 'mFeedbackContainer'", LinearLayout.class);
    target.mFeedbackResultContainer = Utils.findRequiredViewAsType(source, R.id.rl_feedback_result_container, "field 'mFeedbackResultContainer'", RelativeLayout.class);
    // The back button only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231071 = view;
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
    FeedbackActivity target = this.target;
    // A second unbind finds target already cleared and fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the remaining steps, which keep working on the local copy, so any
    // later unbind call fails fast.
    this.target = null;

    target.mTitleText = null;
    target.mFeedbackResultAffirm = null;
    target.mFeedbackSubmit = null;
    target.mFeedbackContent = null;
    target.mUserMobile = null;
    target.mFeedbackIcon = null;
    target.mFeedbackContainer = null;
    target.mFeedbackResultContainer = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // stored view is released.
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}

/*
 * Connects ExamResultActivity's @BindView fields to views found in a root view and routes clicks
 * on the back icon and the right title text to the activity's onClick. Both click listeners are
 * debouncing, so rapid repeat taps are filtered. unbind reverses the work: it nulls every bound
 * field, detaches both listeners, and refuses to run twice.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ExamResultActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view2131231071;

  /**
   * Kept only so unbind can remove the right title text's click listener.
   */
  private View view2131231660;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Binds against the activity window's decor view, so every id must be found in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail the binding, naming the field in the message, when the layout
    // lacks the id or the view has another type.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // tv_title_right is both a field and a click target, hence one lookup followed by a cast
    // instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTitleRight'", TextView.class);
    view2131231660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_score, "field 'mScore'", TextView.class);
    target.mWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_wrong_num, "field 'mWrongNum'", TextView.class);
    target.mUseTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_use_time, "field 'mUseTime'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_integral, "field 'mIntegral'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_end_time, "field 'mEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'ivNoNet'", ImageView.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.llBgs = Utils.findRequiredViewAsType(source, R.id.ll_bgs, "field 'llBgs'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTitleRight = null;
    target.mScore = null;
    target.mWrongNum = null;
    target.mUseTime = null;
    target.mIntegral = null;
    target.mEndTime = null;
    target.ivTitleBack = null;
    target.rlTitle = null;
    target.ivNoNet = null;
    target.tvWrong = null;
    target.tvLook = null;
    target.llBgs = null;
    target.tvStatus = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131231660.setOnClickListener(null);
    view2131231660 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}

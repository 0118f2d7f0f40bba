/*
 * Binds the test screen's views to fields of the TestActivity passed in, and routes taps on the
 * next, previous, hand-in and back views to its single onClick method. The constructor must run on
 * the UI thread after the activity's layout is set, since each lookup walks the given view tree.
 * unbind reverses all of this and may be called only once.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it first so that a second call can be detected and
   * rejected.
   */
  private TestActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners; the back view has no
   * activity field, so this is its only reference.
   */
  private View tvNextView;
  private View tvPreView;
  private View tvHandExamView;
  private View ivTitleBackView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // Looked up as a plain view first because the same view serves both the field cast on the next
    // line and the listener below; a missing id throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", TextView.class);
    tvNextView = view;
    // Debouncing collapses rapid repeated taps into one call; all four listeners forward to the
    // same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'mPre' and method 'onClick'");
    target.mPre = Utils.castView(view, R.id.tv_pre, "field 'mPre'", TextView.class);
    tvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hand_exam, "field 'mHandExam' and method 'onClick'");
    target.mHandExam = Utils.castView(view, R.id.tv_hand_exam, "field 'mHandExam'", TextView.class);
    tvHandExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCurrNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_curr_num, "field 'mCurrNum'", TextView.class);
    target.mTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_test_total_score, "field 'mTotalScore'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_test_total_time, "field 'mTotalTime'", TextView.class);
    target.mResidueTimeText = Utils.findRequiredViewAsType(source, R.id.tv_test_residue_time, "field 'mResidueTimeText'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.tv_test_integral, "field 'mIntegral'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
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
    TestActivity target = this.target;
    // Reading and then nulling target first makes a second unbind throw instead of running on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mNext = null;
    target.mPre = null;
    target.mHandExam = null;
    target.mCurrNum = null;
    target.mTotalScore = null;
    target.mTotalTime = null;
    target.mResidueTimeText = null;
    target.mIntegral = null;
    target.mDivider = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer call into it after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;
    tvHandExamView.setOnClickListener(null);
    tvHandExamView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}

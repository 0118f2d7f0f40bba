/*
 * Connects ExamResultRankActivity's @BindView fields to views found in a root view and routes
 * clicks on the ranking-type label and the back icon to the activity's onClick through debouncing
 * listeners. unbind nulls the bound fields, detaches both listeners and throws if it is called a
 * second time.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;

public class ExamResultRankActivity_ViewBinding implements Unbinder {
  private ExamResultRankActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View view2131231071;

  /**
   * Kept only so unbind can detach the ranking-type label's listener.
   */
  private View view2131231614;

  @UiThread
  public ExamResultRankActivity_ViewBinding(ExamResultRankActivity target) {
    // Looks views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultRankActivity_ViewBinding(final ExamResultRankActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rank_type, "field 'mRankType' and method 'onClick'");
    target.mRankType = Utils.castView(view, R.id.tv_rank_type, "field 'mRankType'", TextView.class);
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The back icon has no field in the activity, so it is only looked up to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultRankActivity target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRankType = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}

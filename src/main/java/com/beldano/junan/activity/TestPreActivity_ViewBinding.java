/*
 * Connects TestPreActivity's title text to its field and sends taps on the back, start and
 * check-wrong views to its onClick. The constructor runs on the UI thread over the activity's view
 * tree; unbind clears the field and listeners, and throws if called again.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class TestPreActivity_ViewBinding implements Unbinder {
  private TestPreActivity target;

  /**
   * These views are kept only for their listeners; none of the three is a field of the activity.
   */
  private View ivTitleBackView;
  private View tvStartTestView;
  private View tvCheckWrongView;

  @UiThread
  public TestPreActivity_ViewBinding(TestPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPreActivity_ViewBinding(final TestPreActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // A missing id throws here rather than leaving a null view, so the layout must contain all
    // three views.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_test, "method 'onClick'");
    tvStartTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_wrong, "method 'onClick'");
    tvCheckWrongView = view;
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
    TestPreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;

    // Clearing the listeners stops the views from calling into the activity after unbind.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvStartTestView.setOnClickListener(null);
    tvStartTestView = null;
    tvCheckWrongView.setOnClickListener(null);
    tvCheckWrongView = null;
  }
}

/*
 * Wires PublicSafetyActivity's fields to views found by id under a root view, and unbind reverses
 * this. The constructor and unbind work as a pair, and each binding instance can be unbound
 * exactly once.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.junan.R;

/**
 * Binds the title, tab strip and pager, and sends back-button clicks to target.onClick.
 */
public class PublicSafetyActivity_ViewBinding implements Unbinder {
  private PublicSafetyActivity target;

  /**
   * Kept so that unbind can detach the listener set on it.
   */
  private View viewIvTitleBack;

  @UiThread
  public PublicSafetyActivity_ViewBinding(PublicSafetyActivity target) {
    // With no explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicSafetyActivity_ViewBinding(final PublicSafetyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // message names the field.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stb_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so rapid
    // taps reach onClick once.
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
    PublicSafetyActivity target = this.target;
    // A second call to unbind throws instead of touching an activity whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's reference back to the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}

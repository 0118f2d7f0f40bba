/*
 * Binds the views of VolunteerActionDetailActivity's layout to its fields and sends taps on the
 * title-right text and the back icon to its one onClick method; unbind undoes this. The
 * one-argument constructor searches the activity window's decor view, so the content view must be
 * set before it runs. Both listeners pass the tapped view itself, so onClick tells the two taps
 * apart only by view id.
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

public class VolunteerActionDetailActivity_ViewBinding implements Unbinder {
  private VolunteerActionDetailActivity target;

  /**
   * Kept only so unbind can detach the back icon's click listener.
   */
  private View view2131231071;

  private View view2131231660;

  @UiThread
  public VolunteerActionDetailActivity_ViewBinding(VolunteerActionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerActionDetailActivity_ViewBinding(final VolunteerActionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // Found once as a plain View because it serves both the mTitleRight field and a click
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTitleRight'", TextView.class);
    view2131231660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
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
    VolunteerActionDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTitleRight = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target.
    view2131231660.setOnClickListener(null);
    view2131231660 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}

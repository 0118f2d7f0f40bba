/*
 * Each view is looked up by id when the binding is created and cast to its field's type, failing
 * at once if the layout lacks it. The back view is kept in a field so unbind can detach its
 * listener. unbind then clears the three view fields and can run only once.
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

/**
 * Binds the title, refresh layout and list, and sends back-button clicks to target.onClick. The
 * subclasses have no binding of their own: ButterKnife falls back to this one of their superclass.
 */
public class MineListActivity_ViewBinding implements Unbinder {
  /**
   * Typed as the raw base class, so one binding serves every subclass.
   */
  private MineListActivity target;

  private View viewIvTitleBack;

  @UiThread
  public MineListActivity_ViewBinding(MineListActivity target) {
    // The lookup uses the decor view, so the subclass's content view,
    // activity_recyclerview_layout, must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineListActivity_ViewBinding(final MineListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewIvTitleBack = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not triggered twice in quick
    // succession.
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
    MineListActivity target = this.target;
    // A null target marks a cleared binding, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}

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

public class IntegralOrderActivity_ViewBinding implements Unbinder {
  private IntegralOrderActivity target;

  private View viewTitleBack;

  @UiThread
  public IntegralOrderActivity_ViewBinding(IntegralOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderActivity_ViewBinding(final IntegralOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewTitleBack = view;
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
    IntegralOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

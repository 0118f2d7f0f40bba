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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHistoryExamResultActivity_ViewBinding implements Unbinder {
  private MyHistoryExamResultActivity target;

  private View ivTitleBackView;

  @UiThread
  public MyHistoryExamResultActivity_ViewBinding(MyHistoryExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHistoryExamResultActivity_ViewBinding(final MyHistoryExamResultActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    ivTitleBackView = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryExamResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}

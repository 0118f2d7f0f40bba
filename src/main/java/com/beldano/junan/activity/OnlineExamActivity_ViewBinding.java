/*
 * Connects OnlineExamActivity to its layout: it looks up the title text, refresh layout and
 * recycler view, stores them in the activity's fields, and sends title-back clicks to the
 * activity's onClick. The one-argument constructor looks these views up from the window's decor
 * view. unbind drops every field reference and the click listener, and it can run only once: a
 * second call throws.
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

public class OnlineExamActivity_ViewBinding implements Unbinder {
  private OnlineExamActivity target;

  private View view7f090105;

  @UiThread
  public OnlineExamActivity_ViewBinding(OnlineExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineExamActivity_ViewBinding(final OnlineExamActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent or the view
    // has another type, so the layout must contain all three views.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    // Kept so that unbind can detach the listener it sets here.
    view7f090105 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back calls finish only
    // once.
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
    OnlineExamActivity target = this.target;
    // A null target means unbind already ran; the exception stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}

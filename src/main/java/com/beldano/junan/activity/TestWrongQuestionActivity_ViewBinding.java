/*
 * Connects TestWrongQuestionActivity's title, refresh layout and list to its fields, and sends
 * taps on the back view to its onClick. Binding must happen on the UI thread after the layout is
 * set. unbind clears all three fields and the listener, and a second call throws.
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

public class TestWrongQuestionActivity_ViewBinding implements Unbinder {
  private TestWrongQuestionActivity target;

  /**
   * The back view has no activity field, so this reference exists only so unbind can remove its
   * listener.
   */
  private View ivTitleBackView;

  @UiThread
  public TestWrongQuestionActivity_ViewBinding(TestWrongQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWrongQuestionActivity_ViewBinding(final TestWrongQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // Debouncing collapses rapid repeated taps, so one gesture cannot call finish twice.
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
    TestWrongQuestionActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}

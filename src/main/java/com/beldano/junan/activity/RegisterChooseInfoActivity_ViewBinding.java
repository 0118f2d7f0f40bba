/*
 * Binds RegisterChooseInfoActivity's four view fields to ids in its layout and routes clicks on
 * the back button to the activity's onClick through a debouncing listener. The back button view is
 * kept here only so unbind can later detach that listener.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class RegisterChooseInfoActivity_ViewBinding implements Unbinder {
  private RegisterChooseInfoActivity target;

  private View titleBackClickView;

  @UiThread
  public RegisterChooseInfoActivity_ViewBinding(RegisterChooseInfoActivity target) {
    // Searches the whole window, so it must be called after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterChooseInfoActivity_ViewBinding(final RegisterChooseInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_container, "field 'mSearchViewContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackClickView = view;
    // The listener captures the activity and keeps it reachable until unbind removes the listener.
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
    RegisterChooseInfoActivity target = this.target;
    // A second unbind call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mEditText = null;
    target.mRecyclerView = null;
    target.mSearchViewContainer = null;

    // Detaching the listener releases the activity reference held inside it.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}

/*
 * Fills the fragment's recycler view and refresh layout from the ids recyclerview and
 * refreshlayout in the given root view, and unbind sets both fields back to null.
 */
package com.beldano.junan.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;

public class IntegralStoreFragment_ViewBinding implements Unbinder {
  private IntegralStoreFragment target;

  public IntegralStoreFragment_ViewBinding(IntegralStoreFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralStoreFragment target = this.target;
    // target is dropped on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

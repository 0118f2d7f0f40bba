/*
 * Built with the fragment and its root view, it finds both views by id and stores them in the
 * fragment's package-private fields. ButterKnife's findRequiredViewAsType throws if a view is
 * missing or has the wrong type.
 */
package com.beldano.junan.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;

/**
 * Binds and clears the list and refresh layout the fragment marks with BindView.
 */
public class ArticleMultipleFragment_ViewBinding implements Unbinder {
  private ArticleMultipleFragment target;

  public ArticleMultipleFragment_ViewBinding(ArticleMultipleFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleMultipleFragment target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and both view fields means neither the binding nor the fragment keeps
    // the old views after unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

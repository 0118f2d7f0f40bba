/*
 * Binds the practice fragment's divider, refresh layout and recycler view from the inflated
 * layout, and clears them again on unbind.
 */
package com.beldano.junan.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;

public class KonwleagePracticeFragment_ViewBinding implements Unbinder {
    private KonwleagePracticeFragment target;

    public KonwleagePracticeFragment_ViewBinding(KonwleagePracticeFragment target, View source) {
        this.target = target;

        // The required-view lookups throw if an id is missing from the layout, naming the field in
        // the message.
        target.mDividerView = Utils.findRequiredView(source, R.id.view_divider_10, "field 'mDividerView'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        KonwleagePracticeFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the fragment holds no views after unbind.
        target.mDividerView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}

// Stand-in for SmartRefreshLayout 1.0.x (layout.listener.OnRefreshListener): told when the user
// pulls down (or autoRefresh runs) to reload.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshlayout);
}

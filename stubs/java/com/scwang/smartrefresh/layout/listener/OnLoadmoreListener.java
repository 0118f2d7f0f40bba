// Stand-in for SmartRefreshLayout 1.0.x (layout.listener.OnLoadmoreListener): told when the user
// pulls up at the end of the content (or autoLoadmore runs) to load the next page.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}

package com.beldano.junan.view.widgets.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** A horizontal pager of questions that a swipe cannot move; only scrollToPosition does. */
public class NoHorizontallyScrollLinearLayoutManager extends LinearLayoutManager {

    public NoHorizontallyScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        // With false, RecyclerView ignores horizontal drags and flings; scrollToPosition moves by
        // relayout, so it still works.
        return false;
    }
}

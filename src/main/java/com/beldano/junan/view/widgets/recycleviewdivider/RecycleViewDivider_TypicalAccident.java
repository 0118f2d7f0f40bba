package com.beldano.junan.view.widgets.recycleviewdivider;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps in a grid: space at both edges and between columns (2 columns and 10 dp give 30 dp in
 * all per row), and a gap under each row. Full-width items (headers) get none.
 */
public class RecycleViewDivider_TypicalAccident extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mBottom;

    public RecycleViewDivider_TypicalAccident(int space, int bottom) {
        mSpace = space;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        // Works only with a GridLayoutManager and its layout params; the casts throw for anything
        // else.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // A full-width item gets no gap at all, not even one below it.
        if (lp.getSpanSize() == spanCount) {
            return;
        }
        int column = lp.getSpanIndex();
        // Each left is space minus the previous column's right, so the two halves of a gap always
        // add up to space despite integer division. With 2 columns and 15 px: 15|7, then 8|15.
        outRect.left = mSpace - column * mSpace / spanCount;
        outRect.right = (column + 1) * mSpace / spanCount;
        outRect.bottom = mBottom;
    }
}

/*
 * Reserves a band under each item that hasDivider accepts and paints the drawable into that band.
 * getItemOffsets and onDraw ask the same hasDivider, so a subclass that overrides it changes the
 * gap and the line together. Both use dividerHeight, so the reserved gap and the drawn band always
 * have the same height.
 */
package com.beldano.junan.view.widgets.recycleviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider drawable (its own height, at least 1 px) under the items of a vertical list,
 * inset by the left and right offsets. The callers' lists are all vertical.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    /**
     * Pixel insets that default to 0 and are read on every onDraw, so a change shows on the next
     * redraw.
     */
    private int mOffsetLeft;
    private int mOffsetRight;

    public CustomDividerItemDecoration(Context context, int orientation, int drawableRes) {
        mDivider = context.getResources().getDrawable(drawableRes);
    }

    public void setOffsetLeft(int offsetLeft) {
        mOffsetLeft = offsetLeft;
    }

    public void setOffsetRight(int offsetRight) {
        mOffsetRight = offsetRight;
    }

    /** Whether the item at this adapter position gets a divider below it. */
    protected boolean hasDivider(int position, int itemCount) {
        return true;
    }

    private int dividerHeight() {
        // A drawable without an intrinsic height, such as a plain colour, which reports -1, still
        // gives a 1 px line.
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child being removed or not yet bound reports NO_POSITION and gets no space.
        if (position != RecyclerView.NO_POSITION && hasDivider(position, state.getItemCount())) {
            outRect.set(0, 0, 0, dividerHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mOffsetLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mOffsetRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasDivider(position, state.getItemCount())) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and the rounded translationY keeps the line under the child
            // while an animation moves it.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + dividerHeight());
            mDivider.draw(c);
        }
    }
}

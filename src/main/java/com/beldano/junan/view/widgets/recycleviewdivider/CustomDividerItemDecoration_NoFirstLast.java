package com.beldano.junan.view.widgets.recycleviewdivider;

import android.content.Context;

/** As CustomDividerItemDecoration, but no divider under the first item (a header) or the last. */
public class CustomDividerItemDecoration_NoFirstLast extends CustomDividerItemDecoration {

    public CustomDividerItemDecoration_NoFirstLast(Context context, int orientation, int drawableRes) {
        super(context, orientation, drawableRes);
    }

    @Override
    protected boolean hasDivider(int position, int itemCount) {
        // With one item, position 0 is also the last, so it gets no divider; with two items,
        // neither does.
        return position != 0 && position != itemCount - 1;
    }
}

package com.beldano.junan.view.widgets.autoview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** What a list shows when it has no items. */
public class EmptyView extends TextView {

    public EmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("暂无数据");
        // 40 dp in whole pixels, truncated: at density 2.0 that is 80 px above and below.
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}

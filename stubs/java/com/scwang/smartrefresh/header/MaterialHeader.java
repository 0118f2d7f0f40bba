// Stand-in for SmartRefreshLayout 1.0.x (header.MaterialHeader): the refresh header placed as a
// child of SmartRefreshLayout; an indeterminate spinner that the layout shows only while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {
    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        // Hidden even while pulled, unlike the library's header.
        setVisibility(GONE);
    }
}

package com.beldano.junan.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView as tall as its page, so the screen around it does the scrolling. */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can carry lets the page take its full height
        // instead of scrolling inside itself.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

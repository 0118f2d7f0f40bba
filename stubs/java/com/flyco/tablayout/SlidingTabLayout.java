// Stand-in for FlycoTabLayout (com.flyco.tablayout.SlidingTabLayout): a scrollable row of title
// tabs bound to a ViewPager. Tapping a tab shows its page; the tab of the current page is selected
// (blue and bold), following the pager as it changes.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library, the tab colours and text size are fixed, the tl_ XML attributes are not
 * read, and no indicator line is drawn under the selected tab.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabs;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** One tab per title, in page order. */
    public void setViewPager(ViewPager vp, String[] titles) {
        // The library throws IllegalStateException when the pager has no adapter or the title
        // count differs from its page count; this stub checks neither.
        mViewPager = vp;
        mTabs.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(page);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#1474EB") : Color.parseColor("#666666"));
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (position < mTabs.getChildCount()) {
            smoothScrollTo(mTabs.getChildAt(position).getLeft(), 0);
        }
    }
}

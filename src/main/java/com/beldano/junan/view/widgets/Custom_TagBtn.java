package com.beldano.junan.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.beldano.junan.R;

/** One option tag of a sign-up form; a tap is reported to its listener, which redraws the tags. */
public class Custom_TagBtn extends TextView {

    public interface Custom_TagBtnListener {
        void clickDelete(int id);
    }

    private Custom_TagBtnListener mListener;

    public Custom_TagBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Only side padding is set here. The height comes from setSize.
        int padding = dp(12);
        setPadding(padding, 0, padding, 0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the view id, so each tag needs its own id for the listener to tell
                    // them apart.
                    mListener.clickDelete(getId());
                }
            }
        });
    }

    public void setCustom_TagBtnListener(Custom_TagBtnListener listener) {
        mListener = listener;
    }

    /** Text colour, from a colour resource. */
    public void setColors(int colorRes) {
        setTextColor(getResources().getColor(colorRes));
    }

    public void setCheck(boolean check) {
        setBackgroundResource(check ? R.drawable.w_tag_checked : R.drawable.w_tag_normal);
    }

    /** textWidth in px as measured by the caller, height in dp, text size in sp, lines at most. */
    public void setSize(int textWidth, int height, int textSize, int lines) {
        // Min width covers the whole view, so the padding is added: 100 px of text with 12 dp
        // padding at density 2 gives 148.
        setMinWidth(textWidth + getPaddingLeft() + getPaddingRight());
        setMinHeight(dp(height));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setMaxLines(lines);
    }

    public void setCustomText(String text) {
        setText(text);
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel, as DensityUtil.dip2px does.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

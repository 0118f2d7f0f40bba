package com.beldano.junan.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The article's video player: a JzvdStd that also tells whether the video has played to its end
 * and how far it has played.
 */
public class JzvdStdThree extends JzvdStd {

    public JzvdStdThree(Context context) {
        super(context);
    }

    public JzvdStdThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEnd() {
        // Only the auto-complete state counts, so a video stopped early gives false.
        return currentState == CURRENT_STATE_AUTO_COMPLETE;
    }

    /** The position played to, in milliseconds (0 when not playing or paused). */
    public long getCurrentPosition() {
        return getCurrentPositionWhenPlaying();
    }
}

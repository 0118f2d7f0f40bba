/*
 * Dims the host activity's window to half opacity when the popup is shown at a location, and
 * restores it on dismiss through the listener set in the constructor. Callers supply the content
 * with bindView before showing.
 */
package com.beldano.junan.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.beldano.junan.R;

/**
 * A full-width popup for a caller's view (pay choice, practice type); a touch outside closes it,
 * and the screen behind is dimmed while it shows.
 */
public class PhotoPopupWindow extends PopupWindow {

    private final Context mContext;

    public PhotoPopupWindow(Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.popwin_anim);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Returns this, so the call can chain straight into showAtLocation.
     */
    public PhotoPopupWindow bindView(View view) {
        setContentView(view);
        return this;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming happens only through this override; other ways of showing the popup leave the
        // screen undimmed, though dismiss still resets alpha to 1.
        setBackgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setBackgroundAlpha(float alpha) {
        // A context that is not an Activity has no window to dim, so its alpha is left as it is.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }
}

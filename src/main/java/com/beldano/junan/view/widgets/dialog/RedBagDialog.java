/*
 * Shows a red-packet card that flips from a front image to a back panel carrying the amount.
 * initData loads two animator sets and raises the camera distance of both faces. Tapping the front
 * starts both sets together: one turns the front away and the other brings in the back. The back
 * button stays disabled until that entry animation ends. The close icon and the back button both
 * dismiss the dialog.
 */
package com.beldano.junan.view.widgets.dialog;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldano.junan.R;
import com.beldano.junan.utils.CommonDpUtils;

public class RedBagDialog extends BaseDialog {


    /** 主体 */
    private FrameLayout flMain;
    /** 关闭 */
    private ImageView ivClose;
    /** 正面 */
    private ImageView ivFront;
    /** 背面 */
    private RelativeLayout rlBack;

    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;
    private TextView tvBack1;
    private boolean mIsShowBack;
    private TextView tvBack2;

    public RedBagDialog(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_red_bg;
    }

    @Override
    protected void initView() {
        // Tapping outside must not dismiss the dialog, so it closes only through the close icon or
        // the back button.
        setCanceledOnTouchOutside(false);
        flMain = findViewById(R.id.fl_main);
        ivClose = findViewById(R.id.iv_red_close);
        ivFront = findViewById(R.id.iv_red_front);
        rlBack = findViewById(R.id.rl_red_back);
        tvBack1 = findViewById(R.id.tv_back_1);
        tvBack2 = findViewById(R.id.tv_back_2);

    }

    @Override
    protected void initData() {
        //设置动画
        setAnimators();
        //设置距离
        setCameraDistance();

    }


    @Override
    protected void initEvent() {
        tvBack2.setEnabled(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sets are aimed at their faces on each tap, then started together so the
                // front leaves while the back enters.
                mRightOutSet.setTarget(ivFront);
                mLeftInSet.setTarget(rlBack);
                mRightOutSet.start();
                mLeftInSet.start();
            }
        });

    }


    /**
     * 设置动画
     */
    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_in);
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Making the front unclickable once the flip starts stops repeated taps from
                // restarting the animation.
                ivFront.setClickable(false);
            }

        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvBack2.setEnabled(true);
            }
        });
    }


    /**
     * Set the camera distance
     */
    private void setCameraDistance() {
        // Scaled by screen density, so with density 2.0 the camera distance becomes 32000, which
        // keeps the rotating faces from distorting in perspective.
        int distance = 16000;
        float scale = CommonDpUtils.getResources()
                .getDisplayMetrics().density * distance;
        ivFront.setCameraDistance(scale);
        rlBack.setCameraDistance(scale);
    }

    public void setAmount(String amount) {
        // If this runs before initView binds tvBack1, the amount is dropped without error.
        if (tvBack1 != null)
            tvBack1.setText("¥"+amount);

    }
}

/*
 * Shows articles in two columns as cards with a square picture, title, description and a play mark
 * for video items. The picture's side is computed once from the screen width in the constructor
 * and applied to every bound row. The picture comes from the video cover for video items and from
 * the first image otherwise.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.common.utils.GlideUtils;
import com.beldano.junan.common.utils.ScreenSizeUtil;

public class ThreeLevelAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

    public ThreeLevelAdapter(Context mContext) {
        super(R.layout.item_three_level, null);
        this.mContext = mContext;
        // Screen width minus 30dp, halved; for example, a 1080 px screen at density 3 gives (1080
        // - 90) / 2 = 495 px.
        double columnWidth = (ScreenSizeUtil.getScreenWidth(mContext) - DensityUtil.dp2px(30)) * 1.0f / 2.0f;
        // Adding 0.1 before the int cast keeps a result just under a whole number, such as
        // 494.9999, from truncating to 494; a half such as 517.5 still becomes 517.
        mWidth = (int)(columnWidth + 0.1);
    }

    /**
     * Fixed at construction, so a later change in screen width is not picked up by this adapter.
     */
    private final int mWidth;

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        setLayoutParams(helper);
        helper.setText(R.id.tv_home_accident_content, item.getTitle())
                .setText(R.id.tv_home_accident_title, item.getDes())
                .setVisible(R.id.iv_play_btn, "Y".equals(item.getHasVideo()));
        ImageView img = helper.getView(R.id.iv_home_accident_icon);
        // Video items use the video cover and skip loading when it is empty; other items use the
        // first image. A recycled view first drops the previous article's picture, so an article
        // with neither does not show another's.
        Glide.with(mContext).clear(img);
        if ("Y".equals(item.getHasVideo())) {
            if (!TextUtils.isEmpty(item.getVideoCover()))
                GlideUtils.getInstances().loadNormalImg(mContext, img, item.getVideoCover());
        } else {
            if (item.getImgs() != null && item.getImgs().size() > 0) {
                GlideUtils.getInstances().loadNormalImg(mContext, img, item.getImgs().get(0));
            }
        }
    }

    /**
     * 设置icon 宽高值
     * @param helper
     */
    private void setLayoutParams(BaseViewHolder helper) {
        // Width and height both take mWidth, so the icon container is a square one column wide.
        RelativeLayout iconContainer = helper.getView(R.id.rl_home_accident_icon_container);
        ViewGroup.LayoutParams params = iconContainer.getLayoutParams();
        params.width = mWidth;
        params.height = mWidth;
        iconContainer.setLayoutParams(params);
    }
}

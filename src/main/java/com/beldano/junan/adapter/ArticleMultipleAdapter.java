/*
 * Binds article items into one of three row layouts, chosen by each item's view type: 1 for a text
 * row with an optional image, 2 for a title over two or three images, and 3 for a video row. The
 * constructor registers the layouts and computes mWidth once, as a third of the screen width less
 * 30dp. setLayoutParams then sizes the images in type-2 rows from that width. Images load through
 * GlideUtils with mContext, which the constructor sets.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.common.utils.GlideUtils;
import com.beldano.junan.common.utils.ScreenSizeUtil;
import com.beldano.junan.utils.UIUtils;

import java.util.List;

/**
 * <p>
 * 描述：首页列表资讯Adapter
 * <p>
 */
public class ArticleMultipleAdapter extends BaseMultiItemQuickAdapter<ArticleBean, BaseViewHolder> {
    private final int mWidth;

    public ArticleMultipleAdapter(Context context, List<ArticleBean> datas) {
        super(datas);
        mContext = context;
        addItemType(1, R.layout.layout_item_home_view_simple);
        addItemType(2, R.layout.layout_item_home_view_multiple);
        addItemType(3, R.layout.layout_item_home_view_video);
        // For a 1080px screen at density 3: (1080 - 90) / 3 = 330, and adding 0.5 before
        // truncation rounds to the nearest pixel, giving 330.
        mWidth = (int) ((ScreenSizeUtil.getScreenWidth(mContext) - DensityUtil.dp2px(30)) * 1f / 3f + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        // A view type other than 1, 2 or 3 binds nothing for that row.
        switch (helper.getItemViewType()) {
            case 1:
                setSimpleData(helper, item);
                break;
            case 2:
                setMultipleData(helper, item);
                break;
            case 3:
                setVideoData(helper, item);
                break;
        }
    }


    private void setVideoData(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_home_video_title, item.getTitle())
                .setText(R.id.tv_home_video_time, item.getTime())
                .setText(R.id.tv_home_video_intro, item.getDes())
                .setVisible(R.id.tv_home_vido_duration, item.getVideoDuration() == null || item.getVideoDuration() == 0 ? false : true)
                .setText(R.id.tv_home_vido_duration, UIUtils.getVideoDuration(item.getVideoDuration()));

        // TextUtils.isEmpty covers null too, so a missing or blank cover falls back to the video
        // URL.
        String imgUrl = TextUtils.isEmpty(item.getVideoCover()) ? item.getVideoUrl() : item.getVideoCover();
        GlideUtils.getInstances().loadNormalArticleImg(mContext, helper.getView(R.id.iv_home_video_icon), imgUrl);
    }

    private void setMultipleData(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_home_multiple_title, item.getTitle());
        //多图显示
        ImageView imageView1 = helper.getView(R.id.iv_multiple_image1);
        ImageView imageView2 = helper.getView(R.id.iv_multiple_image2);
        ImageView imageView3 = helper.getView(R.id.iv_multiple_image3);

        setLayoutParams(imageView1);
        setLayoutParams(imageView2);
        setLayoutParams(imageView3);

        // getImgs must hold at least two entries, and a third unless getImgNum is 2, since the
        // indexes are read directly.
        GlideUtils.getInstances().loadNormalArticleImg(mContext, imageView1, item.getImgs().get(0));
        GlideUtils.getInstances().loadNormalArticleImg(mContext, imageView2, item.getImgs().get(1));
        if (item.getImgNum() == 2) {
            // Visibility is set in both branches because a recycled row may carry the previous
            // item's state.
            imageView3.setVisibility(View.GONE);
        } else {
            imageView3.setVisibility(View.VISIBLE);
            GlideUtils.getInstances().loadNormalArticleImg(mContext, imageView3, item.getImgs().get(2));
        }
    }

    private void setSimpleData(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_home_simple_title, item.getTitle()).setText(R.id.tv_home_simple_intro, item.getDes())
                .setText(R.id.tv_home_time, item.getTime());

        ImageView imageView = helper.getView(R.id.iv_home_simple_icon);
        // Only an image count of exactly 1 shows the image; 0, 3 or any other count hides it.
        if (item.getImgNum() == 1) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.getInstances().loadNormalArticleImg(mContext, imageView, item.getImgs().get(0));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }


    /**
     * Applies to the three multiple-image views the same width and height that setMultipleData
     * sets itself.
     */
    private void setImageParams(BaseViewHolder helper) {
        ImageView imageView1 = helper.getView(R.id.iv_multiple_image1);
        ImageView imageView2 = helper.getView(R.id.iv_multiple_image2);
        ImageView imageView3 = helper.getView(R.id.iv_multiple_image3);
        setLayoutParams(imageView1);
        setLayoutParams(imageView2);
        setLayoutParams(imageView3);
    }

    //宽高比 115 : 90
    //已知 mWidth; 求 height --> (mWidth * 90) / 115
    private void setLayoutParams(ImageView iv) {
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width = mWidth;
        // With mWidth 330 at density 3: 330 * 270 / 345 = 258 after integer division, keeping the
        // 115 : 90 ratio. Multiplying before dividing keeps precision that dividing first would
        // lose.
        params.height = (mWidth * DensityUtil.dp2px(90)) / DensityUtil.dp2px(115);
        iv.setLayoutParams(params);
    }
}

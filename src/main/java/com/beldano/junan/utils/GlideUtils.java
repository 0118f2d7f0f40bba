package com.beldano.junan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.beldano.junan.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Image loading for lists, articles and avatars (also reached as common.utils.GlideUtils). */
public class GlideUtils {

    /**
     * One eager instance. The constructor is protected, so only subclasses and this package can
     * make others.
     */
    private static final GlideUtils sInstance = new GlideUtils();

    protected GlideUtils() {
    }

    public static GlideUtils getInstances() {
        return sInstance;
    }

    public void loadNormalImg(Context context, ImageView imageView, String url) {
        loadNormalImg(context, imageView, url, R.drawable.w_img_default);
    }

    public void loadNormalImg(Context context, ImageView imageView, String url, int placeholder) {
        // The same drawable shows while loading and when the load fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** Article covers fill their box; a video address gives its first frame. */
    public void loadNormalArticleImg(Context context, ImageView imageView, String url) {
        // centerCrop fills the view and cuts off whatever overflows it.
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.w_img_default).error(R.drawable.w_img_default))
                .into(imageView);
    }

    /** No cross-fade, so a CircleImageView keeps drawing a plain bitmap. */
    public void loadUserAvatar(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.w_avatar_default).error(R.drawable.w_avatar_default))
                .into(imageView);
    }
}

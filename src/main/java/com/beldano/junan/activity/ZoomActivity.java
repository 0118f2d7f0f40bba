/*
 * Shows full screen the image whose URL comes in the "imgUrl" intent extra, loading it through
 * GlideUtils into iv_zoom in initView, and closes when that image is tapped.
 */
package com.beldano.junan.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.utils.GlideUtils;

/**
 * 查看大图：整屏显示 "imgUrl" 的图片，点一下关闭
 */
public class ZoomActivity extends BaseActivity {

    @BindView(R.id.iv_zoom)
    ImageView mImageView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zoom;
    }

    @Override
    public void initView() {
        GlideUtils.getInstances().loadNormalImg(this, mImageView, getIntent().getStringExtra("imgUrl"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * Bound to the same view that shows the image, so a tap anywhere on the picture finishes the
     * screen.
     */
    @OnClick(R.id.iv_zoom)
    public void onClick() {
        finish();
    }
}

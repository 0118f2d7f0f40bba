/*
 * Shows articles in rows with the title, a price prefixed by ¥ from item.price, and an image from
 * item.img loaded through GlideUtils.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.common.utils.GlideUtils;
import com.beldano.junan.common.utils.ScreenSizeUtil;

public class BmListAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {
    private final int mWidth;

    public BmListAdapter(Context context) {
        super(R.layout.item_bm_list, null);
        mContext = context;
        // Half the screen width less 30dp; for 1080px at density 3, (1080 - 90) / 2 + 0.1 = 495.1,
        // truncated to 495. The added 0.1 does not round up, so 495.5 also becomes 495.
        mWidth = (int) ((ScreenSizeUtil.getScreenWidth(mContext) - DensityUtil.dp2px(30)) * 1f / 2f + 0.1);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, "¥" + item.price);
        ImageView iv = helper.getView(R.id.iv_home_accident_icon);
        GlideUtils.getInstances().loadNormalImg(mContext, iv, item.img);
    }
}

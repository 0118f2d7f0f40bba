/*
 * Shows points-mall goods one per row: the name, the cost as the integral value followed by 积分,
 * and the image loaded into iv_goods_img through GlideUtils.
 */
package com.beldano.junan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.IntegralBean;
import com.beldano.junan.utils.GlideUtils;

/**
 * Description:积分商城 商品适配器
 */
public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    public IntegralGoodsAdapter(Context mContext) {
        super(R.layout.item_integral_goods, null);
        // Stored in the base class's mContext because convert hands it to the image loader.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        helper.setText(R.id.tv_goods_name, item.name)
                .setText(R.id.tv_goods_integral, item.integral + "积分");
        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_goods_img), item.img);
    }
}

/*
 * Renders points-exchange orders: the goods name, the points spent with 积分, the creation time as
 * yyyy-MM-dd HH:mm, a status label and the goods image. getStatusText turns the numeric status
 * into one of two labels. It is static, so it needs no adapter instance.
 */
package com.beldano.junan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.IntegralBean;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.RxTimeTool;

import java.text.SimpleDateFormat;

/**
 * Description:积分订单适配器：商品、所用积分、兑换时间和状态
 */
public class IntegralOrderAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    public IntegralOrderAdapter(Context mContext) {
        super(R.layout.item_integral_order, null);
        this.mContext = mContext;
    }

    /** 状态 0 待收货，1 已完成 */
    public static String getStatusText(int status) {
        // Only 0 maps to the pending label; every other value, including codes the comment does
        // not list, shows as completed.
        return status == 0 ? "待收货" : "已完成";
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        helper.setText(R.id.tv_order_name, item.name)
                .setText(R.id.tv_order_integral, item.integral + "积分")
                .setText(R.id.tv_order_time, RxTimeTool.milliseconds2String(item.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")))
                .setText(R.id.tv_order_status, getStatusText(item.status));
        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_order_img), item.img);
    }
}

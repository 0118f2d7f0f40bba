/*
 * Lists point transactions, each with its name, time as yyyy-MM-dd HH:mm, and signed amount.
 */
package com.beldano.junan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.IntegralBean;
import com.beldano.junan.utils.RxTimeTool;

import java.text.SimpleDateFormat;

/**
 * Description:积分明细适配器，所得积分带 +，所用积分带 -
 */
public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    public IntegralRecordAdapter() {
        super(R.layout.item_integral_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        helper.setText(R.id.tv_record_name, item.name)
                .setText(R.id.tv_record_time, RxTimeTool.milliseconds2String(item.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")))
                .setText(R.id.tv_record_integral, (item.integral > 0 ? "+" : "") + item.integral);
    }
}

/*
 * Binds each amount record to a row of item_hongbao_record, showing its title, its formatted
 * creation time and its money with a sign picked from in_out.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.AmountRecordBean;
import com.beldano.junan.common.utils.DateUtil;

public class HongBaoRecordAdapter extends BaseQuickAdapter<AmountRecordBean.RecordsBean, BaseViewHolder> {

    public HongBaoRecordAdapter(Context mContext) {
        // The data list starts null; rows come from later setNewData or addData calls.
        super(R.layout.item_hongbao_record, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AmountRecordBean.RecordsBean item) {
        TextView tvType = helper.getView(R.id.tv_item_record_1);
        TextView tvTime = helper.getView(R.id.tv_item_record_2);
        TextView tvMoney = helper.getView(R.id.tv_item_record_3);
        tvType.setText(item.getTitle());
        // The creation time is multiplied by 1000 before DateUtil formats it; the long literal
        // makes the product a long, so large values cannot overflow int arithmetic.
        tvTime.setText(DateUtil.getPortTime7(item.getCreate_time() * 1000L));
        String in_out = item.getIn_out();
        // "0" adds, "1" subtracts; any other value shows the amount without a sign.
        if ("0".equals(in_out)) {//0加 1减
            tvMoney.setText("+" + item.getMoney());
        } else if ("1".equals(in_out)) {//0加 1减
            tvMoney.setText("-" + item.getMoney());
        } else {
            tvMoney.setText("" + item.getMoney());
        }
    }
}

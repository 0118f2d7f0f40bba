/*
 * Fills message-detail rows with the content, the title and the creation time, formatted as "MM-dd
 * HH:mm" in the default locale. The adapter starts with no data, and the constructor stores the
 * context in the base class's mContext.
 */
package com.beldano.junan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.MessageCenterBean;
import com.beldano.junan.utils.RxTimeTool;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageDetailAdapter extends BaseQuickAdapter<MessageCenterBean, BaseViewHolder> {
    public MessageDetailAdapter(Context context) {
        super(R.layout.item_message_detail, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean item) {
        // createTime must hold a numeric millisecond string, or Long.parseLong throws.
        helper.setText(R.id.tv_msg_content, item.getMsgContent())
                .setText(R.id.tv_msg_title, item.getTitle())
                .setText(R.id.tv_msg_data, RxTimeTool.milliseconds2String(Long.parseLong(item.getCreateTime()), new SimpleDateFormat("MM-dd   HH:mm", Locale.getDefault())));
    }
}

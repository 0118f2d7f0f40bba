/*
 * Fills message-centre rows with the title, the creation time as "MM-dd   HH:mm" in the default
 * locale, the type name and an icon loaded through GlideUtils. The adapter starts with no data,
 * and the context it is given is stored in the base class's mContext for image loading.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.MessageCenterBean;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.RxTimeTool;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean, BaseViewHolder> {
    public MessageCenterAdapter(Context context) {
        super(R.layout.item_message_center, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean item) {

        // createTime is a string of milliseconds; Long.parseLong throws if it is null or not
        // numeric.
        helper.setText(R.id.tv_message_content, item.getTitle())
                .setText(R.id.tv_msg_data, RxTimeTool.milliseconds2String(Long.parseLong(item.getCreateTime()), new SimpleDateFormat("MM-dd   HH:mm", Locale.getDefault())))
                .setText(R.id.tv_message_type, item.getMsgTypeName());//消息类型名称
        setMsgIcon(helper, item);
    }

    private void setMsgIcon(BaseViewHolder helper, MessageCenterBean item) {
        ImageView messageIcon = helper.getView(R.id.iv_message_icon);
        int msgType = item.getMsgType();
        // The icon always comes from item.getIcon(); both branches load it the same way whatever
        // the unread count is.
        if (item.getNotReadNum() <= 0) {//没有未读消息
            GlideUtils.getInstances().loadNormalImg(mContext, messageIcon, item.getIcon());
        } else {
            GlideUtils.getInstances().loadNormalImg(mContext, messageIcon, item.getIcon());

        }

    }
}

/*
 * Shows one category's messages page by page, with the category chosen by extras from
 * MessageCenterActivity. The title comes from the category name, and each request adds the
 * category type to the shared paging parameters.
 */
package com.beldano.junan.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.adapter.MessageDetailAdapter;
import com.beldano.junan.bean.MessageCenterBean;
import com.beldano.junan.bean.MessageDetailBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;

import java.util.Map;

/**
 * 一类消息的列表，分页加载；看过的消息服务端记为已读
 */
public class MessageListActivity extends MineListActivity<MessageCenterBean> {
    /**
     * Extra keys shared with MessageCenterActivity; both sides must use these constants.
     */
    public static final String MSG_TYPE = "msg_type";
    public static final String MSG_TYPE_NAME = "msg_type_name";

    @Override
    public void initView() {
        mTitleText.setText(getIntent().getStringExtra(MSG_TYPE_NAME));
    }

    @Override
    protected BaseQuickAdapter<MessageCenterBean, BaseViewHolder> createAdapter() {
        return new MessageDetailAdapter(this);
    }

    @Override
    protected void getData() {
        Map<String, String> map = getPageMap();
        // The type is read as an int, defaulting to 0 when absent, and sent as a string, so 3
        // becomes "3" next to current and size.
        map.put("msgType", "" + getIntent().getIntExtra(MSG_TYPE, 0));
        DataManager.getInstance().getMsgListByType(new DefaultSingleObserver<MessageDetailBean>() {
            @Override
            public void onSuccess(MessageDetailBean bean) {
                super.onSuccess(bean);
                setData(bean.getRecords(), bean.getPages());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadError();
            }
        }, map);
    }
}

/*
 * Lists one row per message category and opens MessageListActivity for the tapped one. It uses
 * MineListActivity's refresh and list handling, but the categories come back whole from a single
 * request, so the result is always treated as one page.
 */
package com.beldano.junan.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.adapter.MessageCenterAdapter;
import com.beldano.junan.bean.MessageCenterBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;

import java.util.List;

/**
 * 消息中心：每类消息一行（最新一条），点击进入该类的消息列表
 */
public class MessageCenterActivity extends MineListActivity<MessageCenterBean> {

    @Override
    public void initView() {
        mTitleText.setText("消息中心");
    }

    @Override
    protected BaseQuickAdapter<MessageCenterBean, BaseViewHolder> createAdapter() {
        MessageCenterAdapter adapter = new MessageCenterAdapter(this);
        // The whole row is clickable here, unlike the record lists, which react only to item child
        // clicks.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageCenterBean bean = (MessageCenterBean) adapter.getItem(position);
                Intent intent = new Intent(MessageCenterActivity.this, MessageListActivity.class);
                // Both extras use MessageListActivity's keys: the type becomes its msgType query
                // value and the name becomes its title.
                intent.putExtra(MessageListActivity.MSG_TYPE, bean.getMsgType());
                intent.putExtra(MessageListActivity.MSG_TYPE_NAME, bean.getMsgTypeName());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected void getData() {
        // No page map is sent, because one request returns every category.
        DataManager.getInstance().getMsgList(new DefaultSingleObserver<List<MessageCenterBean>>() {
            @Override
            public void onSuccess(List<MessageCenterBean> list) {
                super.onSuccess(list);
                // Passing pages = 1 makes setData see mPage 1 ≥ 1 and mark no more data, so
                // pulling up never asks for a second page.
                setData(list, 1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadError();
            }
        });
    }
}

/*
 * Shows one name per row, in the shared area row layout, for choosing a street, community or work
 * unit during registration.
 */
package com.beldano.junan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.http.request.UserRegisterInfo;

/**
 * 街道、社区、单位列表，一行一个名称
 */
public class RegisterChooseInfoAdapter extends BaseQuickAdapter<UserRegisterInfo, BaseViewHolder> {

    public RegisterChooseInfoAdapter(Context context) {
        // Starts with null data; rows arrive through the base adapter's data methods.
        super(R.layout.item_arean_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRegisterInfo item) {
        helper.setText(R.id.tv_area_name, item.getName());
    }
}

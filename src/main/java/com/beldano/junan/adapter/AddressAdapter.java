/*
 * Shows each shipping address as a row: name and phone on one line, and province, city, area and
 * street address joined without separators on another. The edit and delete views are registered
 * for child clicks, so the hosting screen handles them. getAddressText builds a one-line form with
 * single spaces between name, phone and address.
 */
package com.beldano.junan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.AddressDto;

/**
 * Description:收货地址适配器，每行可编辑、删除
 */
public class AddressAdapter extends BaseQuickAdapter<AddressDto, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_address, null);
    }

    /** 收货人、电话和省市区加详细地址，例如 "张三 13800000001 广东省深圳市南山区科技园路1号" */
    public static String getAddressText(AddressDto item) {
        return item.name + " " + item.phone + " " + item.province + item.city + item.area + item.address;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressDto item) {
        // Uses two spaces between name and phone, while getAddressText uses one.
        helper.setText(R.id.tv_address_name, item.name + "  " + item.phone)
                .setText(R.id.tv_address_detail, item.province + item.city + item.area + item.address)
                .addOnClickListener(R.id.tv_address_edit, R.id.tv_address_delete);
    }
}

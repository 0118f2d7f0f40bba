/*
 * Shows one row per string, writing each into the row's tv_area_name view; the list starts empty
 * until data is set.
 */
package com.beldano.junan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;

public class AreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AreaAdapter() {
        super(R.layout.item_arean_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_area_name, item);
    }
}

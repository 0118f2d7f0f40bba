/*
 * Shows each string of its list as the text of tv_item_job in an item_job row; the list starts
 * null and data is supplied after construction.
 */
package com.beldano.junan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;

public class JobAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public JobAdapter() {
        super(R.layout.item_job, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_job,item);
    }
}

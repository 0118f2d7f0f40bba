/*
 * Lists the choices of a single-choice form item by name, in the shared area row layout. setData
 * replaces all rows through the base adapter's setNewData.
 */
package com.beldano.junan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.AreaDto;

import java.util.List;

/**
 * One row a choice, by its name.
 */
public class TypeItemAdapter extends BaseQuickAdapter<AreaDto, BaseViewHolder> {

    public TypeItemAdapter() {
        super(R.layout.item_arean_layout, null);
    }

    public void setData(List<AreaDto> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaDto item) {
        helper.setText(R.id.tv_area_name, item.name);
    }
}

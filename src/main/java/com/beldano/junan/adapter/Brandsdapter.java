/*
 * Grid adapter that shows at most ten image URLs, each loaded into one ImageView through
 * GlideUtils with R.drawable.moren_wz passed along. setData swaps the list and redraws the grid.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.beldano.junan.R;
import com.beldano.junan.common.utils.GlideUtils;

import java.util.List;

public class Brandsdapter extends BaseAdapter {

    private String[] names;
    private int[] imgs;
    private String types;

    /**
     * Keeps the given list itself; null is allowed and counts as empty.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private List<String> list;
    private int type = 0;
    /**
     * 上下文
     */
    private Context context;
    /**
     * LayoutInflater对象
     */
    private LayoutInflater inflater;

    public Brandsdapter(Context context) {
        super();

        this.context = context;
        // 用当前上下文创建LayoutInflater对象
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        int count = 0;
        if (list != null) {
            // Caps the grid at ten, so 12 paths show only the first 10.
            count = list.size() < 10 ? list.size() : 10;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;

    }

    class ViewHolder {
        ImageView img_icon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are inflated only when there is none to reuse; the holder in the view's tag
        // saves a new lookup when a view comes back.
        if (convertView == null) {
            // 获得视图对象
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.brands_item, null);
            holder.img_icon = convertView
                    .findViewById(R.id.img_icon);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        String iconUrl = list.get(position);
        // Loaded on every call, so a reused view gets the image of its new position.
        GlideUtils.getInstances().loadNormalImg(context, holder.img_icon, iconUrl, R.drawable.moren_wz);
        return convertView;

    }

}

/*
 * Shows the picked images plus a trailing "add" tile, marked by the image path "default_add".
 * refresh keeps that tile present while there are fewer than maxImgCount entries. It removes the
 * tile once the list holds more entries than the limit, then redraws the whole list.
 */
package com.beldano.junan.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.beldano.junan.R;
import com.beldano.junan.common.utils.GlideUtils;

import java.util.List;

/**
 * Description: 上传图片适配器
 */
public class UploadPicAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    private int maxImgCount;//允许选择图片最大数

    private String mType;

    public UploadPicAdapter(List<ImageBean> data, int maxImgCount, String type) {
        super(R.layout.item_reason_upload_pic_item, data);
        this.maxImgCount = maxImgCount;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // Real images show the delete area and route its taps to the adapter's child-click
        // listener; setGone with true makes it visible.
        if (!"default_add".equals(item.getImagePath())) {//不是"添加"按钮
            helper.setGone(R.id.ll_del, true)
                    .addOnClickListener(R.id.ll_del);
            GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_pic), item.getImagePath());
        } else {
            helper.setGone(R.id.ll_del, false);
            helper.setImageResource(R.id.iv_pic, R.mipmap.feedback_normal);
        }
    }

    /**
     * 刷新适配器数据
     */
    public void refresh() {
        // With a limit of 3, three images plus the add tile make 4 entries, so the tile is
        // dropped. Two images with no tile make 2 entries, which is under 3, so a tile is
        // appended. Exactly maxImgCount entries leaves the list unchanged.
        if (getItemCount() > maxImgCount && "default_add".equals(getData().get(getItemCount() - 1).getImagePath())) {
            //选择达到最大值，移除默认的添加图片的Item
            getData().remove(getItemCount() - 1);
        } else if (getItemCount() < maxImgCount) {
            // An empty list always gets the add tile.
            if (getItemCount() == 0 || !"default_add".equals(getData().get(getItemCount() - 1).getImagePath()) && getItemCount() < maxImgCount) {
                //添加按钮检测
                ImageBean listBean = new ImageBean();
                listBean.setImagePath("default_add");
                getData().add(listBean);
            }
        }
        notifyDataSetChanged();
    }
}

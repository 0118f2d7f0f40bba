/*
 * Shows volunteer activities. Each row has a title, the needed and joined counts, start and end
 * times formatted from milliseconds, a status badge and a main image. The badge image is picked
 * from the activity's status code, and the main image is loaded through the app's Glide helper on
 * every bind.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.VolunteerAction;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.RxTimeTool;

import java.text.SimpleDateFormat;

/**
 * Description:志愿服务 适配器
 */
public class VolunteerActionAdapter extends BaseQuickAdapter<VolunteerAction, BaseViewHolder> {

    public VolunteerActionAdapter(Context mContext) {
        super(R.layout.item_volunteer_action, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerAction item) {
        helper.setText(R.id.tv_volunteer_title, item.getTitle())
                .setText(R.id.tv_volunteer_total_num, "所需人数：" + item.getNeedNumber() + "人")
                .setText(R.id.tv_volunteer_curr_num, "已参加：" + item.getJoinNumber() + "人")
                .setText(R.id.tv_volunteer_time, "活动开始时间：" + RxTimeTool.milliseconds2String(item.getStartTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")))
                .setText(R.id.tv_volunteer_surplus_day, "活动结束时间：" + RxTimeTool.milliseconds2String(item.getActEndTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        // Status codes 0 to 4 each make the badge visible and set their own image; any other code
        // changes neither the badge's visibility nor its image.
        if (item.getActStatus() == 0) {//筹备中0
            helper.getView(R.id.iv_volunteer_action_state).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_volunteer_action_state,R.mipmap.volunteer_prepare);
        } else if (item.getActStatus() == 1) {//报名中1
            helper.getView(R.id.iv_volunteer_action_state).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_volunteer_action_state, R.mipmap.volunteer_sign);
        } else if (item.getActStatus() == 2) {//即将开始2
            helper.getView(R.id.iv_volunteer_action_state).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_volunteer_action_state, R.mipmap.volunteer_start);
        } else if (item.getActStatus() == 3) {//进行中3
            helper.getView(R.id.iv_volunteer_action_state).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_volunteer_action_state, R.mipmap.volunteer_doing);
        } else if (item.getActStatus() == 4) {//已结束4
            helper.getView(R.id.iv_volunteer_action_state).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_volunteer_action_state, R.mipmap.volunteer_finish);
        }

        // The main image is requested on each bind for this row's item, so a recycled row asks for
        // the new activity's picture.
        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_volunteer_icon), item.getMainImg());
    }
}

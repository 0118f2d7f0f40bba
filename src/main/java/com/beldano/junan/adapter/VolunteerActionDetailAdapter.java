/*
 * Lists the users who signed up for a volunteer activity, with name, learning time in minutes, a
 * sex icon and an avatar. Learning time arrives as text, is parsed as an integer and passed
 * through UIUtils.getLearnTime before display.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.ActionApplyUser;
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.UIUtils;

/**
 * Description:志愿服务 报名用户适配器
 */
public class VolunteerActionDetailAdapter extends BaseQuickAdapter<ActionApplyUser, BaseViewHolder> {

    public VolunteerActionDetailAdapter(Context mContext) {
        super(R.layout.item_volunteer_action_detail, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionApplyUser item) {
        // An empty or null learning time counts as 0; a non-numeric one makes Integer.parseInt
        // throw NumberFormatException during binding.
        helper.setText(R.id.tv_volunteer_action_registered_user_name, item.getUserName())
                .setText(R.id.tv_volunteer_action_registered_learn_time, "学习时长 " + UIUtils.getLearnTime(TextUtils.isEmpty(item.getLeaningTime()) ? 0 : Integer.parseInt(item.getLeaningTime())) + "分钟");

        // Sex arrives as either a code ("1"/"0") or text; any other value shows no icon.
        if ("1".equals(item.getSex()) || "男".equals(item.getSex())) {
            helper.setImageResource(R.id.iv_volunteer_action_registered_user_sex, R.mipmap.man);
        } else if ("0".equals(item.getSex()) || "女".equals(item.getSex())) {
            helper.setImageResource(R.id.iv_volunteer_action_registered_user_sex, R.mipmap.woman);
        } else {
            // Resource id 0 clears the icon, so a recycled row does not keep the previous user's
            // icon.
            helper.setImageResource(R.id.iv_volunteer_action_registered_user_sex, 0);
        }
        // Logs the avatar address at error level under the tag "tea" on every bind.
        LogUtil.e("tea","------------"+item.getUserHeader());
        // Uses the helper's loadUserAvatar rather than the loadNormalImg that the other adapters
        // use.
        GlideUtils.getInstances().loadUserAvatar(mContext, helper.getView(R.id.iv_volunteer_action_registered_user_avatar), item.getUserHeader());
    }
}

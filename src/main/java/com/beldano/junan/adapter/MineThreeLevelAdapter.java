/*
 * Shows viewing-record rows with the title, viewTime as seconds, minutes and hours, the creation
 * time formatted by TimeUtil, and a cover image loaded through GlideUtils. An iv_state marker
 * appears when isFinished is "1", and taps on rl_bg go to the owner's item-child click listener.
 * getDays is a standalone helper counting calendar days until a future time.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.LevelBean;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.RxTimeTool;
import com.beldano.junan.utils.TimeUtil;

import java.text.SimpleDateFormat;

public class MineThreeLevelAdapter extends BaseQuickAdapter<LevelBean, BaseViewHolder> {
    public MineThreeLevelAdapter(Context context) {
        super(R.layout.item_mine_threelevel, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean item) {
        String time;
        // viewTime is in seconds. Examples: 45 gives "45秒" and 60 gives "60秒", since the bound is
        // below 61. 125 gives "2分5秒". 3725 gives hour 1 with 125 seconds left over, so "1时2分5秒".
        if (item.viewTime < 61) {
            time = item.viewTime + "秒";
        } else if (item.viewTime < 3600 && item.viewTime >= 61) {
            time = item.viewTime / 60 + "分" + item.viewTime % 60 + "秒";
        } else {
            long hour = item.viewTime / 3600;
            long mi = item.viewTime % 3600;
            time = hour + "时" + mi / 60 + "分" + mi % 60 + "秒";
        }
        helper.setText(R.id.tv_item_knowledge_contest_title, item.title)
                .setText(R.id.tv_time, "" + time)
                .setText(R.id.tv_times, TimeUtil.formatTtimes(item.getCreateTime().longValue()));
        ImageView ivIcon = helper.getView(R.id.iv_knowledge_contest_icon);
        GlideUtils.getInstances().loadNormalImg(mContext, ivIcon, item.videoCover);

        View view = helper.getView(R.id.iv_state);
        helper.addOnClickListener(R.id.rl_bg);
        // isFinished must be non-null, since equals is called on it. Any value other than "1"
        // hides the marker.
        if (item.isFinished.equals("1")) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Returns whole calendar days between today's date and dateVal's date in the default time
     * zone, and 0 when dateVal is not later than now. Example: now at 22:00 and dateVal at 09:00
     * two days later gives 2.
     */
    public int getDays(long dateVal) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < dateVal) {
            String data2String_1 = RxTimeTool.milliseconds2String(dateVal, new SimpleDateFormat("yyyy-MM-dd"));
            String data2String_2 = RxTimeTool.milliseconds2String(currentTimeMillis, new SimpleDateFormat("yyyy-MM-dd"));

            long time = RxTimeTool.string2Milliseconds(data2String_1, new SimpleDateFormat("yyyy-MM-dd"));
            long time2 = RxTimeTool.string2Milliseconds(data2String_2, new SimpleDateFormat("yyyy-MM-dd"));
            long time3 = time - time2;
            // Rounded, so a day made an hour short or long by a DST change still counts as one.
            long day = Math.round(time3 / (24 * 60 * 60 * 1000.0));
            return (int) day;
        } else {
            return 0;
        }
    }
}

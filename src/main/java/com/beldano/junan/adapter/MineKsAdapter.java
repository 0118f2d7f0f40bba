/*
 * Shows exam-history rows with the test name, the score, the exam time (formatted by TimeUtil from
 * a millisecond string) and an icon. A status button's visibility, look and clickability depend on
 * isPass. Taps on the button and on the whole row go to the owner's item-child click listener.
 * getDays is a standalone helper that counts calendar days until a future time.
 */
package com.beldano.junan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.R;
import com.beldano.junan.bean.HistoryResultData;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.RxTimeTool;
import com.beldano.junan.utils.TimeUtil;

import java.text.SimpleDateFormat;

public class MineKsAdapter extends BaseQuickAdapter<HistoryResultData, BaseViewHolder> {
    public MineKsAdapter(Context context) {
        super(R.layout.item_mine_ks, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryResultData item) {
        // Both the button and the row background rl_bg report child clicks. createTime must be a
        // numeric string, or Long.parseLong throws.
        helper.addOnClickListener(R.id.tv_go_competition)
                .addOnClickListener(R.id.rl_bg)
                .setText(R.id.tv_item_knowledge_contest_title, item.testName)
                .setText(R.id.tv_score, item.socre)
                .setText(R.id.tv_time, "考试时间：" + TimeUtil.formatTime(Long.parseLong(item.getCreateTime())));

        ImageView ivIcon = helper.getView(R.id.iv_knowledge_contest_icon);
        //普通图片加载
        GlideUtils.getInstances().loadNormalImg(mContext, ivIcon, item.img);

        TextView tv_go_competition = helper.getView(R.id.tv_go_competition);
        // When isPass is empty the button is hidden, so no row shows another record's state.
        tv_go_competition.setVisibility(TextUtils.isEmpty(item.isPass) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.isPass)) {
            // "1" gives a clickable blue 查看证书 button. Any other non-empty value gives a black 不合格
            // button that cannot be clicked or focused.
            if (item.isPass.equals("1")) {
                tv_go_competition.setClickable(true);
                tv_go_competition.setFocusable(true);
                tv_go_competition.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_5_blue));
                tv_go_competition.setText("查看证书");
            } else {
                tv_go_competition.setClickable(false);
                tv_go_competition.setFocusable(false);
                tv_go_competition.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_5_black));
                tv_go_competition.setText("不合格");
            }
        }


    }


    /**
     * Counts calendar days from today to the date of dateVal, and returns 0 unless dateVal is
     * strictly later than now. Both times are cut to yyyy-MM-dd in the default time zone and
     * parsed back to midnight. Example: now at 23:00 on day D and dateVal at 01:00 on day D+1
     * gives 1, although they are two hours apart; a later time on the same day gives 0.
     */
    public int getDays(long dateVal) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < dateVal) {
            String data2String_1 = RxTimeTool.milliseconds2String(dateVal, new SimpleDateFormat("yyyy-MM-dd"));
            String data2String_2 = RxTimeTool.milliseconds2String(currentTimeMillis, new SimpleDateFormat("yyyy-MM-dd"));

            long time = RxTimeTool.string2Milliseconds(data2String_1, new SimpleDateFormat("yyyy-MM-dd"));
            long time2 = RxTimeTool.string2Milliseconds(data2String_2, new SimpleDateFormat("yyyy-MM-dd"));
            long time3 = time - time2;
            // The difference is rounded to whole 86,400,000 ms days, so a day made an hour short
            // or long by a DST change still counts as one.
            long day = Math.round(time3 / (24 * 60 * 60 * 1000.0));
            return (int) day;
        } else {
            return 0;
        }
    }
}

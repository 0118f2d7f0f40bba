/*
 * Shows the user's sign-in profile and a seven-step streak ladder, and lets the user sign in for
 * the day. Every onResume calls getSigninInfo, and its success callback passes the server bean to
 * setData. setData fills the text views, sets the sign-in button's state and lights the ladder
 * through setStepData. Tapping the button calls signin; on success a dialog shows the score, and
 * clicking that dialog runs getSigninInfo again so the screen redraws from fresh server data. The
 * @BindView fields are filled by IntegralSigninActivity_ViewBinding.
 */
package com.beldano.junan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.UserSigninInfoBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.DialogUtils;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.ShareUtil;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.circleimageview.CircleImageView;

public class IntegralSigninActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.iv_user_avatar)
    CircleImageView mUserAvatar;
    @BindView(R.id.iv_user_sex)
    ImageView iv_user_sex;
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    @BindView(R.id.tv_learn_time)
    TextView mLearnTime;
    @BindView(R.id.tv_volunteer_total_num)
    TextView mTotalVolunteerNum;
    @BindView(R.id.tv_volunteer_curr_num)
    TextView mCurrVolunteerNum;
    @BindView(R.id.tv_integral_signin_days)
    TextView mIntegralSigninDays;
    @BindView(R.id.tv_sign_in_immediately)
    TextView mSigninBtn;
    @BindView(R.id.tv_integral_rule)
    TextView mRule;

    /**
     * Seven icon and label pairs, one per step of the streak ladder; setStepData shows icon N and
     * recolours label N once the streak reaches N.
     */
    @BindView(R.id.iv1)
    ImageView mSigninDayIcon1;
    @BindView(R.id.tv_signin_day1)
    TextView mSigninDay1;
    @BindView(R.id.iv2)
    ImageView mSigninDayIcon2;
    @BindView(R.id.tv_signin_day2)
    TextView mSigninDay2;
    @BindView(R.id.iv3)
    ImageView mSigninDayIcon3;
    @BindView(R.id.tv_signin_day3)
    TextView mSigninDay3;
    @BindView(R.id.iv4)
    ImageView mSigninDayIcon4;
    @BindView(R.id.tv_signin_day4)
    TextView mSigninDay4;
    @BindView(R.id.iv5)
    ImageView mSigninDayIcon5;
    @BindView(R.id.tv_signin_day5)
    TextView mSigninDay5;
    @BindView(R.id.iv6)
    ImageView mSigninDayIcon6;
    @BindView(R.id.tv_signin_day6)
    TextView mSigninDay6;
    @BindView(R.id.iv7)
    ImageView mSigninDayIcon7;
    @BindView(R.id.tv_signin_day7)
    TextView mSigninDay7;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_signin;
    }

    @Override
    public void initView() {
        mTitleText.setText("积分签到");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the sign-in state each time the activity
        // returns to the foreground, not only on first creation.
        getSigninInfo();
    }

    /**
     * 获取当前签到状态
     */
    private void getSigninInfo() {
        // The request is asynchronous and setData runs only on success; on error nothing beyond
        // the base observer's handling happens, so the views keep whatever they showed before.
        DataManager.getInstance().getSigninInfo(new DefaultSingleObserver<UserSigninInfoBean>() {
            @Override
            public void onSuccess(UserSigninInfoBean userSigninInfoBean) {
                super.onSuccess(userSigninInfoBean);
                setData(userSigninInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void setData(UserSigninInfoBean bean) {
        mUserName.setText(bean.getUserName());
        mLearnTime.setText("学习时长 " + UIUtils.getLearnTime(bean.getLeaningTime()) + "分钟");
        // Appending "" turns the value into a String; if the getter returns an int, a bare int
        // would pick the setText overload that looks up a string resource id.
        mCurrVolunteerNum.setText(bean.getAmount() + "");
        mTotalVolunteerNum.setText(bean.getAmountRecharge() + "");
        mIntegralSigninDays.setText(bean.getContinueSign() + "");
        // Once today is signed, the button is shown selected, stops taking clicks and reads 已签到,
        // so signin is not reached again from this screen until a new day's data says otherwise.
        mSigninBtn.setSelected(bean.getIsTodaySign());
        mSigninBtn.setClickable(!bean.getIsTodaySign());
        setStepData(bean.getContinueSign());
        mSigninBtn.setText(bean.getIsTodaySign() ? "已签到" : "立即签到");
        mRule.setText(bean.getRule());

        // The gender icon comes from the locally stored user_sex value, not from the bean: "1" or
        // 男 gives the man icon, and anything else, including a missing value, gives the woman
        // icon.
        if ("1".equals(ShareUtil.getInstance().get("user_sex"))||"男".equals(ShareUtil.getInstance().get("user_sex"))){
            iv_user_sex.setImageResource(R.mipmap.man);
        }else {
            iv_user_sex.setImageResource(R.mipmap.woman);
        }
        // The avatar comes from the bean's getUserHeader, loaded through the shared GlideUtils
        // instance into the circular image view.
        GlideUtils.getInstances().loadUserAvatar(this, mUserAvatar, bean.getUserHeader());
    }

    /**
     * 设置签到阶梯
     *
     * @param continueSign 连续签到天数
     */
    private void setStepData(int continueSign) {
        // Cases fall through on purpose: a count of 4 lights steps 4, 3, 2 and 1. Counts above 7
        // light all seven; 0 or below light nothing.
        switch (Math.min(continueSign, 7)) {
            // Each case shows that step's icon and sets its label to the my_color_ef9b07 colour; a
            // streak of 2 runs cases 2 and 1 and then breaks.
            case 7:
                mSigninDayIcon7.setVisibility(View.VISIBLE);
                mSigninDay7.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 6:
                mSigninDayIcon6.setVisibility(View.VISIBLE);
                mSigninDay6.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 5:
                mSigninDayIcon5.setVisibility(View.VISIBLE);
                mSigninDay5.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 4:
                mSigninDayIcon4.setVisibility(View.VISIBLE);
                mSigninDay4.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 3:
                mSigninDayIcon3.setVisibility(View.VISIBLE);
                mSigninDay3.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 2:
                mSigninDayIcon2.setVisibility(View.VISIBLE);
                mSigninDay2.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
            case 1:
                mSigninDayIcon1.setVisibility(View.VISIBLE);
                mSigninDay1.setTextColor(UIUtils.getColor(R.color.my_color_ef9b07));
                break;
        }
    }

    /**
     * The back arrow and the sign-in button both route here, and the clicked view's id chooses the
     * action.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_sign_in_immediately})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_sign_in_immediately:
                signin();
                break;
        }
    }

    /**
     * 签到
     */
    private void signin() {
        // Only the score from this response is used, for the dialog; the rest of the screen is not
        // updated from this bean but is refetched when the dialog is clicked.
        DataManager.getInstance().userSignIn(new DefaultSingleObserver<UserSigninInfoBean>() {
            @Override
            public void onSuccess(UserSigninInfoBean userSigninInfoBean) {
                super.onSuccess(userSigninInfoBean);
                DialogUtils.showSigninSuccessDialog(IntegralSigninActivity.this, userSigninInfoBean.getScore(), new DialogUtils.OnClickDialogListener() {
                    @Override
                    public void onClick(View view) {
                        // Refetching redraws the button as signed in and the ladder with the new
                        // streak count.
                        getSigninInfo();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}

/*
 * Fills the profile tab from three separate requests that getData starts together: user info
 * (avatar, name, sex), sign-in info (learning time and points) and the message list (unread red
 * point). getData runs on each onResume and on pull-to-refresh. mUserInfoBean keeps the last user
 * info so that tapping the user row can hand it to PersonalSettingActivity. The fragment listens
 * on the default EventBus from onCreate to onDestroy, so a ClearUserInfoEvent at logout resets
 * that bean and the views. onClick maps each row id to the page it opens, some with a bundle that
 * picks what that page lists.
 */
package com.beldano.junan.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.activity.BrowsingHistoryNewActivity;
import com.beldano.junan.activity.FeedbackActivity;
import com.beldano.junan.activity.IntegralSigninActivity;
import com.beldano.junan.activity.LearnRecordActivity;
import com.beldano.junan.activity.MessageCenterActivity;
import com.beldano.junan.activity.MineBmActivity;
import com.beldano.junan.activity.MineThreeLevelActivity;
import com.beldano.junan.activity.MyActionActivity;
import com.beldano.junan.activity.MyDianzanActivity;
import com.beldano.junan.activity.MyHistoryExamResultActivity;
import com.beldano.junan.activity.PersonalSettingActivity;
import com.beldano.junan.base.BaseFragment;
import com.beldano.junan.bean.MessageCenterBean;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.bean.UserSigninInfoBean;
import com.beldano.junan.eventbus.ClearUserInfoEvent;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.GlideUtils;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的：头像、昵称、性别、学习时长、可用与累计积分，有未读消息时显示红点；每一行打开对应的页面
 */
public class MineFragment extends BaseFragment {

    /**
     * Views that the three loaders write and onClearUserInfo resets.
     */
    SmartRefreshLayout mRefreshLayout;
    CircleImageView mAvatar;
    TextView mName;
    TextView mLearnTime;
    TextView mUsableIntegral;
    TextView mAmountIntegral;
    ImageView mSex;
    ImageView mRedPoint;

    /**
     * Null until user info first arrives and again after logout; onClick puts it in the bundle as
     * it is, null included.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so a logout event is received even
        // while no view exists; onClearUserInfo then clears only the bean.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, pairing the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {

    }

    /**
     * Nothing is loaded here: onResume calls getData, which covers the first display as well as
     * every return to the tab.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 从设置、签到、消息等页面返回时重新加载
        getData();
    }

    @Override
    protected void initListener() {
        // Only pull-to-refresh is used on this page; load-more stays off.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    /**
     * The three requests run independently and may answer in any order; only getUserInfo ends the
     * refresh indicator, on success or failure, so it stops when user info answers whatever the
     * other two do.
     */
    private void getData() {
        getUserInfo();
        getSigninInfo();
        getMsgList();
    }

    private void getUserInfo() {
        DataManager.getInstance().getUserInfo(new DefaultSingleObserver<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                super.onSuccess(userInfoBean);
                // The answer may arrive after the fragment was removed; then its views are left
                // alone and the indicator is not touched.
                if (!isAdded()) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mUserInfoBean = userInfoBean;
                GlideUtils.getInstances().loadUserAvatar(getActivity(), mAvatar, userInfoBean.getUserHeader());
                mName.setText(userInfoBean.getUserName());
                mSex.setVisibility(View.VISIBLE);
                // Sex may come as "1" or "男"; either shows the man icon, and any other value, null
                // included, shows the woman icon.
                mSex.setImageResource("1".equals(userInfoBean.getSex()) || "男".equals(userInfoBean.getSex()) ? R.mipmap.man : R.mipmap.woman);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the indicator on failure as well, otherwise it would keep spinning.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 学习时长、可用积分和累计积分
     */
    private void getSigninInfo() {
        DataManager.getInstance().getSigninInfo(new DefaultSingleObserver<UserSigninInfoBean>() {
            @Override
            public void onSuccess(UserSigninInfoBean bean) {
                super.onSuccess(bean);
                // The raw learning time goes through UIUtils.getLearnTime before it is shown with
                // the minutes label.
                mLearnTime.setText("学习时长 " + UIUtils.getLearnTime(bean.getLeaningTime()) + "分钟");
                // Appending "" turns the value into text for setText.
                mUsableIntegral.setText(bean.getAmount() + "");
                mAmountIntegral.setText(bean.getAmountRecharge() + "");
            }
        });
    }

    /**
     * 有未读消息时显示红点
     */
    private void getMsgList() {
        DataManager.getInstance().getMsgList(new DefaultSingleObserver<List<MessageCenterBean>>() {
            @Override
            public void onSuccess(List<MessageCenterBean> list) {
                super.onSuccess(list);
                // Adds the unread counts of all entries: 2, 0 and 3 give 5 and show the red point,
                // while an empty list or all zeros give 0 and hide it.
                int notRead = 0;
                for (MessageCenterBean bean : list) {
                    notRead += bean.getNotReadNum();
                }
                mRedPoint.setVisibility(notRead > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 退出登录时清空页面
     */
    @Subscribe
    public void onClearUserInfo(ClearUserInfoEvent event) {
        // Cleared first so the settings page no longer gets the logged-out user, even when there
        // are no views to reset.
        mUserInfoBean = null;
        // mName stands for all the views here: null means they are not there, so only the bean is
        // cleared.
        if (mName == null) {
            return;
        }
        mAvatar.setImageResource(R.drawable.w_avatar_default);
        mName.setText("");
        mSex.setVisibility(View.GONE);
        mLearnTime.setText("");
        // Points show "0" after logout while the other texts are emptied.
        mUsableIntegral.setText("0");
        mAmountIntegral.setText("0");
        mRedPoint.setVisibility(View.GONE);
    }

    /**
     * A fresh bundle is made on every tap and only the cases that need it fill it; an id not
     * listed does nothing.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_mine_user_info://个人设置
                bundle.putSerializable(PersonalSettingActivity.USER_INFO, mUserInfoBean);
                gotoActivity(PersonalSettingActivity.class, false, bundle);
                break;
            case R.id.rl_message_container://消息中心
                gotoActivity(MessageCenterActivity.class);
                break;
            case R.id.ll_integral_container://积分签到
                gotoActivity(IntegralSigninActivity.class);
                break;
            case R.id.ll_learn_record://学习记录
                gotoActivity(LearnRecordActivity.class);
                break;
            case R.id.ll_score_record://成绩记录
                // Both score rows open the same page; "type" set to "history" or "archive" tells
                // it which list to show.
                bundle.putString("type", "history");
                gotoActivity(MyHistoryExamResultActivity.class, false, bundle);
                break;
            case R.id.ll_score_arc://成绩档案
                bundle.putString("type", "archive");
                gotoActivity(MyHistoryExamResultActivity.class, false, bundle);
                break;
            case R.id.ll_bm://我的报名
                gotoActivity(MineBmActivity.class);
                break;
            case R.id.rl_mine_volunteer://我的活动
                gotoActivity(MyActionActivity.class);
                break;
            case R.id.rl_mine_comment://我的评论
                // TYPE set to COMMENT, DIANZAN or COLLECT picks the list MyDianzanActivity shows,
                // so these three rows share one page.
                bundle.putInt(MyDianzanActivity.TYPE, MyDianzanActivity.COMMENT);
                gotoActivity(MyDianzanActivity.class, false, bundle);
                break;
            case R.id.rl_mine_dianzan://我的点赞
                bundle.putInt(MyDianzanActivity.TYPE, MyDianzanActivity.DIANZAN);
                gotoActivity(MyDianzanActivity.class, false, bundle);
                break;
            case R.id.rl_mine_collect://我的收藏
                bundle.putInt(MyDianzanActivity.TYPE, MyDianzanActivity.COLLECT);
                gotoActivity(MyDianzanActivity.class, false, bundle);
                break;
            case R.id.rl_mine_feedback://意见反馈
                gotoActivity(FeedbackActivity.class);
                break;
            case R.id.rl_mine_history://浏览记录
                gotoActivity(BrowsingHistoryNewActivity.class);
                break;
            case R.id.rl_mine_three://三级教育记录
                gotoActivity(MineThreeLevelActivity.class);
                break;
        }
    }
}

/*
 * Builds the home screen: a ViewPager of four fragments under a sliding tab bar, with a row of
 * shortcuts above it. The fragment list and tab titles are built once in initView and handed to
 * MyViewPagerAdapter and SlidingTabLayout. Shortcut clicks either open their own activity or, for
 * the three article categories, open PublicSafetyActivity with a kind string in its extras.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.junan.R;
import com.beldano.junan.adapter.MyViewPagerAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.fragments.KonwleageContestFragment1;
import com.beldano.junan.fragments.KonwleagePracticeFragment;
import com.beldano.junan.fragments.MineFragment;
import com.beldano.junan.fragments.VolunteerActionFragment;

import java.util.ArrayList;

/**
 * 首页：志愿活动、知识竞赛、知识练习、我的四个标签，上方一排入口
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // List order sets page order, from VolunteerActionFragment at index 0 to MineFragment at
        // index 3.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new VolunteerActionFragment());
        fragments.add(new KonwleageContestFragment1());
        fragments.add(new KonwleagePracticeFragment());
        fragments.add(new MineFragment());
        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments));
        // Titles are matched to pages by position, so this array must keep the same length and
        // order as fragments.
        mTabLayout.setViewPager(mViewPager, new String[]{"志愿活动", "知识竞赛", "知识练习", "我的"});
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Each id here needs a case below and an entry in MainActivity_ViewBinding's click list.
     */
    @OnClick({R.id.tv_main_exam, R.id.tv_main_public_safety, R.id.tv_main_three_level, R.id.tv_main_typical_accident,
            R.id.tv_main_integral_store, R.id.tv_main_rank, R.id.tv_main_bm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_main_exam://在线考试
                gotoActivity(OnlineExamActivity.class);
                break;
            case R.id.tv_main_public_safety://公共安全
                gotoArticle("publicSaftey");
                break;
            case R.id.tv_main_three_level://三级教育
                gotoArticle("threeLevel");
                break;
            case R.id.tv_main_typical_accident://典型事故
                gotoArticle("typicalAccident");
                break;
            case R.id.tv_main_integral_store://积分商城
                gotoActivity(IntegralStoreActivity.class);
                break;
            case R.id.tv_main_rank://排行榜
                gotoActivity(ExamResultRankActivity.class);
                break;
            case R.id.tv_main_bm://证书报名
                gotoActivity(BmListActivity.class);
                break;
        }
    }

    /**
     * One activity serves three article categories, and the kind string picks which one; for
     * example, the 典型事故 shortcut passes typicalAccident.
     */
    private void gotoArticle(String kind) {
        Bundle bundle = new Bundle();
        bundle.putString(PublicSafetyActivity.KIND, kind);
        gotoActivity(PublicSafetyActivity.class, false, bundle);
    }
}

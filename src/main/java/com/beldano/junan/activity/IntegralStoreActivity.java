/*
 * Builds the points-store screen: one tab per price range returned by billRange, each backed by an
 * IntegralStoreFragment for that range's id, plus shortcut buttons to other points screens and a
 * call button in the title bar. initData starts the request, and on success setData fills titles
 * and fragments in the same loop so that index i in each refers to the same range. The pager gets
 * its adapter before the tab layout is linked to it. The title-bar button opens a number dialog,
 * and confirming it asks for CALL_PHONE before dialing.
 */
package com.beldano.junan.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.junan.R;
import com.beldano.junan.adapter.MyViewPagerAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.BillRangeBean;
import com.beldano.junan.fragments.IntegralStoreFragment;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.view.widgets.dialog.BaseDialog;
import com.beldano.junan.view.widgets.dialog.DiaNumberDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class IntegralStoreActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.integral_store_layout;
    }

    @Override
    public void initView() {
        tvTitleText.setText("积分商城");
        ivTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        billRange();
    }

    /**
     * 得到数据范围列表
     */
    private void billRange() {
        DataManager.getInstance().billRange(new DefaultSingleObserver<List<BillRangeBean>>() {
            @Override
            public void onSuccess(List<BillRangeBean> billRangeBeans) {
                super.onSuccess(billRangeBeans);
                setData(billRangeBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * A null or empty list returns without touching the views, leaving the pager without an
     * adapter and the tab layout without tabs.
     */
    private void setData(List<BillRangeBean> list) {
        if(list!=null&&list.size()!=0){
            String[] mTitles = new String[list.size()];  //TabLayout标题
            ArrayList<Fragment> mFragments = new ArrayList<>();  //TabLayout关联的Fragment
            for (int i = 0; i < list.size(); i++) {
                // For a range with lower limit 0 and upper limit 500, the tab title becomes
                // "0-500积分".
                mTitles[i] = list.get(i).getLowwerLimit() + "-" + list.get(i).getUpperLimit() + "积分";//标题
                mFragments.add(IntegralStoreFragment.newInstance(list.get(i).getId()));//关联的数据源Fragment
            }
            // The adapter has to be set first, because SlidingTabLayout.setViewPager needs a pager
            // that already has an adapter to build its tabs.
            mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragments));
            mTabLayout.setViewPager(mViewPager, mTitles);
        }else {
            return;
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_right, R.id.tv_points_available, R.id.tv_exchange_record, R.id.tv_all_order, R.id.tv_address_manage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_title_right:
                // The dialog displays the same number that callPhone dials when the user confirms.
                DiaNumberDialog diaNumberDialog = new DiaNumberDialog(this, "100-0000-0000");
                diaNumberDialog.setYesOnclickListener("", new BaseDialog.OnYesClickListener() {
                    @Override
                    public void onYesClick() {
                        callPhone("100-0000-0000");
                    }
                });
                diaNumberDialog.show();
                break;
            case R.id.tv_points_available: //积分可用
                gotoActivity(MyIntegralActivity.class);
                break;
            case R.id.tv_exchange_record: //兑换记录
                gotoActivity(IntegralExchangeActivity.class);
                break;
            case R.id.tv_all_order: //全部订单
                gotoActivity(IntegralOrderActivity.class);
                break;
            case R.id.tv_address_manage: //收货地址
                gotoActivity(ShippingAddressActivity.class);
                break;
        }
    }

    private void callPhone(final String phone){
        // RxPermissions asks for the permission at runtime; the consumer receives true only when
        // it is granted, and on false nothing happens.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            // The permission is checked again right before the ACTION_CALL intent
                            // is started; if it is not granted at that moment, the method returns
                            // without dialing.
                            if (ActivityCompat.checkSelfPermission(IntegralStoreActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                        }
                    }
                });
    }
}

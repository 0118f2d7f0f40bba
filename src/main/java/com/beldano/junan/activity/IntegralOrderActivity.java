package com.beldano.junan.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.adapter.IntegralOrderAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.IntegralBean;
import com.beldano.junan.bean.IntegralOrderBean;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.RxTimeTool;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.view.widgets.autoview.EmptyView;
import com.beldano.junan.view.widgets.dialog.BaseDialog;
import com.beldano.junan.view.widgets.dialog.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Description:全部订单：积分兑换的订单，点击看订单详情，待收货的可确认收货
 */
public class IntegralOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /** 订单状态筛选：null 全部，"0" 待收货，"1" 已完成 */
    String mStatus;
    private IntegralOrderAdapter mAdapter;
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    public void initView() {
        mTitleText.setText("全部订单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntegralOrderAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        billList();
    }

    private void billList() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", mPage);
        map.put("size", mPageSize);
        if (mStatus != null) {
            map.put("status", mStatus);
        }
        DataManager.getInstance().billList(new DefaultSingleObserver<IntegralOrderBean>() {
            @Override
            public void onSuccess(IntegralOrderBean bean) {
                super.onSuccess(bean);
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UIUtils.finishLoadData(mPage, mRefreshLayout);
            }
        }, map);
    }

    private void setData(IntegralOrderBean bean) {
        if (bean == null || bean.getRecords() == null) {
            return;
        }
        if (mPage <= 1) {
            mAdapter.setNewData(bean.getRecords());
            if (bean.getRecords().size() == 0) {
                mAdapter.setEmptyView(new EmptyView(this));
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.finishLoadmore();
            mAdapter.addData(bean.getRecords());
        }
        if (mPage >= bean.getPages()) {
            mRefreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    private void billDetail(String id) {
        DataManager.getInstance().billDetail(new DefaultSingleObserver<IntegralBean>() {
            @Override
            public void onSuccess(final IntegralBean bean) {
                super.onSuccess(bean);
                ConfirmDialog dialog = new ConfirmDialog(IntegralOrderActivity.this);
                dialog.setTitle("订单详情");
                dialog.setMessage("商品：" + bean.name + "\n积分：" + bean.integral + "\n收货人：" + bean.receiver + " " + bean.phone
                        + "\n收货地址：" + bean.address + "\n兑换时间：" + RxTimeTool.milliseconds2String(bean.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm"))
                        + "\n状态：" + IntegralOrderAdapter.getStatusText(bean.status));
                dialog.setYesOnclickListener(bean.status == 0 ? "确认收货" : "确定", bean.status != 0 ? null : new BaseDialog.OnYesClickListener() {
                    @Override
                    public void onYesClick() {
                        billFinish(bean.id);
                    }
                });
                dialog.show();
            }
        }, id);
    }

    private void billFinish(String id) {
        DataManager.getInstance().billFinish(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.showToast("已确认收货");
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                billList();
            }
        }, id);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                billDetail(mAdapter.getItem(position).id);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mRefreshLayout.resetNoMoreData();
                mPage = 1;
                billList();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ++mPage;
                billList();
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        finish();
    }
}

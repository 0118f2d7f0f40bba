package com.beldano.junan.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.junan.adapter.IntegralOrderAdapter;
import com.beldano.junan.bean.IntegralBean;
import com.beldano.junan.bean.IntegralOrderBean;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.RxTimeTool;
import com.beldano.junan.view.widgets.dialog.BaseDialog;
import com.beldano.junan.view.widgets.dialog.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Description:全部订单：积分兑换的订单，点击看订单详情，待收货的可确认收货
 */
public class IntegralOrderActivity extends MineListActivity<IntegralBean> {

    /** 订单状态筛选：null 全部，"0" 待收货，"1" 已完成 */
    String mStatus;

    @Override
    public void initView() {
        mTitleText.setText("全部订单");
    }

    @Override
    protected BaseQuickAdapter<IntegralBean, BaseViewHolder> createAdapter() {
        final IntegralOrderAdapter adapter = new IntegralOrderAdapter(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                billDetail(adapter.getItem(position).id);
            }
        });
        return adapter;
    }

    @Override
    protected void getData() {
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
                setData(bean.getRecords(), bean.getPages());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadError();
            }
        }, map);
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
                getData();
            }
        }, id);
    }
}

package com.beldano.junan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.adapter.AddressAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.AddressDto;
import com.beldano.junan.bean.IntegralBean;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.BillCommit;
import com.beldano.junan.utils.GlideUtils;

import java.util.List;

/**
 * Description:积分商城 商品兑换：商品详情、收货地址（默认第一个，可从收货地址中另选），立即兑换
 */
public class GoodsExchangeActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.iv_goods_img)
    ImageView mGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mGoodsName;
    @BindView(R.id.tv_goods_integral)
    TextView mGoodsIntegral;
    @BindView(R.id.tv_goods_des)
    TextView mGoodsDes;
    @BindView(R.id.tv_exchange_address)
    TextView mAddress;

    private String mGoodsId;
    private String mAddressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_exchange;
    }

    @Override
    public void initView() {
        mTitleText.setText("商品兑换");
        mGoodsId = getIntent().getStringExtra("GOODS_ID");
    }

    @Override
    public void initData() {
        DataManager.getInstance().billGoodsDetail(new DefaultSingleObserver<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean bean) {
                super.onSuccess(bean);
                mGoodsName.setText(bean.name);
                mGoodsIntegral.setText(bean.integral + "积分");
                mGoodsDes.setText(bean.des);
                GlideUtils.getInstances().loadNormalImg(GoodsExchangeActivity.this, mGoodsImg, bean.img);
            }
        }, mGoodsId);
        DataManager.getInstance().getAddressList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> list) {
                super.onSuccess(list);
                if (mAddressId == null && list != null && list.size() != 0) {
                    mAddressId = list.get(0).id;
                    mAddress.setText(AddressAdapter.getAddressText(list.get(0)));
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            mAddressId = data.getStringExtra("ADDRESS_ID");
            mAddress.setText(data.getStringExtra("ADDRESS"));
        }
    }

    private void billCommit() {
        if (mAddressId == null) {
            ToastUtil.showToast("请选择收货地址");
            return;
        }
        BillCommit commit = new BillCommit();
        commit.setGoodsId(mGoodsId);
        commit.setAddressId(mAddressId);
        commit.setNum(1);
        showLoadDialog();
        DataManager.getInstance().billCommit(new DefaultSingleObserver<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                ToastUtil.showToast("兑换成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, commit);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_exchange_address, R.id.tv_exchange_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_exchange_address:
                startActivityForResult(new Intent(this, ShippingAddressActivity.class).putExtra("SELECT", true), 1);
                break;
            case R.id.tv_exchange_submit:
                billCommit();
                break;
        }
    }
}

/*
 * Keeps three panes in one screen (the address list, the edit form and the area picker), and show
 * makes one of them visible and hides the others. Edit taps fetch the address detail and hand it
 * to showForm, which copies it into the form and into mEditId, mProvince, mCity and mArea; the
 * title button does the same with an empty AddressDto. The picker calls getAreas level by level,
 * and each successful fetch sets mLevel so the next tap knows which field to fill. saveAddress
 * reads those fields back, adds or updates depending on whether mEditId is null, and then returns
 * to a reloaded list.
 */
package com.beldano.junan.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.junan.R;
import com.beldano.junan.adapter.AddressAdapter;
import com.beldano.junan.adapter.AreaAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.AddressDto;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;

import java.util.List;

/**
 * Description:收货地址：列表、新增、编辑、删除；省市区逐级选择。
 * 带 SELECT=true 打开时点击地址即选中返回（ADDRESS_ID、ADDRESS）
 */
public class ShippingAddressActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView mTitleRight;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_address_form)
    LinearLayout mForm;
    @BindView(R.id.et_address_name)
    EditText mEtName;
    @BindView(R.id.et_address_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_address_area)
    TextView mTvArea;
    @BindView(R.id.et_address_detail)
    EditText mEtDetail;
    @BindView(R.id.rv_area)
    RecyclerView mRvArea;

    /**
     * Row taps on this adapter serve select mode; its child-view taps serve edit and delete.
     */
    private AddressAdapter mAdapter;
    private AreaAdapter mAreaAdapter;
    /** 正在编辑的地址 id，新增时为 null */
    private String mEditId;
    /** 省市区选择到第几级：0 省，1 市，2 区 */
    private int mLevel;
    /**
     * Picks carried across the picker steps and into the save request; showForm overwrites all
     * three from the dto it is given.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    public void initView() {
        mTitleText.setText("收货地址");
        mTitleRight.setText("新增地址");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRvArea.setLayoutManager(new LinearLayoutManager(this));
        mAreaAdapter = new AreaAdapter();
        mRvArea.setAdapter(mAreaAdapter);
    }

    @Override
    public void initData() {
        // Only pull-to-refresh is used, since getAddressList takes no page and loads the list in a
        // single call.
        mRefreshLayout.setEnableLoadmore(false);
        getAddressList();
    }

    private void getAddressList() {
        DataManager.getInstance().getAddressList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> list) {
                super.onSuccess(list);
                // finishRefresh runs on success and on error, so the refresh header stops spinning
                // either way.
                mRefreshLayout.finishRefresh();
                // setNewData replaces the rows instead of appending, so a reload after a delete or
                // save drops stale entries.
                mAdapter.setNewData(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getAddressList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside select mode a row tap does nothing; editing and deleting go through the
                // child-click listener instead.
                if (getIntent().getBooleanExtra("SELECT", false)) {
                    AddressDto dto = mAdapter.getItem(position);
                    // Hands the id and the text built by AddressAdapter.getAddressText back to the
                    // caller, then closes this screen.
                    setResult(RESULT_OK, new Intent().putExtra("ADDRESS_ID", dto.id).putExtra("ADDRESS", AddressAdapter.getAddressText(dto)));
                    finish();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view whose id is not the edit button leads to deleteAddress for that
                // row.
                if (view.getId() == R.id.tv_address_edit) {
                    getAddressDetail(mAdapter.getItem(position).id);
                } else {
                    deletedAddress(mAdapter.getItem(position).id);
                }
            }
        });
        mAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = mAreaAdapter.getItem(position);
                // mLevel is the level of the list currently shown. For example, with the province
                // list open (mLevel 0), tapping a province stores it and requests its cities;
                // mLevel becomes 1 only after that request succeeds.
                if (mLevel == 0) {
                    mProvince = name;
                    getAreas(1, name);
                } else if (mLevel == 1) {
                    mCity = name;
                    getAreas(2, name);
                } else {
                    mArea = name;
                    mTvArea.setText(mProvince + " " + mCity + " " + mArea);
                    show(mForm);
                }
            }
        });
    }

    /** 列表、表单、省市区选择三者只显示一个 */
    private void show(View view) {
        // Views are compared by reference, so callers must pass one of the three bound views; any
        // other view hides all three panes.
        mRefreshLayout.setVisibility(view == mRefreshLayout ? View.VISIBLE : View.GONE);
        mForm.setVisibility(view == mForm ? View.VISIBLE : View.GONE);
        mRvArea.setVisibility(view == mRvArea ? View.VISIBLE : View.GONE);
        // The new-address button appears only over the list, and the title follows whichever pane
        // is visible.
        mTitleRight.setVisibility(view == mRefreshLayout ? View.VISIBLE : View.GONE);
        mTitleText.setText(view == mRefreshLayout ? "收货地址" : view == mForm ? "编辑地址" : "选择地区");
    }

    /**
     * When called from the title button with a new AddressDto, mEditId becomes null, so
     * saveAddress adds instead of updating.
     */
    private void showForm(AddressDto dto) {
        mEditId = dto.id;
        mProvince = dto.province;
        mCity = dto.city;
        mArea = dto.area;
        mEtName.setText(dto.name);
        mEtPhone.setText(dto.phone);
        // With a null id the label is left empty, so saveAddress's area check fails until a
        // district is picked in the picker.
        mTvArea.setText(dto.id == null ? "" : mProvince + " " + mCity + " " + mArea);
        mEtDetail.setText(dto.address);
        show(mForm);
    }

    /** level 0 取省，1 取 parent 省的市，2 取 parent 市的区 */
    private void getAreas(final int level, String parent) {
        // mLevel and the list change only in onSuccess, so a failed request leaves the current
        // pane and level as they were.
        DefaultSingleObserver<List<String>> observer = new DefaultSingleObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                super.onSuccess(list);
                mLevel = level;
                mAreaAdapter.setNewData(list);
                show(mRvArea);
            }
        };
        // parent is not used at level 0, which is why the area label starts the picker with null.
        if (level == 0) {
            DataManager.getInstance().getProvice(observer);
        } else if (level == 1) {
            DataManager.getInstance().getCity(observer, parent);
        } else {
            DataManager.getInstance().getArea(observer, parent);
        }
    }

    private void getAddressDetail(String id) {
        DataManager.getInstance().getAddressDetail(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Turning the untyped result back into JSON and parsing it with Gson maps it onto
                // AddressDto.
                Gson gson = new Gson();
                showForm(gson.fromJson(gson.toJson(o), AddressDto.class));
            }
        }, id);
    }

    private void deletedAddress(String id) {
        DataManager.getInstance().deletedAddress(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.showToast("删除成功");
                // Reloads the list so the deleted row disappears.
                getAddressList();
            }
        }, id);
    }

    private void saveAddress() {
        AddressDto dto = new AddressDto();
        // A null mEditId is carried into the request and selects addAddress below.
        dto.id = mEditId;
        dto.name = mEtName.getText().toString().trim();
        dto.phone = mEtPhone.getText().toString().trim();
        dto.province = mProvince;
        dto.city = mCity;
        dto.area = mArea;
        dto.address = mEtDetail.getText().toString().trim();
        if (TextUtils.isEmpty(dto.name)) {
            ToastUtil.showToast("请输入收货人姓名");
            return;
        } else if (TextUtils.isEmpty(dto.phone)) {
            ToastUtil.showToast("请输入联系电话");
            return;
        } else if (TextUtils.isEmpty(mTvArea.getText())) {
            ToastUtil.showToast("请选择所在地区");
            return;
        }
        DefaultSingleObserver<Object> observer = new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ToastUtil.showToast("保存成功");
                // Switches back to the list before reloading, so the refreshed rows are visible.
                show(mRefreshLayout);
                getAddressList();
            }
        };
        if (mEditId == null) {
            DataManager.getInstance().addAddress(observer, dto);
        } else {
            DataManager.getInstance().updateAddress(observer, dto);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right, R.id.tv_address_area, R.id.tv_address_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Back steps outward one pane at a time: from the picker to the form, from the
                // form to the list, and from the list it closes the activity.
                if (mRvArea.getVisibility() == View.VISIBLE) {
                    show(mForm);
                } else if (mForm.getVisibility() == View.VISIBLE) {
                    show(mRefreshLayout);
                } else {
                    finish();
                }
                break;
            case R.id.tv_title_right:
                // A blank dto clears the form fields, the edit id and all three picked levels for
                // a new address.
                showForm(new AddressDto());
                break;
            case R.id.tv_address_area:
                // The picker always starts again at the province level, even when an area was
                // already chosen.
                getAreas(0, null);
                break;
            case R.id.tv_address_save:
                saveAddress();
                break;
        }
    }
}

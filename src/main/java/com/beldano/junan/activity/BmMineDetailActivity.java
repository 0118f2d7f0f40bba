/*
 * Shows the user's own sign-up record, fetched by the id in the launching intent, and lets them
 * pay for it. getArticleDetailData loads the title, amount, image and item list, and uses the
 * status to decide whether the next button is offered. It runs once from initData and again on
 * every resume after the first. The next button opens a bottom popup with three payment rows;
 * picking one sets state to a payType code, and confirming calls putBmInfo. putBmInfo sends the id
 * and payType through one of three DataManager requests: one for Alipay, one for WeChat, and one
 * for balance. A successful Alipay payment, or an OK result for RQ_WEIXIN_PAY in onActivityResult,
 * opens OrderStateActivity and closes this screen.
 */
package com.beldano.junan.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.beldano.junan.R;
import com.beldano.junan.adapter.BmMineItemAdapters;
import com.beldano.junan.adapter.Brandsdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.ArtilcleDetailBean;
import com.beldano.junan.bean.BaseType;
import com.beldano.junan.bean.CheckOutOrderResult;
import com.beldano.junan.bean.RechargeDto;
import com.beldano.junan.bean.WEIXINREQ;
import com.beldano.junan.common.utils.GlideUtils;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.DensityUtil;
import com.beldano.junan.utils.PayResultListener;
import com.beldano.junan.utils.PayUtils;
import com.beldano.junan.view.ShopTypeWindow;
import com.beldano.junan.view.widgets.Custom_TagBtn;
import com.beldano.junan.view.widgets.MCheckBox;
import com.beldano.junan.view.widgets.NoScrollGridView;
import com.beldano.junan.view.widgets.PhotoPopupWindow;
import com.beldano.junan.wxapi.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BmMineDetailActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private BmMineItemAdapters mAdapter;
    /**
     * False until the first onResume. initData already loads the data, so the first resume only
     * sets the flag instead of fetching twice.
     */
    private boolean isFirst;
    @BindView(R.id.tv_register_next)
    TextView tvRegisterNext;
    /**
     * The item list from the latest detail response. The same list is handed to the adapter.
     */
    private List<ArtilcleDetailBean> beans;

    /**
     * The intent extra key whose value becomes mId.
     */
    public static final String ARTICLE_ID = "id";
    private String mId;
    private Gson mGson;

    @BindView(R.id.tv_unit_hint)
    TextView tvUnitHint;
    @BindView(R.id.tv_enterprise_hint)
    TextView tvEnterpriseHint;
    @BindView(R.id.rl_register_unit)
    RelativeLayout rlRegisterUnit;
    @BindView(R.id.rl_register_enterprise)
    RelativeLayout rlRegisterEnterprise;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    private String mEnterpriseId;
    private String mStreetId;
    private String mDepartmentId;
    @BindView(R.id.fbl_zw)
    FlexboxLayout fblZw;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Created only when showPopPayWindows first inflates the popup. setChoose must not run before
     * that, because these fields are null until then.
     */
    private MCheckBox mcbBalance, mcbZfb, mcbWx;

    private PhotoPopupWindow mWindowAddPhoto, mWindowpayPhoto;
    private TextView btSure;
    private LinearLayout llBalance, llWx, llZfb;
    private View mView;
    private TextView tv_title;
    private ShopTypeWindow shoptypeWindow;

    private String content;
    private String company;
    private double total;
    private List<CheckOutOrderResult> oderNumberList;
    /**
     * The payType code last picked in the popup: 1 Alipay, 2 WeChat, 3 balance. A value of 0 means
     * no choice was made.
     */
    private int state;
    @BindView(R.id.grid_content)
    NoScrollGridView gridContent;

    private Brandsdapter brandsdapter;

    /**
     * The request code that onActivityResult treats as a finished WeChat payment.
     */
    private int RQ_WEIXIN_PAY = 12;
    private List<ArtilcleDetailBean> datas = new ArrayList<>();
    private List<BaseType> tags = new ArrayList<>();
    private List<String> dto = new ArrayList<>();
    @BindView(R.id.iv_no_net)
    ImageView ivNoNet;
    private boolean isMore;

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    @Override
    public void initView() {
        mTitleText.setText("报名详情");
        initRecyclerView();

        brandsdapter = new Brandsdapter(this);
        gridContent.setAdapter(brandsdapter);
        // Turns off the list's nested-scrolling dispatch, so its scrolling and flinging are not
        // shared with a nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    public void initData() {

        // mId may be null if the extra is absent. It is then passed as-is to both the detail
        // request and the payment request.
        mId = getIntent().getStringExtra(ARTICLE_ID);
        mGson = new Gson();

        getArticleDetailData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the first resume after creation only sets isFirst to true. Coming back later,
        // for instance from UnlinePayActivity, resumes again and refetches, so the status and the
        // button are refreshed.
        if (isFirst) {
            getArticleDetailData();
        } else {
            isFirst = true;
        }
    }

    private LinearLayout[] llPosition = new LinearLayout[3];
    private TextView[] tvPosition = new TextView[3];
    private TextView[] tvDesPosition = new TextView[3];
    private int selPosition = 0;

    /**
     * choice is the row index in the pay popup (0 balance, 1 WeChat, 2 Alipay), which differs from the
     * payType codes stored in state.
     */
    public void setChoose(int choice) {
        // Any value other than 0, 1 or 2 leaves all three boxes unchanged.
        switch (choice) {
            case 0:
                mcbBalance.setChecked(true);
                mcbZfb.setChecked(false);
                mcbWx.setChecked(false);
                break;
            case 1:
                mcbBalance.setChecked(false);
                mcbZfb.setChecked(false);
                mcbWx.setChecked(true);
                break;
            case 2:
                mcbBalance.setChecked(false);
                mcbZfb.setChecked(true);
                mcbWx.setChecked(false);
                break;
            default:
                break;

        }
    }

    /**
     * The popup's inflated content, kept after first use. A non-null value means the popup and its
     * listeners already exist.
     */
    private View view;

    public void showPopPayWindows() {
        // Only the first call builds the popup. Later calls reopen the same window, so the boxes
        // and state keep the last choice.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view, null);
            btSure = view.findViewById(R.id.tv_sure);
            llBalance = view.findViewById(R.id.ll_balance);
            llZfb = view.findViewById(R.id.ll_zfb);
            llWx = view.findViewById(R.id.ll_wx);
            mcbBalance = view.findViewById(R.id.mcb_balance);
            mcbZfb = view.findViewById(R.id.mcb_zfb);
            mcbWx = view.findViewById(R.id.mcb_wx);
            llBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChoose(0);
                    // payType sent to the server: 3 balance, 2 WeChat, 1 Alipay. state stays 0 if
                    // nothing is picked, and then putBmInfo asks for a choice and sends no request.
                    state = 3;
                }
            });
            llWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    state = 2;
                    setChoose(1);
                }
            });
            llZfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    state = 1;
                    setChoose(2);
                }
            });

            btSure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The popup closes before the request is sent. If no method was chosen, the
                    // user only sees the toast and must reopen the popup.
                    mWindowAddPhoto.dismiss();
                    putBmInfo();

                }
            });
            mWindowAddPhoto = new PhotoPopupWindow(this).bindView(view);

            // Anchored to the divider view and shown at the bottom of the window with no offset.
            mWindowAddPhoto.showAtLocation(line, Gravity.BOTTOM, 0, 0);
        } else {
            mWindowAddPhoto.showAtLocation(line, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Asks the package manager whether any activity handles an alipays URI. A null component means
     * no such app is installed.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());

        return componentName != null;
    }

    private void putBmInfo() {
        if (state == 0) {
            ToastUtil.showToast("请选择支付方式");
            return;
        }
        // Example: choosing WeChat sends {"id": mId, "payType": "2"}.
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("payType", state + "");

        // The dialog is shown once here, and each branch hides it on both success and error.
        showLoadDialog();
        if (state == 1) {
            // The Alipay request returns an order string that the payment SDK call below consumes.
            DataManager.getInstance().putBmInfoZfbs(new DefaultSingleObserver<RechargeDto>() {
                @Override
                public void onSuccess(RechargeDto person) {
                    super.onSuccess(person);
                    dissLoadDialog();
                    // The installed check runs only after the server has answered. If the app is
                    // missing, the user gets a toast and the flow stops, with the dialog already
                    // hidden.
                    if (!checkAliPayInstalled(BmMineDetailActivity.this)) {
                        ToastUtil.showToast("请安装支付宝");
                        return;
                    }
                    // zfbPayOk reports the outcome. Success opens the order-state screen with
                    // state 1 and finishes this activity; otherwise the user stays here with a
                    // cancel toast.
                    PayUtils.getInstances().zfbPaySync(BmMineDetailActivity.this, person.getOrderString(), new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean isSuccess) {
                            Intent intent = new Intent(BmMineDetailActivity.this, OrderStateActivity.class);
                            if (isSuccess) {
                                intent.putExtra("state", 1);
                                startActivity(intent);
                                ToastUtil.showToast("报名成功");
                                finish();
                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }

                        @Override
                        public void wxPayOk(boolean isSuccess) {

                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dissLoadDialog();
                }
            }, map);
        } else if (state == 2) {
            // The server's WeChat request object goes straight to PayUtils.WXPay. This branch
            // itself neither navigates nor finishes the activity.
            DataManager.getInstance().getAccountInfoWxs(new DefaultSingleObserver<WEIXINREQ>() {
                @Override
                public void onSuccess(WEIXINREQ weixinreq) {
                    super.onSuccess(weixinreq);
                    PayUtils.getInstances().WXPay(BmMineDetailActivity.this, weixinreq);
                    dissLoadDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dissLoadDialog();
                }
            }, map);
        } else if (state == 3) {
            // Balance payment: after the server accepts, the user is sent to UnlinePayActivity.
            // This activity is not finished, so returning triggers the onResume refetch.
            DataManager.getInstance().getAccountInfos(new DefaultSingleObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    gotoActivity(UnlinePayActivity.class);
                    dissLoadDialog();
                    ToastUtil.showToast("提交成功");
                }


                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dissLoadDialog();

                }
            }, map);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data. getArticleDetailData fills it later through setData.
        mAdapter = new BmMineItemAdapters(null, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.rl_register_enterprise, R.id.tv_register_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.rl_register_enterprise:
            case R.id.rl_register_unit:

                break;
            case R.id.tv_register_next:
                showPopPayWindows();
                break;

        }
    }

    /**
     * Builds one tag button for a FlexboxLayout, with 10dp of top margin and 7dp on each side. A
     * chosen item is shown checked in blue; any other item is unchecked and uses the same dark
     * grey whether or not it is iscreate.
     */
    public Custom_TagBtn createBaseFlexItemTextView(BaseType item) {
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtil.dip2px(this, 10);
        lp.leftMargin = DensityUtil.dip2px(this, 7);
        lp.rightMargin = DensityUtil.dip2px(this, 7);
        Custom_TagBtn tv = (Custom_TagBtn) LayoutInflater.from(this).inflate(R.layout.dish_item, null);
        if (item.isChoos) {
            tv.setColors(R.color.upsdk_blue_text_007dff);
            tv.setCheck(true);
        } else {
            tv.setCheck(false);
            if (item.iscreate) {
                tv.setColors(R.color.my_color_333333);
            } else {
                tv.setColors(R.color.my_color_333333);
            }
        }
        int w = DensityUtil.getWidth(this) / 3;

        String str = item.name;
        TextPaint textPaint = new TextPaint();
        // TextPaint sizes are in pixels, so the label is measured at 15px. That measured width is
        // the first value passed to setSize.
        textPaint.setTextSize(15);
        tv.setSize((int) textPaint.measureText(str), 49, 15, 1);
        tv.setLayoutParams(lp);
        tv.setCustomText(item.name);

        return tv;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A payment result counts only when all three hold: result OK, a non-null intent, and the
        // request code RQ_WEIXIN_PAY. Any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                if (requestCode == RQ_WEIXIN_PAY) {
                    Intent intent1 = new Intent(this, OrderStateActivity.class);
                    intent1.putExtra("state", 1);
                    startActivity(intent1);
                    ToastUtil.showToast("报名成功");
                    finish();
                }

            }

        }
    }


    private void getArticleDetailData() {
        showLoadDialog();
        // The record is looked up by mId and the reply is applied to the views in place.
        DataManager.getInstance().getMineBmDetailData(new DefaultSingleObserver<ArtilcleDetailBean>() {
            @Override
            public void onSuccess(ArtilcleDetailBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                if (bean != null) {
                    tvTitle.setText(bean.title);
                    // The amount is shown after a yuan sign. For example, a payMoney of 120 reads
                    // "¥120".
                    tvMoney.setText("¥" + bean.payMoney);
                    // Status "0" shows the next button. Status "3" shows it disabled and
                    // relabelled as awaiting review. Any other non-empty status hides it, and an
                    // empty or null status leaves the button as it was.
                    if (!TextUtils.isEmpty(bean.status)) {
                        if (bean.status.equals("0")) {
                            tvRegisterNext.setVisibility(View.VISIBLE);
                        } else if (bean.status.equals("3")) {
                            tvRegisterNext.setVisibility(View.VISIBLE);
                            tvRegisterNext.setClickable(false);
                            tvRegisterNext.setText("待审核");
                        } else {
                            tvRegisterNext.setVisibility(View.GONE);
                        }
                    }
                    GlideUtils.getInstances().loadNormalImg(BmMineDetailActivity.this, ivImg, bean.img);
                    // The previous list is replaced by the server's list rather than appended to,
                    // so each refetch shows only the latest items.
                    beans = bean.list;
                    mAdapter.setData(beans);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, mId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bm_mine_detail;
    }
}

/*
 * Runs a sign-up form for one item: it loads the item header and a server-defined list of form
 * fields, lets the user fill them in, and submits them with a chosen payment method. Rows come
 * from getArticleDetailData into MessageAdapter. A row click records the row's bean in mDetailBean
 * and its index in itemPosition, and the option window and image-picker callbacks later write into
 * that bean. Picked images go through a recursive one-at-a-time upload chain (dealUpload and
 * uploadImg) before their URLs become the field's content. The next button opens the pay window,
 * whose confirm runs next(), and next() validates every row and calls putBmInfo, which branches on
 * the payment type.
 */
package com.beldano.junan.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.beldano.junan.R;
import com.beldano.junan.adapter.Brandsdapter;
import com.beldano.junan.adapter.MessageAdapter;
import com.beldano.junan.adapter.UploadPicAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.config.Config;
import com.beldano.junan.bean.AreaDto;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.ArtilcleDetailBean;
import com.beldano.junan.bean.BaseType;
import com.beldano.junan.bean.BmBean;
import com.beldano.junan.bean.CheckOutOrderResult;
import com.beldano.junan.bean.FormBean;
import com.beldano.junan.bean.LearnInfoRecordBean;
import com.beldano.junan.bean.RechargeDto;
import com.beldano.junan.bean.TokenBean;
import com.beldano.junan.bean.WEIXINREQ;
import com.beldano.junan.common.utils.GlideUtils;
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.DensityUtil;
import com.beldano.junan.utils.PayResultListener;
import com.beldano.junan.utils.PayUtils;
import com.beldano.junan.view.ShopTypeWindow;
import com.beldano.junan.view.widgets.Custom_TagBtn;
import com.beldano.junan.view.widgets.MCheckBox;
import com.beldano.junan.view.widgets.PhotoPopupWindow;
import com.beldano.junan.wxapi.FlexboxLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BmDetailActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_register_unit)
    RelativeLayout rlRegisterUnit;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_register_next)
    TextView tvRegisterNext;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_enterprise_hint)
    TextView mEnterprise;
    @BindView(R.id.rl_register_enterprise)
    RelativeLayout rlRegisterEnterprise;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_unit_hint)
    TextView tvUnitHint;
    @BindView(R.id.recy_view)
    RecyclerView recyPic;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Extra key for the item id. The id is read in initData, used to fetch the form fields, and
     * sent back as the submission id.
     */
    public static final String ARTICLE_ID = "id";
    private String mId;
    /**
     * Header data passed in under the "data" extra; when it is absent, the title, price and image
     * views stay empty.
     */
    private ArticleBean mBean;
    @BindView(R.id.iv_no_net)
    ImageView ivNoNet;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.fbl_zw)
    FlexboxLayout fblZw;
    /**
     * Last choice confirmed in the option window; it is also shown in the enterprise row and saved
     * as the row's hasContest.
     */
    private String company;
    private Brandsdapter brandsdapter;
    private MessageAdapter mAdapters;

    /**
     * One window is shared by every type-2 row and by the enterprise row; selectData reloads its
     * options before each type-2 use.
     */
    private ShopTypeWindow shoptypeWindow;
    @BindView(R.id.line)
    View line;
    private List<ArtilcleDetailBean> beans;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bm_detail;
    }

    /**
     * Builds the list, then registers the option window's confirm callback, then creates the Gson
     * instance. That instance is used by the callback, by dealUpload and by next(), all of which
     * run only after later user actions.
     */
    @Override
    public void initView() {
        mTitleText.setText("报名");
        initRecyclerView();
        mRecyclerView.setNestedScrollingEnabled(false);
        shoptypeWindow=new ShopTypeWindow(this);
        shoptypeWindow.setSureListener(new ShopTypeWindow.ClickListener() {
            @Override
            public void clickListener(String parentId, String childId) {
                company=childId;
                mEnterprise.setText(company);
                // An empty childId leaves the row's content alone, but the row is still redrawn.
                // Otherwise content becomes a JSON list of FormBean entries, one per window option
                // in order, with selected 1 only on checked ones. For example, options X and Y
                // with Y checked give X at 0 and Y at 1.
                if(!TextUtils.isEmpty(company)){
                    List<AreaDto> datas = shoptypeWindow.getDatas();
                    List<FormBean> list = new ArrayList<>();
                    for (AreaDto dto:datas){
                        FormBean bean=new FormBean();
                        bean.name=dto.name;
                        if(dto.check){
                            bean.selected=1;
                        }else {
                            bean.selected=0;
                        }
                        list.add(bean);
                    }
                    mDetailBean.setContent(mGson.toJson(list));
                    mDetailBean.hasContest=company;
                }
                // itemPosition and mDetailBean are set by the adapter's item click. Both must be set
                // before this window or the image picker returns.
                mAdapters.notifyItemChanged(itemPosition);

            }

        });
        mGson=new Gson();
    }
    private ArtilcleDetailBean imgs;

    /**
     * Starts up to three requests in parallel: the bank remark, the upload token and, only when
     * the intent has extras, the form fields. Without extras mId stays null and the list stays
     * empty.
     */
    @Override
    public void initData()
    {
        getReadTimeInfo();
        Bundle bundle = getIntent().getExtras();
        getQiNiuToken();
        if (bundle != null) {
            mBean = (ArticleBean) bundle.getSerializable("data");
            mId = bundle.getString(ARTICLE_ID);
            if (mBean != null) {
                tvTitle.setText(mBean.title);
                tvMoney.setText(mBean.price);
                GlideUtils.getInstances().loadNormalImg(this, ivImg, mBean.img);
            }
            getArticleDetailData();
        }
    }


    /**
     * 处理图片上传
     */
    private void dealUpload() {
        // End of the upload chain, reached once every entry has been handled or when there is no
        // list. The field's result is rebuilt from map values in insertion order, both as
        // ImageBean objects and as a JSON string array. An empty pick gives an empty result and
        // the content "[]".
        if (imageBeanList == null || upPicPosition >= imageBeanList.size()) {
            dissLoadDialog();
            List<ImageBean> list = new ArrayList<>();
            List imgString = new ArrayList<>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                ImageBean uploadBean = new ImageBean();
                uploadBean.setImagePath(entry.getValue());
                imgString.add(entry.getValue());
                list.add(uploadBean);
            }
            mDetailBean.resultList=list;
            mDetailBean.setContent(mGson.toJson(imgString));
            mAdapters.notifyItemChanged(itemPosition);
            return;
        }
        // The position moves forward before the image is handled, so the recursive call from the
        // upload callback picks up the next entry.
        String imagePath = imageBeanList.get(upPicPosition).getImagePath();
        upPicPosition++;
        // The add placeholder also ends the chain, in the same way as running off the end.
        // onActivityResult inserts new images before the last existing entry. When that entry is
        // the placeholder, it stays at the end and is reached only after every real image.
        if ("default_add".equals(imagePath)) {
            List<ImageBean> list = new ArrayList<>();
            dissLoadDialog();
            List imgString = new ArrayList<>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                ImageBean uploadBean = new ImageBean();
                uploadBean.setImagePath(entry.getValue());
                imgString.add(entry.getValue());
                list.add(uploadBean);
            }
            mDetailBean.resultList=list;
            mDetailBean.setContent(mGson.toJson(imgString));
            mAdapters.notifyItemChanged(itemPosition);
        } else {
            //以http开头的不是本地的图片,完善历史图片不处理
            if (imagePath.contains("http://")) {
                uploadImageUrl=imagePath;
                map.put(imagePath, uploadImageUrl);
                urls.add(uploadImageUrl);
                dealUpload();
            } else {
                uploadImg(imagePath);
            }
        }
    }
    /**
     * Controls of the pay window, looked up once when showPopPayWindows first inflates it.
     */
    private MCheckBox mcbBalance, mcbZfb, mcbWx;
    private LinearLayout llBalance, llZfb, llWx;
    private ArtilcleDetailBean mDetailBean;
    private PhotoPopupWindow mWindowpayPhoto;
    private PhotoPopupWindow mWindowAddPhoto;
    private int state;
    /**
     * Adapter index of mDetailBean, used by notifyItemChanged to redraw just that row.
     */
    private int itemPosition;
    /**
     * Uploaded URLs in completion order; cleared at the start of each pick.
     */
    private List<String> urls=new ArrayList<>();
    /**
     * Reused option list handed to the window, rebuilt from the clicked row's options on every
     * type-2 click.
     */
    private List<AreaDto> dto=new ArrayList<>();
    /**
     * Forms collected by next(); cleared on each attempt so a retry after a failed check does not
     * add entries twice.
     */
    private List<BmBean>  bmlist=new ArrayList<>();
    private String  content;
    private List<ImageBean> imageBeanList; // 图集
    private UploadPicAdapter mAdapter;
    /**
     * Index into imageBeanList of the next entry the chain will handle; reset to 0 for each pick.
     */
    private int upPicPosition; //上传的图片位置
    private String uploadImageUrl;
    private String mStreetId;
    private String mEnterpriseId;
    private String mDepartmentId;
    private List<CheckOutOrderResult> oderNumberList;
    /**
     * Maps each handled path (a local file or an already remote URL) to its final URL.
     * LinkedHashMap keeps pick order for the saved result. If the same path appears twice, it
     * yields one entry.
     */
    private Map<String,String> map=new LinkedHashMap<>();
    private List<ArtilcleDetailBean> datas=new ArrayList<>();
    private TokenBean mTokenBean;
    private Gson mGson;
    /**
     * Remark returned by getBankInfo. It is sent as the submission remark and passed to
     * UnlinePayActivity, and stays null if that request fails or returns an empty remark.
     */
    private String bankNo;
    /**
     * Request code that onActivityResult checks before any other. It must differ from the picker's
     * code of 50, or a picker result would be taken as a finished WeChat payment.
     */
    private int RQ_WEIXIN_PAY=12;
    @OnClick({R.id.iv_title_back, R.id.rl_register_enterprise, R.id.rl_register_unit, R.id.tv_register_next})
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // This button does not submit. It only opens the pay window, and submission starts
            // from that window's confirm button.
            case R.id.tv_register_next:
                closeKeyBoard();
                showPopPayWindows();
                break;
            case R.id.rl_register_enterprise:
                closeKeyBoard();
                // Opens the option window without calling selectData, so it shows the options last
                // loaded for a type-2 row. Its confirm callback writes into the current
                // mDetailBean.
                shoptypeWindow.showAsDropDown(line);
                break;
            case R.id.rl_register_unit:
                break;
        }
    }

    @Override
    public void initListener() {

    }
    /**
     * The adapter starts with no data, and getArticleDetailData fills it. The click listener
     * stores the bean and position for every click type, so later picker or window results land on
     * the last clicked row.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapters = new MessageAdapter(null,this);
        mAdapters.setBmItemClick(new MessageAdapter.BmItemClickListener() {
            @Override
            public void itemClick( int type, ArtilcleDetailBean bean,int position) {
                mDetailBean = bean;
                itemPosition = position;
                if (type == 2) {
                    dto.clear();
                    for (String option : bean.options) {
                        AreaDto areaDto=new AreaDto();
                        areaDto.name=option;
                        // Marks the option equal to the row's earlier choice, so reopening the
                        // window shows it checked. For example, options X and Y with hasContest Y
                        // check only Y, and an empty hasContest checks none.
                        if(!TextUtils.isEmpty(bean.hasContest)){
                            if(option.equals(bean.hasContest)){
                                areaDto.check=true;
                            }
                        }
                        dto.add(areaDto);
                    }
                    shoptypeWindow.selectData(dto,"选择"+bean.title);
                    closeKeyBoard();
                    shoptypeWindow.showAsDropDown(line);
                }


            }

        });
        mRecyclerView.setAdapter(mAdapters);
    }
    /**
     * Builds one tag button for a FlexboxLayout, with 10dp top and 7dp side margins. Chosen tags
     * are colored and checked, and unchosen ones get the same dark color on both inner branches.
     * The width passed to setSize is the measured width of the tag name at text size 15.
     */
    public Custom_TagBtn createBaseFlexItemTextView(  BaseType tag) {
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin= DensityUtil.dip2px(this,10);
        layoutParams.leftMargin=DensityUtil.dip2px(this,7);
        layoutParams.rightMargin=DensityUtil.dip2px(this,7);
        Custom_TagBtn textView = (Custom_TagBtn) LayoutInflater.from(this).inflate(R.layout.dish_item,null);
        if (tag.isChoos ) {
            textView.setColors(R.color.upsdk_blue_text_007dff);
            textView.setCheck(true);
        }else{
            textView.setCheck(false);
            if(tag.iscreate) {
                textView.setColors(R.color.my_color_333333);
            }else{
                textView.setColors(R.color.my_color_333333);
            }
        }
        int columnWidth = DensityUtil.getWidth(this) / 3;
        //这样就是在指定长度范围内的宽度
        String maxStr = tag.name;
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(15);
        float textPaintWidth = textPaint.measureText(maxStr);
        textView.setSize((int) textPaintWidth, 49,15,1);
        textView.setLayoutParams(layoutParams);
        textView.setCustomText(tag.name);
        return textView;
    }
    /**
     * Checks rows in adapter order and stops at the first required row that is empty, showing a
     * toast with its title. This check comes before the payment-type check. Type-5 image rows
     * first get their content rebuilt from resultList entries whose path contains "http". For
     * example, a remote URL, a local path and the placeholder give a one-element JSON array.
     */
    private void next() {
        bmlist.clear();
        content = null;
        for (ArtilcleDetailBean bean : mAdapters.getData()) {
            List<String> imgs = new ArrayList<>();
            if (bean.type == 5) {
                if (bean.isRequire == 1) {
                    if(bean.resultList==null){
                        ToastUtil.showToast("请填写"+bean.title);
                        return ;
                    }else{
                        for(ImageBean image : bean.resultList){
                            if(image.getImagePath().contains("http")){
                                imgs.add(image.getImagePath());
                            }
                        }
                        if(imgs.size()==0){
                            ToastUtil.showToast("请填写"+bean.title);
                            return ;
                        }else{
                            bean.setContent(mGson.toJson(imgs));
                        }
                    }
                } else {
                    if(bean.resultList==null){
                        //处理不是必填的图片
                    }else{
                        for(ImageBean image : bean.resultList){
                            if(image.getImagePath().contains("http")){
                                imgs.add(image.getImagePath());
                            }
                        }
                    }
                    if(imgs.size()==0){
                        // An optional image row with no uploaded entries gets empty content, so no
                        // stale JSON from dealUpload is sent.
                        bean.setContent("");
                    }else{
                        bean.setContent(mGson.toJson(imgs));
                    }
                }
            }

            // Shared by all row types, including image rows just rebuilt. A required row needs
            // non-empty content, and an optional row always gets a form, with "" when it is empty.
            if (bean.isRequire == 1) {
                if (TextUtils.isEmpty(bean.getContent())) {
                    ToastUtil.showToast("请填写" + bean.title);
                    return;
                } else {
                    BmBean form=new BmBean();
                    form.name=bean.name;
                    form.title=bean.title;
                    form.type=bean.type;
                    form.content=bean.getContent();
                    bmlist.add(form);
                }
            } else {// 非必输状态
                BmBean form=new BmBean();
                form.name=bean.name;
                form.title=bean.title;
                form.type=bean.type;
                if(TextUtils.isEmpty(bean.getContent())){
                    form.content="";
                }else{
                    form.content=bean.getContent();
                }
                bmlist.add(form);
            }

        }
        BmBean bean=new BmBean();
        bean.forms=bmlist;
        // state holds the payment type chosen in the pay window: 1 for Alipay, 2 for WeChat, 3 for
        // balance. If no option was picked it stays 0, and nothing is sent.
        if (state == 0) {
            ToastUtil.showToast("请选择支付方式");
            return;
        }
        // The payment type sent is the same code that putBmInfo branches on. The id and the bank
        // remark go along with the forms.
        bean.payType=state;
        bean.id=mId;
        bean.remark=bankNo;
        showLoadDialog();
        putBmInfo(bean );
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private int code;
    /**
     * requestEach emits one Permission result per requested permission. The picker starts only on
     * the granted CAMERA result, so a storage denial alone does not block it, and a camera denial
     * does nothing.
     */
    public void selectPicture() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Request code for the picker. onActivityResult treats any OK result that is not
        // RQ_WEIXIN_PAY as a picker result.
        code = 50;
        rxPermission
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (Manifest.permission.CAMERA.equals(permission.name)) {
                                new ImagePicker()
                                        .pickType(ImagePickType.SINGLE)
                                        .maxNum(4)
                                        .needCamera(true)
                                        .displayer(new GlideImagePickerDisplayer())
                                        .start(BmDetailActivity.this, code);
                            }

                        }
                    }
                });
    }


    /**
     * Acts only on RESULT_OK with data. The WeChat request code opens the order-state screen with
     * state 1 and closes this screen; any other code is read as picked images under the
     * "ImageBeans" key.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if(requestCode==RQ_WEIXIN_PAY){
                Intent intent=new Intent(this,OrderStateActivity.class);
                intent.putExtra("state",1);
                startActivity(intent );
                ToastUtil.showToast("报名成功");
                finish();
            }else {
                Bundle extras = data.getExtras();
                ArrayList<ImageBean> imageArrayList = extras.getParcelableArrayList("ImageBeans");
                List<ImageBean> pathList = new ArrayList<>();
                if (imageArrayList != null && imageArrayList.size()>0) {
                    if(mDetailBean.resultList!=null && mDetailBean.resultList.size()>0){
                        pathList.addAll(mDetailBean.resultList);
                        if (imageArrayList.size() > 0) {
                            // New images are inserted before the last existing entry. For example,
                            // a URL followed by the placeholder, plus two new paths, gives the
                            // URL, the two paths, then the placeholder.
                            int pos = mDetailBean.resultList.size()-1;
                            pathList.addAll(pos, imageArrayList);
                        }
                    }else{
                        for (ImageBean imageBean : imageArrayList) {
                            pathList.add(imageBean);
                        }
                    }

                }
                // Replaces the chain's list and clears its map, URLs and position before the first
                // step, so results from an earlier pick do not leak in. The whole list, including
                // already remote entries, is handled again.
                imageBeanList = pathList;
                map.clear();
                urls.clear();
                upPicPosition=0;
                showLoadDialog();
                dealUpload();
            }
        }
    }
    /**
     * Uploads one local file under a key made from the current milliseconds, with the URL built as
     * domain + "/" + key. A successful callback calls dealUpload, so images upload one after
     * another. A failure stops the chain with the dialog closed, and the row's result is not
     * updated for that pick.
     */
    private void uploadImg(final String imageUrl) {
        // If the token request has not succeeded yet, the chain stops at this image: the user is
        // told and the token is asked for again, so the next pick can upload.
        if(mTokenBean==null){
            dissLoadDialog();
            ToastUtil.showToast("上传失败，请重试");
            getQiNiuToken();
            return ;
        }
        UploadManager uploadManager = new UploadManager(Config.qiniuConfig());
        uploadManager.put(imageUrl, System.currentTimeMillis() + "",
                mTokenBean.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                          JSONObject response) {
                        if (info.isOK()) {
                            uploadImageUrl=mTokenBean.getDomain_url()+"/"+ key;
                            map.put(imageUrl, uploadImageUrl);
                            urls.add(uploadImageUrl);
                            dealUpload();
                        } else {
                            dissLoadDialog();
                            ToastUtil.showToast("上传失败，请重试");
                            LogUtil.e("tea", "Upload Fail");
                        }
                    }
                }, null);

    }
    /**
     * Stores the token only on success. Without an onError override a failure leaves mTokenBean
     * null, and uploadImg then asks for the token again.
     */
    private void getQiNiuToken() {
        DataManager.getInstance().getQiNiuToken(new DefaultSingleObserver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean bean) {
                mTokenBean=bean;
            }
        });
    }


    private View view;
    private View mView;
    private boolean isBm;
    private boolean isMore;
    private TextView btSure;
    /**
     * Checks exactly one box. Index 0 is balance, 1 is WeChat and 2 is Alipay; this order differs
     * from the state codes 3, 2 and 1 that the same click handlers set.
     */
    public void setChoose(int choice) {
        switch (choice){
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
        }
    }

    /**
     * Inflates and wires the window only on the first call and reuses it afterwards, so the
     * previous choice and state carry over. Confirm closes the window before next() runs, so if a
     * check fails the user must press the next button again.
     */
    public void showPopPayWindows(){
        if(view==null){
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view,null);
            btSure = view.findViewById(R.id.tv_sure);
            llBalance = view.findViewById(R.id.ll_balance);
            llZfb = view.findViewById(R.id.ll_zfb);
            llWx = view.findViewById(R.id.ll_wx);
            mcbBalance = view.findViewById(R.id.mcb_balance);
            mcbZfb = view.findViewById(R.id.mcb_zfb);
            mcbWx = view.findViewById(R.id.mcb_wx);
            llBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setChoose(0);
                    state = 3;
                }
            });
            llWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    state = 2;
                    setChoose(1);
                }
            });
            llZfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    state = 1;
                    setChoose(2);
                }
            });
            btSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWindowAddPhoto.dismiss();
                    next();
                }
            });
            mWindowAddPhoto = new PhotoPopupWindow(this).bindView(view);
            mWindowAddPhoto.showAtLocation(line, Gravity.BOTTOM, 0, 0);
        }else{
            mWindowAddPhoto.showAtLocation(line, Gravity.BOTTOM, 0, 0);
        }


    }
    /**
     * Fetches the form fields for mId. datas is never cleared, so each call adds to it; it is
     * called only from initData. On error only the dialog closes and the list stays as it was.
     */
    private void getArticleDetailData() {
        showLoadDialog();
        DataManager.getInstance().getBmDetailData(new DefaultSingleObserver<List<ArtilcleDetailBean>>() {
            @Override
            public void onSuccess(List<ArtilcleDetailBean> list) {
                super.onSuccess(list);
                dissLoadDialog();
                beans=list;
                // A null or empty reply still calls setData, which leaves the list empty.
                if(list!=null && list.size()>0){
                    for(ArtilcleDetailBean item:list){
                        // Types 3 and 4 are tag items. Their options are wrapped as BaseType tags.
                        // lastTagItem ends up pointing at the last such item.
                        if(item.type==3 || item.type==4){
                            List<BaseType> tags=new ArrayList<>();
                            lastTagItem=item;
                            if(item.options!=null){
                                for(String s: item.options){
                                    BaseType tag=new BaseType();
                                    tag.name=s;
                                    tags.add(tag);
                                }
                            }
                            item.tags=tags;
                            datas.add(item);
                        }else{
                            datas.add(item);
                        }
                    }
                }
                mAdapters.setData(datas);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        },mId);
    }
    private double total;
    private TextView  tv_title;
    /**
     * Returns true when some installed activity can handle a VIEW intent on the alipays scheme;
     * this is how the app checks for the payment app.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
    private ArtilcleDetailBean lastTagItem;
    private ArtilcleDetailBean yiye;
    private LinearLayout  []llPosition=new LinearLayout[3];
    private TextView [] tvPosition=new TextView[3];
    private TextView [] tvDesPosition=new TextView[3];
    private int selPosition=0;
    /**
     * Opens one server request per payment type, each passing the same BmBean. next() rejects
     * state 0, and the click handlers set only 1, 2 or 3, so one branch always runs. Every error
     * path shows the message from the shared ApiException instance and closes the dialog.
     */
    private void putBmInfo(BmBean bean) {
        showLoadDialog();
        if(state==1){
            DataManager.getInstance().getAccountInfoZfb(new DefaultSingleObserver<RechargeDto>() {
                @Override
                public void onSuccess(RechargeDto bean) {
                    super.onSuccess(bean);
                    dissLoadDialog();
                    // This check runs after the server has already returned the order string. When
                    // the app is missing the user only sees a toast, and the payment call is
                    // skipped.
                    if (!checkAliPayInstalled(BmDetailActivity.this)) {
                        ToastUtil.showToast("请安装支付宝");
                        return ;
                    }
                    PayUtils.getInstances().zfbPaySync(BmDetailActivity.this, bean.getOrderString(), new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean isPayOk) {
                            Intent intent=new Intent(BmDetailActivity.this,OrderStateActivity.class);
                            // Only a confirmed payment opens the order-state screen and closes
                            // this one. A cancel or failure keeps the form open so the user can
                            // try again.
                            if(isPayOk){
                                intent.putExtra("state",1);
                                startActivity(intent );
                                ToastUtil.showToast("报名成功");
                                finish();
                            }else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }
                        @Override
                        public void wxPayOk(boolean isPayOk) {

                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.showToast(ApiException.getInstance().getError_msg());
                    dissLoadDialog();
                }
            },bean);
        }else if(state==2){  // 微信
            DataManager.getInstance().getAccountInfoWx(new DefaultSingleObserver<WEIXINREQ>() {

                @Override
                public void onSuccess(WEIXINREQ content) {
                    super.onSuccess(content);
                    // Hands the request to the WeChat payment call and closes the dialog. No
                    // success screen opens here; the shown WeChat success path is the
                    // RQ_WEIXIN_PAY case in onActivityResult.
                    PayUtils.getInstances().WXPay(BmDetailActivity.this,content);
                    dissLoadDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.showToast(ApiException.getInstance().getError_msg());
                    dissLoadDialog();
                }
            },bean);
        }else if(state==3){  // 余额支付
            DataManager.getInstance().getAccountInfo(new DefaultSingleObserver<Object>() {
                @Override
                public void onSuccess(Object object) {
                    super.onSuccess(object);
                    // Balance submission succeeds as soon as the server accepts it.
                    // UnlinePayActivity receives the same bank remark that was sent, and this
                    // screen closes.
                    dissLoadDialog();
                    Intent intent=new Intent(BmDetailActivity.this,UnlinePayActivity.class);
                    intent.putExtra("remark",bankNo);
                    startActivity(intent );
                    ToastUtil.showToast("提交成功");
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtil.showToast(ApiException.getInstance().getError_msg());
                    dissLoadDialog();
                }
            },bean);
        }
    }

    /**
     * Calls getBankInfo and keeps the reply's remark as bankNo only when it is non-empty. Errors
     * are ignored, so bankNo may still be null when a submission is sent.
     */
    private void getReadTimeInfo() {
        DataManager.getInstance().getBankInfo(new DefaultSingleObserver<LearnInfoRecordBean>() {
            @Override
            public void onSuccess(LearnInfoRecordBean bean) {
                super.onSuccess(bean);
                if (bean==null || TextUtils.isEmpty(bean.remark)) {
                }else{
                    bankNo=bean.remark;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
     }
}

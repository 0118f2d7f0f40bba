/*
 * Shows one sign-up item handed over in the launching intent as an id and a serialized
 * ArticleBean, and lets the user go on to sign up for it. initData fills the header views from the
 * bean and asks the server, through isSignUp, whether this user has already signed up. The answer
 * is kept in isBm, which the confirm view's click listener reads to either show a toast or open
 * BmDetailActivity with the same id and bean. The web view gets a JavaScript bridge, and after
 * each page load a script routes image taps to it. Video playback through Jzvd is released on
 * pause and gets the first chance at handling back presses.
 */
package com.beldano.junan.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.ArtilcleDetailBean;
import com.beldano.junan.common.utils.GlideUtils;
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.common.utils.ToastUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.UIUtils;
import com.beldano.junan.utils.WebViewUtil;
import com.beldano.junan.view.widgets.NoScrollWebView;

public class BmDetailInfoActivity extends BaseActivity {

    /**
     * Read from the "id" extra; it is the key for the sign-up check and is forwarded unchanged to
     * the next screen. It stays null when the intent carries no extras.
     */
    private String id;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_no_net)
    ImageView ivNoNet;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.webView)
    NoScrollWebView mWebView;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Written only by the isSignUp callback. Until that reply arrives, or if it fails, it keeps
     * its default false, and a tap on the confirm view opens the sign-up screen.
     */
    private boolean isBm;

    @Override
    public void initView() {


        mTitleText.setText("考证报名详情");
        WebViewUtil.setWebView(mWebView, UIUtils.getContext());
        // The script injected by setWebImageClick reaches this object as window.jsCallJavaObj.
        // Android exposes only methods marked with @JavascriptInterface to page scripts, so the
        // annotation must stay on saveImg.
        mWebView.addJavascriptInterface(new JsCallJavaObj() {
            @Override
            @JavascriptInterface
            public void saveImg(String imgUrls) {
            }
        }, "jsCallJavaObj");  //申明监听的对象
        // The image handlers are attached in onPageFinished because the script only reaches the
        // img elements that exist when it runs. Attached any earlier, it would find none.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setWebImageClick(view);
            }
        });


    }


    private ArticleBean mBean;
    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, nothing is filled in and the sign-up check is skipped, so isBm
        // stays false.
        if (extras != null) {
            id = extras.getString("id");
            mBean = (ArticleBean) extras.getSerializable("data");

            if (mBean !=null){

                tvArticleTitle.setText(mBean.title);
                // The price is shown after a yuan sign by string concatenation. For example, a
                // price of 99 is shown as "¥99".
                tv_price.setText("¥"+mBean.price);
                tv_content.setText(mBean.des);
                GlideUtils.getInstances().loadNormalImg(this, ivImg, mBean.img);
            }

            // The check runs whenever extras exist, even if the "data" bean was missing. In that
            // case it uses whatever id was read.
            isSignUp();
        }

    }

    private void isSignUp()
    {
        DataManager.getInstance().isSignUp(new DefaultSingleObserver<ArtilcleDetailBean>() {
            @Override
            public void onSuccess(ArtilcleDetailBean person) {
                super.onSuccess(person);

                // A signUp of 0 means not signed up. Any other value, for example 1, marks the
                // user as already signed up.
                if (person.signUp==0){
                    isBm = false;
                }else {
                    isBm = true;
                }


            }

            @Override
            public void onError(Throwable e) {
                // A failed check leaves isBm unchanged.
                super.onError(e);

            }
        },id);
    }
    @Override
    public void initListener() {


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBm){
                    ToastUtil.showToast("你已报名");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putSerializable("data", mBean);
                    // The bundle repeats the "id" and "data" keys that this screen was opened
                    // with, so the next screen receives the same item.
                    gotoActivity(BmDetailActivity.class,false,bundle);
                }

            }
        });
    }

    private void getArticleDetailData() {
        // The loading dialog is hidden on both success and error, so a failed request does not
        // leave it on screen.
        showLoadDialog();
        DataManager.getInstance().getArticleDetailData(new DefaultSingleObserver<ArtilcleDetailBean>() {
            @Override
            public void onSuccess(ArtilcleDetailBean bean) {
                super.onSuccess(bean);
                dissLoadDialog();
                setDetailData(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
            }
        }, "");
    }

    private void setDetailData(ArtilcleDetailBean bean) {
        if (bean != null) {


        }


    }


    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_title_back:
                finish();
                break;


        }
    }

    @Override
    protected void onDestroy() {
        // The view binding's unbind sets mWebView to null, so this guard skips the teardown when
        // the view has already been cleared.
        if (mWebView != null) {
            // The web view is torn down before super.onDestroy runs.
            WebViewUtil.destroyWebView(mWebView);
        }
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("tea","-----------------onPause");
        // Stops and releases every Jzvd player once the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the press itself, and then the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    // Attaches a click handler to every image on the page that passes its src to saveImg
    private void setWebImageClick(WebView view) {
        String js = "javascript:(function(){var imgs=document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "imgs[i].onclick=function(){" +
                "window.jsCallJavaObj.saveImg(this.src);" +
                "}" +
                "}" +
                "})()";
        // Loading a javascript: URL runs the script inside the current page instead of navigating
        // away from it.
        mWebView.loadUrl(js);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bminfo_detail;
    }


    /**
     * Holds the single method that page scripts call through the bridge. An anonymous
     * implementation is registered in initView.
     */
    private interface JsCallJavaObj {
        void saveImg(String imgUrls);
    }
}

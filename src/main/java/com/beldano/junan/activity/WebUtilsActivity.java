/*
 * Shows a document fetched from getShopService in a WebView: the title bar first reads "用户协议", and
 * then it is replaced by the returned title while the returned HTML is loaded.
 */
package com.beldano.junan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.DetailDto;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.WebViewUtil;

/**
 * 用户协议（getShopService 返回的标题和 html）
 */
public class WebUtilsActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_utils;
    }

    @Override
    public void initView() {
        mTitleText.setText("用户协议");
        // WebView settings are applied before any HTML is loaded in initData.
        WebViewUtil.setWebView(mWebView, this);
    }

    @Override
    public void initData() {
        DataManager.getInstance().getShopService(new DefaultSingleObserver<DetailDto>() {
            @Override
            public void onSuccess(DetailDto detailDto) {
                super.onSuccess(detailDto);
                // The server's title replaces the placeholder only on success; on failure the
                // placeholder stays and the page stays empty.
                mTitleText.setText(detailDto.title);
                WebViewUtil.loadHtml(mWebView, detailDto.content);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        finish();
    }
}

/*
 * Sets a title chosen by kind, asks the server for that kind's article types, and fills a
 * ViewPager with one fragment per type while SlidingTabLayout shows each type name as a tab. The
 * fragment class depends on kind: ThreeTestFragment and TypicalAccidentFragment take the type id
 * as an int, and any other kind gets ArticleMultipleFragment with the id string. If the request
 * fails or returns no types, the pager gets no adapter.
 */
package com.beldano.junan.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.junan.R;
import com.beldano.junan.adapter.MyViewPagerAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.ArticleTypeBean;
import com.beldano.junan.fragments.ArticleMultipleFragment;
import com.beldano.junan.fragments.ThreeTestFragment;
import com.beldano.junan.fragments.TypicalAccidentFragment;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tabbed list of articles of one kind (intent extra "kind": "publicSaftey", "threeLevel" or
 * "typicalAccident"; public safety when absent). The tabs and pages are built from the article
 * types the server returns for that kind.
 */
public class PublicSafetyActivity extends BaseActivity {

    /**
     * Any value other than "threeLevel" or "typicalAccident" gets the public safety title and
     * ArticleMultipleFragment pages, but it is still sent to the server exactly as given.
     */
    public static final String KIND = "kind";

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private String mKind;

    @Override
    public void initView() {
        mKind = getIntent().getStringExtra(KIND);
        if (mKind == null) mKind = "publicSaftey";
        mTitleText.setText("threeLevel".equals(mKind) ? "三级教育" : "typicalAccident".equals(mKind) ? "典型事故" : "公共安全");
    }

    @Override
    public void initData() {
        getArticleType();
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout_layout_width95;
    }

    private void getArticleType() {
        Map<String, String> params = new HashMap<>();
        // kind is the only request parameter, so the server decides which tabs appear.
        params.put("kind", mKind);
        DataManager.getInstance().getArticleType(new DefaultSingleObserver<List<ArticleTypeBean>>() {
            @Override
            public void onSuccess(List<ArticleTypeBean> articleTypeBeen) {
                super.onSuccess(articleTypeBeen);
                setData(articleTypeBeen);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, params);
    }

    private void setData(List<ArticleTypeBean> articleTypeBeen) {
        // A null or empty list returns before any adapter is set, so no tabs are shown.
        if (articleTypeBeen == null || articleTypeBeen.size() == 0) {
            return;
        }
        // strings[i] and fragments.get(i) are filled in the same loop step, so tab i always names
        // page i.
        String[] strings = new String[articleTypeBeen.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < articleTypeBeen.size(); i++) {
            strings[i] = articleTypeBeen.get(i).getType();
            String id = articleTypeBeen.get(i).getId();
            // For the two int-taking fragments the id must be numeric, for example "7" becomes 7;
            // otherwise Integer.parseInt throws NumberFormatException.
            fragments.add("threeLevel".equals(mKind) ? new ThreeTestFragment(Integer.parseInt(id))
                    : "typicalAccident".equals(mKind) ? new TypicalAccidentFragment(Integer.parseInt(id)) : new ArticleMultipleFragment(id));
        }

        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments));
        // The adapter is set first because the tab layout reads the pager's pages and expects one
        // title per page.
        mTabLayout.setViewPager(mViewPager, strings);
    }
    /**
     * Only the back arrow is bound here.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}

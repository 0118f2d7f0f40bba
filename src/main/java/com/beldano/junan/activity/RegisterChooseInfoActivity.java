/*
 * Shows a list of selectable registration entries that are children of a parent id passed in the
 * starting intent, optionally narrowed by a search box, and returns the picked entry to the
 * caller. initView reads the intent extras, initData builds the list and issues the first request,
 * and initListener reloads the list as the search text changes. Each load sends the current parent
 * id and keyword to DataManager and replaces the list with the returned records. Tapping a row
 * returns the entry with RESULT_OK and closes the screen; the back button closes it without
 * setting a result.
 */
package com.beldano.junan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.beldano.junan.R;
import com.beldano.junan.adapter.RegisterChooseInfoAdapter;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.bean.UserRegisterInfoBean;
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.UserRegisterInfo;
import com.beldano.junan.view.widgets.recycleviewdivider.CustomDividerItemDecoration;

/**
 * 注册用户选择
 */
public class RegisterChooseInfoActivity extends BaseActivity {
    /**
     * Intent extra key for the parent id that scopes which entries are listed; if the caller omits
     * it, mParentId is null and null is passed to setParentId.
     */
    public static final String PARENTID = "PARENTID";
    /**
     * Boolean intent extra; the search box is shown only when it is true, and is hidden (GONE) by
     * default.
     */
    public static final String SHOW_SEARCH_VIEW = "SHOW_SEARCH_VIEW";

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.et_search)
    EditText mEditText;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_search_container)
    RelativeLayout mSearchViewContainer;

    private RegisterChooseInfoAdapter mAdapter;

    private String mParentId;
    /**
     * Search text used as the name filter; null or empty means no filter is sent.
     */
    private String mKeyWord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_choose_info;
    }

    @Override
    public void initView() {
        mTitleText.setText("请选择");
        boolean isSearch = getIntent().getBooleanExtra(SHOW_SEARCH_VIEW, false);
        mParentId = getIntent().getStringExtra(PARENTID);
        mSearchViewContainer.setVisibility(isSearch ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // The adapter must exist before getRegisterinfo runs, because its success callback writes
        // into mAdapter.
        initRecyclerView();
        getRegisterinfo();
    }

    @Override
    public void initListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads the unfiltered list. A single character sends no
                // request and leaves mKeyWord unchanged, while two or more characters filter by
                // the whole text. For example, typing "a" then "ab" sends one request with "ab";
                // deleting back to "a" sends nothing, so the list stays filtered by "ab".
                if (TextUtils.isEmpty(s)) {
                    mKeyWord = "";
                    getRegisterinfo();
                } else if(s.length() != 1){
                    mKeyWord = s.toString();
                    getRegisterinfo();
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CustomDividerItemDecoration itemDecoration = new CustomDividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.shape_divider_f5f5f5_1);
        // Insets the divider 15 dp on each side, converted to pixels for the current screen
        // density.
        itemDecoration.setOffsetLeft(DensityUtil.dp2px(15));
        itemDecoration.setOffsetRight(DensityUtil.dp2px(15));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new RegisterChooseInfoAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserRegisterInfo item = (UserRegisterInfo) adapter.getItem(position);
                // The row is redrawn before setResultInfo finishes the activity.
                adapter.notifyItemChanged(position);
                setResultInfo(item);
            }
        });
    }

    private void setResultInfo(UserRegisterInfo info) {
        Intent intent = new Intent();
        // The caller must read the chosen entry back from this same "result" key in its result
        // callback.
        intent.putExtra("result", info);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * 分级获取数据字典信息
     */
    public void getRegisterinfo() {
        UserRegisterInfo info = new UserRegisterInfo();
        info.setParentId(mParentId);
        // The name is set only for a non-empty keyword, so an empty search sends just the parent
        // id.
        if (!TextUtils.isEmpty(mKeyWord)) {
            info.setName(mKeyWord);
        }
        DataManager.getInstance().getRegisterinfo(new DefaultSingleObserver<UserRegisterInfoBean>() {
            @Override
            public void onSuccess(UserRegisterInfoBean userRegisterInfoBean) {
                super.onSuccess(userRegisterInfoBean);
                LogUtil.e("tea","---onSuccess");
                // setNewData replaces the list rather than appending, so each response shows only
                // its own records.
                mAdapter.setNewData(userRegisterInfoBean.getRecords());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure is only logged; the list keeps whatever was shown before.
                LogUtil.e("tea","---onError");
            }


        }, info);


    }
}

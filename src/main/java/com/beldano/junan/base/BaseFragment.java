/*
 * Mirrors BaseActivity for fragments. onCreateView inflates getLayoutId without attaching it and
 * binds views with ButterKnife. onViewCreated then runs initView, initData and initListener in
 * order. These run on every view creation, so they run again when the view is recreated. A loading
 * dialog, built by BaseActivity.createLoadDialog on the host activity, is shown on demand and
 * dismissed when the view is destroyed.
 */
package com.beldano.junan.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the tab fragments: inflates getLayoutId, binds the views, then runs initView, initData
 * and initListener once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    private Dialog mLoadDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false keeps the view detached, because the fragment manager adds the returned view to
        // the container itself, and attaching it here as well would fail.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        // Dismissed with the view, so the dialog does not outlive the screen it covered.
        dissLoadDialog();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, false, null);
    }

    public void gotoActivity(Class<?> clazz, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish) {
            getActivity().finish();
        }
    }

    public void showLoadDialog() {
        // Skipped when the fragment has no activity or the activity is finishing, since the dialog
        // needs a live window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadDialog == null) {
            mLoadDialog = BaseActivity.createLoadDialog(getActivity());
        }
        mLoadDialog.show();
    }

    public void dissLoadDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }
}

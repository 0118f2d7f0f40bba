/*
 * Gives every subclass screen a fixed startup order: set the layout from getLayoutId, bind views
 * with ButterKnife, then run initView, initData and initListener, so later steps can use bound
 * views. A static list holds each activity from its onCreate to its onDestroy, and finishAll walks
 * that list to close them. It also offers a lazily built loading dialog, whose factory fragments
 * share, helpers to start screens with optional extras, and hiding of the soft keyboard.
 */
package com.beldano.junan.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.beldano.junan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: sets the layout, binds the views, then runs initView, initData and
 * initListener in that order. Keeps the live activities so finishAll can close them on logout.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Static and shared by all screens: each activity adds itself in onCreate and removes itself
     * in onDestroy.
     */
    private static final List<Activity> sActivities = new ArrayList<>();
    private Dialog mLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivities.add(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction, so a showing dialog is not left attached to a window that
        // is going away.
        dissLoadDialog();
        sActivities.remove(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, false, null);
    }

    public void gotoActivity(Class<?> clazz, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /** A modal spinner; the back key closes it, a touch outside does not. */
    static Dialog createLoadDialog(Context context) {
        // Package-private so BaseFragment can build the same dialog on its host activity.
        Dialog dialog = new Dialog(context, R.style.dialog_with_alpha);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void showLoadDialog() {
        // A finishing activity's window is being torn down, so showing a dialog on it is skipped.
        if (isFinishing()) {
            return;
        }
        // Built on the first call and reused after that, so repeated calls show the same dialog.
        if (mLoadDialog == null) {
            mLoadDialog = createLoadDialog(this);
        }
        mLoadDialog.show();
    }

    public void dissLoadDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    public void closeKeyBoard() {
        // With no focused view, the decor view's window token is used so the keyboard can still be
        // hidden.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Finishes every activity still open, e.g. after logout. */
    public static void finishAll() {
        // Loops over a copy, so the list can change during the loop without breaking the
        // iteration.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
    }
}

/*
 * Shows a splash image in a WebView and, after a 1.5 second CountDownTimer, opens LoginActivity
 * when no user name is stored or MainActivity otherwise. The state field links the timer to the
 * agreement dialog: 0 means no dialog was needed, 1 means the dialog is up, and 2 means the user
 * has picked an option. When the stored isFirstRun flag is not true, the dialog is shown and
 * blocks the timer's navigation. From then on, only the dialog's buttons move the user on.
 * initView also stores the screen size in Config.
 */
package com.beldano.junan.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.beldano.junan.R;
import com.beldano.junan.base.BaseActivity;
import com.beldano.junan.common.utils.ScreenSizeUtil;
import com.beldano.junan.config.Config;
import com.beldano.junan.utils.ShareUtil;
import com.beldano.junan.view.widgets.RegisterArgeeDialog;

public class SplashActivity extends BaseActivity{

    @BindView(R.id.home_welcome)
    WebView webView;

    private boolean isFirstRun;
    private RegisterArgeeDialog dialog;
    /**
     * 0 lets the timer navigate, 1 blocks it while the dialog is showing, and 2 stops the dismiss
     * listener from showing the dialog again.
     */
    private int state;

    /**
     * Runs for 1500 ms with a 1000 ms tick. onTick does nothing, so all the work happens in
     * onFinish.
     */
    private CountDownTimer timer = new CountDownTimer(1500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //任务每秒执行一次
        }

        @Override
        public void onFinish() {
            // A nonzero state means the agreement dialog owns navigation, so the timer finishing
            // behind the dialog does nothing.
            if (state != 0) {
                return;
            }
            // The empty-string default means a user name that was never saved sends the user to
            // login.
            String userName = ShareUtil.getInstance().getString("app_user_key", "");
            ShareUtil.getInstance().getString("login_password", "");

            //判断用户是否登录,没有登录跳转到登录界面，其余返回首页
            if (TextUtils.isEmpty(userName)) {
                gotoActivity(LoginActivity.class, true, null);
            } else {
                gotoActivity(MainActivity.class, true, null);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        //获取首次登陆标识
        isFirstRun = ShareUtil.getInstance().getBoolean("isFirstRun");

        //显示启动画面
        webView.setVisibility(View.VISIBLE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);//是否可以缩放
        webSettings.setBuiltInZoomControls(true);//显示缩放按钮
        webView.setWebViewClient(new WebViewClient());
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Loads the bundled image asset as the page. The transparent background set just above
        // lets the activity layout show around the image.
        webView.loadUrl("file:///android_asset/splash.png");

        //首次运行需要同意用户协议
        if (!isFirstRun) {
            // Set before the dialog is shown so that the timer, which is started further down in
            // both branches, will not navigate.
            state = 1;
            dialog = new RegisterArgeeDialog(this, new RegisterArgeeDialog.OnRigisterClickListener() {
                @Override
                public void onRegisterClick(int viewId) {
                    // Only ids 1 (accept) and 3 (decline) are handled. Any other id leaves the
                    // dialog open and state at 1.
                    if (viewId == 1 || viewId == 3) {
                        state = 2;//标记已处理，关闭对话框后不再弹出
                        dialog.dismiss();
                        if (viewId == 1) {
                            ShareUtil.getInstance().saveBoolean("isFirstRun", true);//记录已同意协议
                            gotoActivity(LoginActivity.class, true, null);
                        } else {
                            finish();
                        }
                    }
                }
            });
            // Shows the dialog again after every dismissal unless a choice has set state to 2.
            // Back presses or outside taps therefore cannot get past the agreement.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    //对话框关了的话就不再弹出
                    if (state == 2) {
                        return;
                    }
                    // 用户未同意用户协议和隐私条款 禁止关闭
                    dialog.show();
                }
            });
            dialog.show();
        }

        //开启定时器，1.5秒后跳转
        timer.start();
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from opening another screen after this activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void init() {
        Config.screenWidth = ScreenSizeUtil.getScreenWidth(this);
        Config.screenHeight = ScreenSizeUtil.getScreenHeight(this);
        // For example, 1080 by 1920 gives 0.5625. The 1f multiplier forces float division, since
        // int division would give 0.
        Config.aspectRatio = Config.screenWidth * 1f / Config.screenHeight;
    }
}

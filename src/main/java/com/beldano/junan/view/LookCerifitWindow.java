/*
 * A popup that shows one image from a URL, scaled to the screen width, and dims the host activity
 * while it is open. Its confirm button sends the stored names to the registered listener, opens
 * ZoomActivity with the image URL and closes the popup. setImgs supplies both the picture and the
 * URL the zoom screen receives, and selectData stores a list in the adapter along with the names.
 * Every show override runs init before showing: init installs the inflated layout, size, focus,
 * animation and a transparent background, and dims the activity to 0.5 alpha. The dismiss listener
 * then restores the alpha to 1.
 */
package com.beldano.junan.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beldano.junan.R;
import com.beldano.junan.activity.ZoomActivity;
import com.beldano.junan.adapter.TypeItemAdapter;
import com.beldano.junan.bean.AreaDto;
import com.beldano.junan.utils.GlideUtils;

import java.util.List;

public class LookCerifitWindow extends PopupWindow {
    private View mView;
    private TextView tv_sure;
    private ImageView iv_img;
    private Context mContext;
    private TypeItemAdapter adapter;
    /**
     * Starts empty, so the listener receives an empty string until selectData has been called.
     */
    private String names = "";
    /**
     * Stays null until setImgs runs, and in that case the zoom bundle carries a null imgUrl.
     */
    private String imageUrl=null;
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };
    public void notifichange() {

    }

    public LookCerifitWindow(Activity context) {
        super(context);
        mContext =context;
        // The layout is inflated once here and reused, because init sets this same view as the
        // content on every show.
        mView = LayoutInflater.from(mContext).inflate(R.layout.look_cerifit_dialog, null);
        tv_sure = mView.findViewById(R.id.tv_sure);
        adapter = new TypeItemAdapter();
        iv_img = mView.findViewById(R.id.iv_img);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives an empty first argument and the names last passed to
                // selectData.
                if (listener != null){
                    listener.clickListener("",
                            names);
                }
                // The zoom screen opens whether or not a listener is set, and dismiss then
                // triggers the dismiss listener that restores the activity alpha.
                openZoomImage();
                dismiss();
            }
        });
    }

    /**
     * The list last passed to selectData.
     */
    public List<AreaDto> getDatas(){
        return adapter.getData();
    }
    private ClickListener listener;
    public void setSureListener(ClickListener listener){
        this.listener = listener;
    }
    private ClickListeners listeners;
    public void setSureListeners(ClickListeners listeners){
        this.listeners = listeners;
    }

    /**
     * Loads the same URL twice. The bitmap target sizes iv_img to the screen width minus 70 pixels
     * with the image's aspect ratio kept; for example, a 1080-pixel screen and a 500x250 image
     * give width 1010 and height 1010/500*250 = 505. The GlideUtils call then loads the image into
     * the view as well.
     */
    public void setImgs(String url){
        imageUrl =url;
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                        int width = windowManager.getDefaultDisplay().getWidth()-70;
                        int height = (int) (width / (resource.getWidth() * 1.0) * resource.getHeight());
                        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(width, height);
                        iv_img.setLayoutParams(ps);
                        iv_img.setImageBitmap(resource);
                    }
                });
        GlideUtils.getInstances().loadNormalImg(mContext,iv_img,url);
    }

    /**
     * init runs before each show, so the window settings and the dimming are applied again every
     * time the popup appears, through any of these entry points.
     */
    @Override
    public void showAsDropDown(View anchor) {
        init();
        super.showAsDropDown(anchor);
    }


    private void openZoomImage(){
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl",imageUrl);
        gotoActivity(ZoomActivity.class,false,bundle);
    }
    /**
     * Starts the activity from the stored context, and adds the bundle as extras only when it is
     * non-null.
     */
    public void gotoActivity(Class<?> clazz, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        init();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        init();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        init();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The cast to Activity depends on the constructor having received an Activity.
     */
    private void init() {
        setContentView(mView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwin_anim);
        // The background is fully transparent; a background drawable lets the window dismiss on
        // outside touch.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        // Dims the host activity while the popup is up; the onDismiss below sets it back to full
        // opacity.
        backgroundAlpha((Activity) mContext,0.5f);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha((Activity)mContext,1f);
            }
        });
    }

    /**
     * 传递选中的mDatas和名字
     *
     * @param mDatas
     * @param names
     */
    public void selectData(List<AreaDto> mDatas, String names) {
        adapter.setData(mDatas);
        this.names = names;
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context,float bgAlpha)
    {
        // Writes the alpha into the activity window's attributes and sets FLAG_DIM_BEHIND; init
        // calls this with 0.5 and the dismiss listener with 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopView(View parent) {
        // Goes through the showAtLocation override, so init runs, and places the popup at the
        // bottom of the parent's window with no offset.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Invoked by the confirm button with an empty first argument and the stored names.
     */
    public interface ClickListener {
        public void clickListener(String name, String names);
    }
    /**
     * Same signature as ClickListener; an instance is stored by setSureListeners.
     */
    public interface ClickListeners {
        public void clickListener(String name, String names);
    }
}

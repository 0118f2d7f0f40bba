/*
 * Connects OrderStateActivity to its layout: it assigns eight view fields, covering the title bar,
 * a no-network image, a main image and two text lines. The back button is both stored as
 * ivTitleBack and wired to the activity's onClick. The one-argument constructor looks views up
 * from the window's decor view. unbind nulls every field and the back button's listener, and it
 * throws if called a second time.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class OrderStateActivity_ViewBinding implements Unbinder {
  private OrderStateActivity target;

  private View view7f090105;

  @UiThread
  public OrderStateActivity_ViewBinding(OrderStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStateActivity_ViewBinding(final OrderStateActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the ivTitleBack field and the click binding, so the back view is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view7f090105 = view;
    // The debouncing listener forwards only the first of rapid repeat taps to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining lookup throws IllegalStateException if the id is missing from the layout or
    // its view is not of the requested class.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'ivNoNet'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStateActivity target = this.target;
    // Nulling target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.mTitleText = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.ivNoNet = null;
    target.ivImg = null;
    target.tvOne = null;
    target.tvTwo = null;

    // Detaching the listener stops the back view from holding a reference to the activity after
    // unbinding.
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}

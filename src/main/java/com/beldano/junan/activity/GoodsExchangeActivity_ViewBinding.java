package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class GoodsExchangeActivity_ViewBinding implements Unbinder {
  private GoodsExchangeActivity target;

  private View viewTitleBack;

  private View viewExchangeAddress;

  private View viewExchangeSubmit;

  @UiThread
  public GoodsExchangeActivity_ViewBinding(GoodsExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsExchangeActivity_ViewBinding(final GoodsExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'mGoodsIntegral'", TextView.class);
    target.mGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'mGoodsDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_address, "field 'mAddress' and method 'onClick'");
    target.mAddress = Utils.castView(view, R.id.tv_exchange_address, "field 'mAddress'", TextView.class);
    viewExchangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_submit, "method 'onClick'");
    viewExchangeSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsIntegral = null;
    target.mGoodsDes = null;
    target.mAddress = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewExchangeAddress.setOnClickListener(null);
    viewExchangeAddress = null;
    viewExchangeSubmit.setOnClickListener(null);
    viewExchangeSubmit = null;
  }
}

package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;
import com.beldano.junan.wxapi.FlexboxLayout;

/**
 * Binds the sign-up form's views and sends back, unit, enterprise and submit clicks to target.onClick.
 */
public class BmDetailActivity_ViewBinding implements Unbinder {
  private BmDetailActivity target;

  private View viewIvTitleBack;

  private View viewRlRegisterEnterprise;

  private View viewRlRegisterUnit;

  private View viewTvRegisterNext;

  @UiThread
  public BmDetailActivity_ViewBinding(BmDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BmDetailActivity_ViewBinding(final BmDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_register_unit, "field 'rlRegisterUnit' and method 'onClick'");
    target.rlRegisterUnit = Utils.castView(view, R.id.rl_register_unit, "field 'rlRegisterUnit'", RelativeLayout.class);
    viewRlRegisterUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register_next, "field 'tvRegisterNext' and method 'onClick'");
    target.tvRegisterNext = Utils.castView(view, R.id.tv_register_next, "field 'tvRegisterNext'", TextView.class);
    viewTvRegisterNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    target.mEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_hint, "field 'mEnterprise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_register_enterprise, "field 'rlRegisterEnterprise' and method 'onClick'");
    target.rlRegisterEnterprise = Utils.castView(view, R.id.rl_register_enterprise, "field 'rlRegisterEnterprise'", RelativeLayout.class);
    viewRlRegisterEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvUnitHint = Utils.findRequiredViewAsType(source, R.id.tv_unit_hint, "field 'tvUnitHint'", TextView.class);
    target.recyPic = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyPic'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ivNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'ivNoNet'", ImageView.class);
    target.iv_upload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    target.ll_upload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.fblZw = Utils.findRequiredViewAsType(source, R.id.fbl_zw, "field 'fblZw'", FlexboxLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BmDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.rlRegisterUnit = null;
    target.ivTitleBack = null;
    target.mTitleText = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.tvRegisterNext = null;
    target.tvEnterprise = null;
    target.mEnterprise = null;
    target.rlRegisterEnterprise = null;
    target.tvUnit = null;
    target.tvUnitHint = null;
    target.recyPic = null;
    target.mRecyclerView = null;
    target.ivNoNet = null;
    target.iv_upload = null;
    target.ll_upload = null;
    target.tv_tag = null;
    target.fblZw = null;
    target.line = null;

    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewRlRegisterEnterprise.setOnClickListener(null);
    viewRlRegisterEnterprise = null;
    viewRlRegisterUnit.setOnClickListener(null);
    viewRlRegisterUnit = null;
    viewTvRegisterNext.setOnClickListener(null);
    viewTvRegisterNext = null;
  }
}

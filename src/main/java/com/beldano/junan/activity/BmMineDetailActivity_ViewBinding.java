/*
 * Binds a BmMineDetailActivity to the views of its layout under butterknife's Unbinder contract.
 * The constructor looks up each required view by id, stores it in the activity's fields, and wires
 * three clickable views to the activity's onClick. unbind must run once, after binding: it nulls
 * those fields and detaches the three listeners.
 */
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
import com.beldano.junan.view.widgets.NoScrollGridView;
import com.beldano.junan.wxapi.FlexboxLayout;

public class BmMineDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private BmMineDetailActivity target;

  /**
   * Holds the back button view only so unbind can remove its listener; the two view fields below
   * do the same for the enterprise row and the next button.
   */
  private View view2131231071;

  private View view2131231272;

  private View view2131231616;

  @UiThread
  public BmMineDetailActivity_ViewBinding(BmMineDetailActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BmMineDetailActivity_ViewBinding(final BmMineDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field when the id is
    // absent under source; the AsType form also checks the view's class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ll_upload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    // The back button is looked up untyped first because the same view is both cast into a field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131231071 = view;
    // Clicks go through butterknife's DebouncingOnClickListener, which passes them to doClick and
    // drops a rapid repeat, then on to the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'ivNoNet'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvUnitHint = Utils.findRequiredViewAsType(source, R.id.tv_unit_hint, "field 'tvUnitHint'", TextView.class);
    target.rlRegisterUnit = Utils.findRequiredViewAsType(source, R.id.rl_register_unit, "field 'rlRegisterUnit'", RelativeLayout.class);
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    target.tvEnterpriseHint = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_hint, "field 'tvEnterpriseHint'", TextView.class);
    // Same pattern as the back button: the enterprise row is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.rl_register_enterprise, "field 'rlRegisterEnterprise' and method 'onClick'");
    target.rlRegisterEnterprise = Utils.castView(view, R.id.rl_register_enterprise, "field 'rlRegisterEnterprise'", RelativeLayout.class);
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fblZw = Utils.findRequiredViewAsType(source, R.id.fbl_zw, "field 'fblZw'", FlexboxLayout.class);
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", NoScrollGridView.class);
    // The next button is the third and last click source; its view is kept in view2131231616 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_register_next, "field 'tvRegisterNext' and method 'onClick'");
    target.tvRegisterNext = Utils.castView(view, R.id.tv_register_next, "field 'tvRegisterNext'", TextView.class);
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BmMineDetailActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree.
    target.mRecyclerView = null;
    target.line = null;
    target.ll_upload = null;
    target.ivTitleBack = null;
    target.mTitleText = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.ivNoNet = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvUnit = null;
    target.tvUnitHint = null;
    target.rlRegisterUnit = null;
    target.tvEnterprise = null;
    target.tvEnterpriseHint = null;
    target.rlRegisterEnterprise = null;
    target.fblZw = null;
    target.gridContent = null;
    target.tvRegisterNext = null;
    target.tv_tag = null;

    // The listeners hold the activity, so they are removed from the views before each view field
    // is nulled.
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
  }
}

/*
 * Connects ShippingAddressActivity's annotated fields to the views in its layout and sends clicks
 * on the back, new-address, area and save views to its onClick. The constructor finds each
 * required view by id, casts it, and stores it in the activity's field. It also keeps the
 * clickable views here so that unbind can detach their listeners and null every bound field. This
 * binding must be created after the layout is set and unbound once, because a second unbind
 * throws.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what marks the binding as cleared.
   */
  private ShippingAddressActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewAddressArea;

  private View viewAddressSave;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // Found once and used for both the field and the click handler, which is why the failure text
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTitleRight'", TextView.class);
    viewTitleRight = view;
    // Forwards the clicked view to target.onClick, which switches on its id; the debouncing
    // listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mForm = Utils.findRequiredViewAsType(source, R.id.ll_address_form, "field 'mForm'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_area, "field 'mTvArea' and method 'onClick'");
    target.mTvArea = Utils.castView(view, R.id.tv_address_area, "field 'mTvArea'", TextView.class);
    viewAddressArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtDetail'", EditText.class);
    target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
    // Back has no field in the activity, only a click handler, so the view is kept here just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_save, "method 'onClick'");
    viewAddressSave = view;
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
    ShippingAddressActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to the views.
    target.mTitleText = null;
    target.mTitleRight = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mForm = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvArea = null;
    target.mEtDetail = null;
    target.mRvArea = null;

    // Removing the listeners releases the anonymous classes that capture target.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewAddressArea.setOnClickListener(null);
    viewAddressArea = null;
    viewAddressSave.setOnClickListener(null);
    viewAddressSave = null;
  }
}

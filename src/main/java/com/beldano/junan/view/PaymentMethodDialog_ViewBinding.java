/*
 * Binds PaymentMethodDialog's three annotated fields and routes clicks on the two payment rows and
 * the close button to its sureOnclick. The one-argument constructor uses the dialog window's decor
 * view as the root to search. The clicked views are kept in fields so unbind can remove their
 * listeners and clear the dialog's view fields. After the first unbind, any further unbind throws.
 */
package com.beldano.junan.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;
import com.beldano.junan.view.widgets.MCheckBox;

public class PaymentMethodDialog_ViewBinding implements Unbinder {
  private PaymentMethodDialog target;

  private View view2131230814;

  private View view2131230786;

  private View view2131231730;

  @UiThread
  public PaymentMethodDialog_ViewBinding(PaymentMethodDialog target) {
    // Searches the whole dialog window, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodDialog_ViewBinding(final PaymentMethodDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.alipay_pay_cb = Utils.findRequiredViewAsType(source, R.id.alipay_pay_cb, "field 'alipay_pay_cb'", MCheckBox.class);
    target.wechat_pay_cb = Utils.findRequiredViewAsType(source, R.id.wechat_pay_cb, "field 'wechat_pay_cb'", MCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'sureOnclick'");
    view2131230814 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the previous one has
    // finished being handled, so a quick double tap reaches sureOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_pay_rl, "method 'sureOnclick'");
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_rl, "method 'sureOnclick'");
    view2131231730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodDialog target = this.target;
    // Clearing target first is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.alipay_pay_cb = null;
    target.wechat_pay_cb = null;

    // Removing the listeners drops their references to the dialog held by these views.
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131231730.setOnClickListener(null);
    view2131231730 = null;
  }
}

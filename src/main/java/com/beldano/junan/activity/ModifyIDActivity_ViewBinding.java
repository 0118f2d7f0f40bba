/*
 * Connects ModifyIDActivity's view fields to the views in its layout and sends clicks on the back
 * arrow and the confirm button to its onClick. The constructor looks up each id under the given
 * root view and assigns the matching field. It also keeps the two clickable views so that unbind
 * can later detach their listeners. The one-argument constructor uses the activity window's decor
 * view as the root.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class ModifyIDActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ModifyIDActivity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View ivTitleBackView;

  private View tvConfirmView;

  @UiThread
  public ModifyIDActivity_ViewBinding(ModifyIDActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyIDActivity_ViewBinding(final ModifyIDActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source, using the quoted description in the message. The
    // view is then both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the reset from the
    // previous debounced click has run, which damps rapid double taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks up the view and casts it in one step. It fails with the quoted description if the view
    // is missing or of another type.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'ivNoNet'", ImageView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.tvForgetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.tv_forget_password_again, "field 'tvForgetPasswordAgain'", TextView.class);
    target.etZw = Utils.findRequiredViewAsType(source, R.id.et_zw, "field 'etZw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    ModifyIDActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity must not touch these views after unbind.
    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.ivNoNet = null;
    target.tvForgetPassword = null;
    target.etIdCard = null;
    target.tvForgetPasswordAgain = null;
    target.etZw = null;
    target.tvConfirm = null;

    // Removing the listeners stops the retained views from still calling into the released
    // activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

/*
 * Binds ForgetPasswordActivity's title, SMS-code button and five text inputs to its fields, routes
 * four views' clicks to its onClick, and undoes both in unbind. Each required view is looked up by
 * id in the source view. The clickable views are kept in view fields so unbind can detach their
 * listeners. unbind may run only once.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Holds the SMS-code button, which is both a field on the activity and a click target.
   */
  private View view2131231490;

  private View view2131231071;

  private View view2131231031;

  private View view2131231438;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Looks views up from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // findRequiredView throws if the id is missing; the quoted text names the field and method in
    // that message.
    view = Utils.findRequiredView(source, R.id.tv_forget_note_code, "field 'mNoteCodeText' and method 'onClick'");
    target.mNoteCodeText = Utils.castView(view, R.id.tv_forget_note_code, "field 'mNoteCodeText'", TextView.class);
    view2131231490 = view;
    // The debouncing listener drops a second tap posted before the first is handled, then forwards
    // the click to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_forget_mobile, "field 'mMobile'", EditText.class);
    target.mIconCode = Utils.findRequiredViewAsType(source, R.id.et_forget_icon_code, "field 'mIconCode'", EditText.class);
    target.mNoteCode = Utils.findRequiredViewAsType(source, R.id.et_forget_note_code, "field 'mNoteCode'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password, "field 'mPassword'", EditText.class);
    target.mPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_forget_password_again, "field 'mPasswordAgain'", EditText.class);
    // Back, picture-code refresh and confirm only get click listeners; the activity has no fields
    // for these three views.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget_icon_code, "method 'onClick'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131231438 = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mNoteCodeText = null;
    target.mMobile = null;
    target.mIconCode = null;
    target.mNoteCode = null;
    target.mPassword = null;
    target.mPasswordAgain = null;

    // Removing each listener releases its reference to the activity before the view field is
    // dropped.
    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
  }
}

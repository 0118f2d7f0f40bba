/*
 * Connects ModifyPasswordActivity's title, code button and five input fields to the layout. It
 * also sends clicks on four views to the activity's onClick: the code button, the back arrow, the
 * captcha image and the confirm button. Only the code button is both a field and a click target;
 * the other three are held just so unbind can detach their listeners. unbind clears all eight
 * fields and all four listeners.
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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * This view and the three below exist so unbind can reach each view whose click listener it must
   * remove.
   */
  private View tvForgetNoteCodeView;

  private View ivTitleBackView;

  private View ivForgetIconCodeView;

  private View tvConfirmView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The decor view is used as the search root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // Required lookup: the code button must exist, and it is cast to TextView for mNoteCodeText.
    view = Utils.findRequiredView(source, R.id.tv_forget_note_code, "field 'mNoteCodeText' and method 'onClick'");
    target.mNoteCodeText = Utils.castView(view, R.id.tv_forget_note_code, "field 'mNoteCodeText'", TextView.class);
    tvForgetNoteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of these throws with its quoted description if the id is missing or is not an EditText.
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_forget_mobile, "field 'mMobile'", EditText.class);
    target.mIconCode = Utils.findRequiredViewAsType(source, R.id.et_forget_icon_code, "field 'mIconCode'", EditText.class);
    target.mNoteCode = Utils.findRequiredViewAsType(source, R.id.et_forget_note_code, "field 'mNoteCode'", EditText.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_old_password, "field 'mOldPassword'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password, "field 'mPassword'", EditText.class);
    target.mPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_forget_password_again, "field 'mPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The captcha image is bound for clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_forget_icon_code, "method 'onClick'");
    ivForgetIconCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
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
    ModifyPasswordActivity target = this.target;
    // Guards against unbinding twice by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mNoteCodeText = null;
    target.mMobile = null;
    target.mIconCode = null;
    target.mNoteCode = null;
    target.mOldPassword = null;
    target.mPassword = null;
    target.mPasswordAgain = null;

    // Listeners are removed after the fields are cleared; the held views stay valid until they are
    // set to null here.
    tvForgetNoteCodeView.setOnClickListener(null);
    tvForgetNoteCodeView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivForgetIconCodeView.setOnClickListener(null);
    ivForgetIconCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

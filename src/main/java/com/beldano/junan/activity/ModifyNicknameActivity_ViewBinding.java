/*
 * Connects ModifyNicknameActivity's title text, right-hand text and name input to the layout. It
 * also sends clicks on the right-hand text and the back arrow to the activity's onClick. The back
 * arrow has no field, so only its view is kept, and that is used to clear the listener. unbind
 * clears the fields and both listeners.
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

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  /**
   * Held so unbind can detach the click listener; the field copy on the target is cleared
   * separately.
   */
  private View tvTitleRightView;

  private View ivTitleBackView;

  @UiThread
  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    // One lookup serves both the mRightText field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.tv_title_right, "field 'mRightText'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserName'", EditText.class);
    // Bound only for its click. A missing back arrow still fails here because the lookup is
    // required.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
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
    ModifyNicknameActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mRightText = null;
    target.mUserName = null;

    // Clears the listeners, which hold the target through their closures.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}

/*
 * Connects LoginActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each required view by id and casts it, failing at once if the layout lacks
 * one. It then gives five clickable views a debouncing listener that forwards every click to
 * target.onClick. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View[] clickViews;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit source view, lookups run against the Activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'mMobile'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mPassword'", EditText.class);
    target.mNoteCode = Utils.findRequiredViewAsType(source, R.id.et_login_note_code, "field 'mNoteCode'", EditText.class);
    target.mNoteCodeText = Utils.findRequiredViewAsType(source, R.id.tv_login_note_code, "field 'mNoteCodeText'", TextView.class);
    // Must list the same ids as LoginActivity's @OnClick, because onClick tells the buttons apart
    // only by view id.
    int[] ids = {R.id.iv_title_back, R.id.tv_login, R.id.tv_login_note_code, R.id.tv_login_register, R.id.tv_login_forget};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on login does not
      // send two requests.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mMobile = null;
    target.mPassword = null;
    target.mNoteCode = null;
    target.mNoteCodeText = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}

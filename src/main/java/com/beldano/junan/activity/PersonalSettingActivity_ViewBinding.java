/*
 * Connects PersonalSettingActivity's @BindView fields to views found under a root view and routes
 * taps on nine of them to its onClick(View). The one-argument constructor uses the window's decor
 * view as that root. Each required lookup throws if the id is missing or the view has the wrong
 * type, and the message names the field. unbind reverses all of this by nulling every bound field
 * and detaching each click listener, and it can run only once per binding.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;
import com.beldano.junan.view.widgets.circleimageview.CircleImageView;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private PersonalSettingActivity target;

  /**
   * Each view that gets a click listener is kept in one of these fields so unbind can detach it
   * later; this first one holds the back button.
   */
  private View view2131231071;

  private View view2131231242;

  private View view2131231264;

  private View view2131231277;

  private View view2131231266;

  private View view2131231246;

  private View view2131231239;

  private View view2131231281;

  private View view2131231483;

  @UiThread
  public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
    // The layout must already be in the window when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mSexText = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mSexText'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mName'", TextView.class);
    // Views that also take a listener are found as a plain View first, because that same reference
    // gets the listener and is kept for unbind before being cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131231071 = view;
    // DebouncingOnClickListener ignores further taps on any such view until the main thread has
    // handled the first one, then forwards to the activity's onClick(View), which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'ivNoNet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // rlName gets a field only; its listener is set in the activity's initListener.
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onClick'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onClick'");
    target.rlPassword = Utils.castView(view, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_center, "field 'rlCallCenter' and method 'onClick'");
    target.rlCallCenter = Utils.castView(view, R.id.rl_call_center, "field 'rlCallCenter'", RelativeLayout.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onClick'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version_code, "field 'rlVersionCode' and method 'onClick'");
    target.rlVersionCode = Utils.castView(view, R.id.rl_version_code, "field 'rlVersionCode'", RelativeLayout.class);
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onClick'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    view2131231483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_xy also gets a field only; its listener is set in the activity's initView.
    target.rl_xy = Utils.findRequiredViewAsType(source, R.id.rl_xy, "field 'rl_xy'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalSettingActivity target = this.target;
    // Fails fast on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no views after unbinding.
    target.mTitleText = null;
    target.mSexText = null;
    target.mAvatar = null;
    target.mName = null;
    target.ivTitleBack = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.ivNoNet = null;
    target.rlAvatar = null;
    target.tvState = null;
    target.rlName = null;
    target.rlNickname = null;
    target.rlSex = null;
    target.rlPassword = null;
    target.rlCallCenter = null;
    target.rlAboutUs = null;
    target.rlVersionCode = null;
    target.tvExitLogin = null;
    target.rl_xy = null;

    // Each listener refers to the target, so it is detached before the kept view reference is
    // dropped.
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231483.setOnClickListener(null);
    view2131231483 = null;
  }
}

/*
 * Binds IntegralSigninActivity's view fields to views inside a root view and routes clicks to its
 * onClick. The one-argument constructor uses the activity's window decor view as the root. The
 * two-argument constructor looks up each id with findRequiredViewAsType, which fails with the
 * quoted field description when a view is missing or of the wrong type. The two clickable views
 * are kept in fields so that unbind can detach their listeners. unbind clears every bound field
 * and works only once.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;
import com.beldano.junan.view.widgets.circleimageview.CircleImageView;

public class IntegralSigninActivity_ViewBinding implements Unbinder {
  private IntegralSigninActivity target;

  /**
   * Holds the sign-in button only so that unbind can remove its click listener.
   */
  private View view2131231632;

  /**
   * Holds the back arrow, for the same purpose as the field above.
   */
  private View view2131231071;

  @UiThread
  public IntegralSigninActivity_ViewBinding(IntegralSigninActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralSigninActivity_ViewBinding(final IntegralSigninActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mUserAvatar'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserName'", TextView.class);
    target.iv_user_sex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'iv_user_sex'", ImageView.class);
    target.mLearnTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_time, "field 'mLearnTime'", TextView.class);
    target.mTotalVolunteerNum = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_total_num, "field 'mTotalVolunteerNum'", TextView.class);
    target.mCurrVolunteerNum = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_curr_num, "field 'mCurrVolunteerNum'", TextView.class);
    target.mIntegralSigninDays = Utils.findRequiredViewAsType(source, R.id.tv_integral_signin_days, "field 'mIntegralSigninDays'", TextView.class);
    // The sign-in button is both a field and a click target, so it is found once with
    // findRequiredView, cast into the field and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_in_immediately, "field 'mSigninBtn' and method 'onClick'");
    target.mSigninBtn = Utils.castView(view, R.id.tv_sign_in_immediately, "field 'mSigninBtn'", TextView.class);
    view2131231632 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRule = Utils.findRequiredViewAsType(source, R.id.tv_integral_rule, "field 'mRule'", TextView.class);
    target.mSigninDayIcon1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mSigninDayIcon1'", ImageView.class);
    target.mSigninDay1 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day1, "field 'mSigninDay1'", TextView.class);
    target.mSigninDayIcon2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mSigninDayIcon2'", ImageView.class);
    target.mSigninDay2 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day2, "field 'mSigninDay2'", TextView.class);
    target.mSigninDayIcon3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mSigninDayIcon3'", ImageView.class);
    target.mSigninDay3 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day3, "field 'mSigninDay3'", TextView.class);
    target.mSigninDayIcon4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'mSigninDayIcon4'", ImageView.class);
    target.mSigninDay4 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day4, "field 'mSigninDay4'", TextView.class);
    target.mSigninDayIcon5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'mSigninDayIcon5'", ImageView.class);
    target.mSigninDay5 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day5, "field 'mSigninDay5'", TextView.class);
    target.mSigninDayIcon6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'mSigninDayIcon6'", ImageView.class);
    target.mSigninDay6 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day6, "field 'mSigninDay6'", TextView.class);
    target.mSigninDayIcon7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'mSigninDayIcon7'", ImageView.class);
    target.mSigninDay7 = Utils.findRequiredViewAsType(source, R.id.tv_signin_day7, "field 'mSigninDay7'", TextView.class);
    // The back arrow has a method binding only, so it gets a listener here but no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231071 = view;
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
    IntegralSigninActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to its views lets them be released with the layout once
    // the binding is undone.
    target.mTitleText = null;
    target.mUserAvatar = null;
    target.mUserName = null;
    target.iv_user_sex = null;
    target.mLearnTime = null;
    target.mTotalVolunteerNum = null;
    target.mCurrVolunteerNum = null;
    target.mIntegralSigninDays = null;
    target.mSigninBtn = null;
    target.mRule = null;
    target.mSigninDayIcon1 = null;
    target.mSigninDay1 = null;
    target.mSigninDayIcon2 = null;
    target.mSigninDay2 = null;
    target.mSigninDayIcon3 = null;
    target.mSigninDay3 = null;
    target.mSigninDayIcon4 = null;
    target.mSigninDay4 = null;
    target.mSigninDayIcon5 = null;
    target.mSigninDay5 = null;
    target.mSigninDayIcon6 = null;
    target.mSigninDay6 = null;
    target.mSigninDayIcon7 = null;
    target.mSigninDay7 = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    view2131231632.setOnClickListener(null);
    view2131231632 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}

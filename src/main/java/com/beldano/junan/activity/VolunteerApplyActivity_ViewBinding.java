/*
 * Connects VolunteerApplyActivity's eleven view fields to their layout ids and sends taps on four
 * views to the activity's single onClick: the code text, back icon, submit text and protocol text.
 * A switch on the view id there picks the action. Each clickable view is kept in its own field so
 * unbind can remove its listener. unbind then nulls every field and fails if called a second time.
 * Utils throws if a required id is missing or has the wrong type, and its message names the field
 * or method.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class VolunteerApplyActivity_ViewBinding implements Unbinder {
  private VolunteerApplyActivity target;

  /**
   * These four fields each hold one clickable view only so that unbind can clear its listener; the
   * view for mNoteCodeText is also held by one of them.
   */
  private View view2131231688;

  private View view2131231071;

  private View view2131231583;

  private View view2131231689;

  @UiThread
  public VolunteerApplyActivity_ViewBinding(VolunteerApplyActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerApplyActivity_ViewBinding(final VolunteerApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_action_title, "field 'mActionTitle'", TextView.class);
    target.mActionTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_action_total_num, "field 'mActionTotalNum'", TextView.class);
    target.mActionCurrNum = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_action_curr_num, "field 'mActionCurrNum'", TextView.class);
    target.mActionTime = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_action_time, "field 'mActionTime'", TextView.class);
    target.mActionRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_volunteer_join_start_time, "field 'mActionRemainingTime'", TextView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mRealName'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobile'", EditText.class);
    target.mNoteCode = Utils.findRequiredViewAsType(source, R.id.et_note_code, "field 'mNoteCode'", EditText.class);
    // tv_note_code is both a field and a click target, so it is found once as a View, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_note_code, "field 'mNoteCodeText' and method 'onClick'");
    target.mNoteCodeText = Utils.castView(view, R.id.tv_note_code, "field 'mNoteCodeText'", TextView.class);
    view2131231583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onClick tells the four taps apart only
        // by id.
        target.onClick(p0);
      }
    });
    target.mActionApplyCheck = Utils.findRequiredViewAsType(source, R.id.cb_action_apply, "field 'mActionApplyCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volunteer_action_apply_submit, "method 'onClick'");
    view2131231689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volunteer_action_apply_protocol, "method 'onClick'");
    view2131231688 = view;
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
    VolunteerApplyActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // working on references that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mActionTitle = null;
    target.mActionTotalNum = null;
    target.mActionCurrNum = null;
    target.mActionTime = null;
    target.mActionRemainingTime = null;
    target.mRealName = null;
    target.mMobile = null;
    target.mNoteCode = null;
    target.mNoteCodeText = null;
    target.mActionApplyCheck = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target.
    view2131231583.setOnClickListener(null);
    view2131231583 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231688.setOnClickListener(null);
    view2131231688 = null;
  }
}

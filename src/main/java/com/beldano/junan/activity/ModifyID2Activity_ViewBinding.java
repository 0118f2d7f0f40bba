/*
 * Connects ModifyID2Activity's annotated fields to the views of its layout by id, and routes
 * clicks on six views to the activity's onClick. The constructor looks up every view, casts it
 * into the matching field and, for clickable views, keeps a reference and attaches a debouncing
 * listener. unbind reverses this: it clears the activity's fields and removes each stored
 * listener. It must be called once, after construction.
 */
package com.beldano.junan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class ModifyID2Activity_ViewBinding implements Unbinder {
  private ModifyID2Activity target;

  private View ivTitleBackView;
  private View rlRegisterStreetView;
  private View rlRegisterCommunityView;
  private View rlRegisterEnterpriseView;
  private View tvConfirmView;
  private View rlRegisterJobView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view has to be set
   * before this runs.
   */
  public ModifyID2Activity_ViewBinding(ModifyID2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyID2Activity_ViewBinding(final ModifyID2Activity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // Kept only so unbind can remove the listener from this view later.
    ivTitleBackView = view;
    // The debouncing listener drops extra clicks that arrive in a quick burst, so one tap cannot
    // start onClick twice, for example sending the update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler need only one lookup and cast, and no stored reference.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'ivNoNet'", ImageView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.tvForgetPasswordAgain = Utils.findRequiredViewAsType(source, R.id.tv_forget_password_again, "field 'tvForgetPasswordAgain'", TextView.class);
    target.etZw = Utils.findRequiredViewAsType(source, R.id.et_zw, "field 'etZw'", EditText.class);
    target.mStreetHint = Utils.findRequiredViewAsType(source, R.id.tv_street_hint, "field 'mStreetHint'", TextView.class);
    target.mCommunityHint = Utils.findRequiredViewAsType(source, R.id.tv_community_hint, "field 'mCommunityHint'", TextView.class);
    target.mEnterpriseHint = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_hint, "field 'mEnterpriseHint'", TextView.class);
    target.mJobHint = Utils.findRequiredViewAsType(source, R.id.tv_job_hint, "field 'mJobHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_register_street, "field 'rl_register_street' and method 'onClick'");
    target.rl_register_street = Utils.castView(view, R.id.rl_register_street, "field 'rl_register_street'", RelativeLayout.class);
    rlRegisterStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_community, "field 'rl_register_community' and method 'onClick'");
    target.rl_register_community = Utils.castView(view, R.id.rl_register_community, "field 'rl_register_community'", RelativeLayout.class);
    rlRegisterCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_enterprise, "field 'rl_register_enterprise' and method 'onClick'");
    target.rl_register_enterprise = Utils.castView(view, R.id.rl_register_enterprise, "field 'rl_register_enterprise'", RelativeLayout.class);
    rlRegisterEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_id_bm = Utils.findRequiredViewAsType(source, R.id.rl_id_bm, "field 'rl_id_bm'", RelativeLayout.class);
    // The confirm button and job row have click handlers but no field in the activity, so they are
    // stored here only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_job, "method 'onClick'");
    rlRegisterJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyID2Activity target = this.target;
    // A second unbind call fails with this exception because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a later call hits the check above.
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleText = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.ivNoNet = null;
    target.tvForgetPassword = null;
    target.etIdCard = null;
    target.tvForgetPasswordAgain = null;
    target.etZw = null;
    target.mStreetHint = null;
    target.mCommunityHint = null;
    target.mEnterpriseHint = null;
    target.mJobHint = null;
    target.rl_register_street = null;
    target.rl_register_community = null;
    target.rl_register_enterprise = null;
    target.rl_id_bm = null;

    // Removing each listener stops these views from calling back into the activity after
    // unbinding.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlRegisterStreetView.setOnClickListener(null);
    rlRegisterStreetView = null;
    rlRegisterCommunityView.setOnClickListener(null);
    rlRegisterCommunityView = null;
    rlRegisterEnterpriseView.setOnClickListener(null);
    rlRegisterEnterpriseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlRegisterJobView.setOnClickListener(null);
    rlRegisterJobView = null;
  }
}

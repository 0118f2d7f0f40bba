/*
 * Wires a RegisterActivity to its layout by finding each required view by id, storing it in the
 * activity's fields, and attaching click listeners that all forward to the activity's single
 * onClick(View). Views that carry a listener are also kept in this object's own fields, because
 * unbind needs them to detach those listeners after it has cleared the activity's fields. unbind
 * is meant to run once, after which both the activity's view fields and this object's references
 * are null.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.junan.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RegisterActivity target;

  /**
   * Each of these views holds a listener that captures the activity, so they are kept here for
   * unbind to clear. The first six are also stored in activity fields. The last five (back, sex,
   * street, community, next) have no activity field and are reachable only through these
   * references.
   */
  private View llPosition1ClickView;
  private View llPosition2ClickView;
  private View llPosition3ClickView;
  private View rlRegisterDepartmentClickView;
  private View rlRegisterEnterpriseClickView;
  private View rlRegisterUnitClickView;
  private View titleBackClickView;
  private View sexClickView;
  private View streetClickView;
  private View communityClickView;
  private View nextClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content; this only works once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a listener, with or without a matching
    // field.
    View view;
    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type, so the layout must contain every id listed here.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mName'", EditText.class);
    target.mSexText = Utils.findRequiredViewAsType(source, R.id.tv_register_sex, "field 'mSexText'", TextView.class);
    target.mStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'mStreet'", TextView.class);
    target.mStreetHint = Utils.findRequiredViewAsType(source, R.id.tv_street_hint, "field 'mStreetHint'", TextView.class);
    target.mCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mCommunity'", TextView.class);
    target.mCommunityHint = Utils.findRequiredViewAsType(source, R.id.tv_community_hint, "field 'mCommunityHint'", TextView.class);
    target.mEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'mEnterprise'", TextView.class);
    target.mEnterpriseHint = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_hint, "field 'mEnterpriseHint'", TextView.class);
    target.mDepartmentHint = Utils.findRequiredViewAsType(source, R.id.tv_department_hint, "field 'mDepartmentHint'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvPosition1 = Utils.findRequiredViewAsType(source, R.id.tv_position_1, "field 'tvPosition1'", TextView.class);
    target.tvPositionDes1 = Utils.findRequiredViewAsType(source, R.id.tv_position_des_1, "field 'tvPositionDes1'", TextView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also
    // receive the listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_position_1, "field 'llPosition1' and method 'onClick'");
    target.llPosition1 = Utils.castView(view, R.id.ll_position_1, "field 'llPosition1'", LinearLayout.class);
    llPosition1ClickView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it. Every listener in this constructor calls the same onClick, so that method must
    // tell the views apart by the view it receives. The debouncing base class ignores rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPosition2 = Utils.findRequiredViewAsType(source, R.id.tv_position_2, "field 'tvPosition2'", TextView.class);
    target.tvPositionDes2 = Utils.findRequiredViewAsType(source, R.id.tv_position_des_2, "field 'tvPositionDes2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_position_2, "field 'llPosition2' and method 'onClick'");
    target.llPosition2 = Utils.castView(view, R.id.ll_position_2, "field 'llPosition2'", LinearLayout.class);
    llPosition2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPosition3 = Utils.findRequiredViewAsType(source, R.id.tv_position_3, "field 'tvPosition3'", TextView.class);
    target.tvPositionDes3 = Utils.findRequiredViewAsType(source, R.id.tv_position_des_3, "field 'tvPositionDes3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_position_3, "field 'llPosition3' and method 'onClick'");
    target.llPosition3 = Utils.castView(view, R.id.ll_position_3, "field 'llPosition3'", LinearLayout.class);
    llPosition3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quoted field names keep the activity's own spelling; these strings only feed error
    // messages and do not affect the lookup by id.
    view = Utils.findRequiredView(source, R.id.rl_register_department, "field 'rl_register_department' and method 'onClick'");
    target.rl_register_department = Utils.castView(view, R.id.rl_register_department, "field 'rl_register_department'", RelativeLayout.class);
    rlRegisterDepartmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_enterprise, "field 'rl_register_enterprise' and method 'onClick'");
    target.rl_register_enterprise = Utils.castView(view, R.id.rl_register_enterprise, "field 'rl_register_enterprise'", RelativeLayout.class);
    rlRegisterEnterpriseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_unit, "field 'rlRegisterUnit' and method 'onClick'");
    target.rlRegisterUnit = Utils.castView(view, R.id.rl_register_unit, "field 'rlRegisterUnit'", RelativeLayout.class);
    rlRegisterUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnitHint = Utils.findRequiredViewAsType(source, R.id.tv_unit_hint, "field 'tvUnitHint'", TextView.class);
    target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    // From here on the views only get a listener; no activity field is assigned, so only this
    // object holds them.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_sex, "method 'onClick'");
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_street, "method 'onClick'");
    streetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_community, "method 'onClick'");
    communityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_next, "method 'onClick'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, which the annotation signals. Clearing
   * this.target first means a repeated call throws instead of running the clearing steps a second
   * time.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // The first call has already stored null, so this guard is what makes unbinding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the views are no longer reachable from it after
    // unbind.
    target.mTitleText = null;
    target.mName = null;
    target.mSexText = null;
    target.mStreet = null;
    target.mStreetHint = null;
    target.mCommunity = null;
    target.mCommunityHint = null;
    target.mEnterprise = null;
    target.mEnterpriseHint = null;
    target.mDepartmentHint = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvPosition1 = null;
    target.tvPositionDes1 = null;
    target.llPosition1 = null;
    target.tvPosition2 = null;
    target.tvPositionDes2 = null;
    target.llPosition2 = null;
    target.tvPosition3 = null;
    target.tvPositionDes3 = null;
    target.llPosition3 = null;
    target.rl_register_department = null;
    target.rl_register_enterprise = null;
    target.rlRegisterUnit = null;
    target.tvUnitHint = null;
    target.tv_xy = null;

    // Removing each listener breaks the link from the view back to the activity captured inside
    // the listener; nulling the field then releases the view from this binding too.
    llPosition1ClickView.setOnClickListener(null);
    llPosition1ClickView = null;
    llPosition2ClickView.setOnClickListener(null);
    llPosition2ClickView = null;
    llPosition3ClickView.setOnClickListener(null);
    llPosition3ClickView = null;
    rlRegisterDepartmentClickView.setOnClickListener(null);
    rlRegisterDepartmentClickView = null;
    rlRegisterEnterpriseClickView.setOnClickListener(null);
    rlRegisterEnterpriseClickView = null;
    rlRegisterUnitClickView.setOnClickListener(null);
    rlRegisterUnitClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    streetClickView.setOnClickListener(null);
    streetClickView = null;
    communityClickView.setOnClickListener(null);
    communityClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}

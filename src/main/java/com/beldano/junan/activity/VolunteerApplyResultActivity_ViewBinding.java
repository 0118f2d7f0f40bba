/*
 * Binds the result screen's five view fields and sends taps on the title-right text and the back
 * icon to the activity's onClick, where both finish the screen. The title-right view is found once
 * and used both as the mTitleRight field and as a click target. unbind nulls the fields, removes
 * the two listeners and throws if it is called a second time.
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

public class VolunteerApplyResultActivity_ViewBinding implements Unbinder {
  private VolunteerApplyResultActivity target;

  private View view2131231071;

  /**
   * Kept so unbind can detach the title-right listener.
   */
  private View view2131231660;

  @UiThread
  public VolunteerApplyResultActivity_ViewBinding(VolunteerApplyResultActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerApplyResultActivity_ViewBinding(final VolunteerApplyResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTitleRight' and method 'onClick'");
    target.mTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTitleRight'", TextView.class);
    view2131231660 = view;
    // The debouncing listener ignores further clicks until it enables itself again on a later
    // main-thread post, which limits rapid repeated calls to finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'mRealName'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'mMobile'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mCode'", ImageView.class);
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
    VolunteerApplyResultActivity target = this.target;
    // target is cleared on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTitleRight = null;
    target.mRealName = null;
    target.mMobile = null;
    target.mCode = null;

    // Only the two clickable views need their listeners removed; the other fields are simply
    // nulled above.
    view2131231660.setOnClickListener(null);
    view2131231660 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}

/*
 * Binds the sign-in screen's title text to mTitleText and routes taps on the back icon to onClick
 * through a debouncing listener; unbind clears both. The one-argument constructor uses the
 * activity window's decor view as the root for both lookups, so the layout must already be set.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class VolunteerActionSigninActivity_ViewBinding implements Unbinder {
  private VolunteerActionSigninActivity target;

  /**
   * Held only so unbind can remove the back icon's click listener.
   */
  private View view2131231071;

  @UiThread
  public VolunteerActionSigninActivity_ViewBinding(VolunteerActionSigninActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VolunteerActionSigninActivity_ViewBinding(final VolunteerActionSigninActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on as is, so onClick's switch on its id decides the action.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerActionSigninActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;

    view2131231071.setOnClickListener(null);
    view2131231071 = null;
  }
}

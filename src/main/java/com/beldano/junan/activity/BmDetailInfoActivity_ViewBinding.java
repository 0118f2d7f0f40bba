/*
 * Connects BmDetailInfoActivity to its layout. The constructor looks up each required view in the
 * source view by id, casts it to the field's type, and stores it in the activity's package-visible
 * field. The back view also gets a listener that forwards clicks to the activity's onClick. unbind
 * reverses all of this: it nulls every field and detaches that listener, and a second call throws.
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
import com.beldano.junan.view.widgets.NoScrollWebView;

public class BmDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as already cleared.
   */
  private BmDetailInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View titleBackView;

  @UiThread
  public BmDetailInfoActivity_ViewBinding(BmDetailInfoActivity target) {
    // With no explicit source, views are looked up under the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BmDetailInfoActivity_ViewBinding(final BmDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description when the layout has no view with this id.
    // The lookup is therefore a precondition on the layout, not an optional view.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before forwarding, so one
    // tap closes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivNoNet = Utils.findRequiredViewAsType(source, R.id.iv_no_net, "field 'ivNoNet'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", NoScrollWebView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BmDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind hits the guard above instead of running the
    // clean-up again.
    this.target = null;

    target.ivTitleBack = null;
    target.mTitleText = null;
    target.tvTitleRight = null;
    target.rlTitle = null;
    target.ivNoNet = null;
    target.ivImg = null;
    target.tvArticleTitle = null;
    target.mWebView = null;
    target.tvSure = null;
    target.tv_content = null;
    target.tv_price = null;

    // The listener is removed from the view itself as well as the reference being dropped, so the
    // view no longer points back at the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

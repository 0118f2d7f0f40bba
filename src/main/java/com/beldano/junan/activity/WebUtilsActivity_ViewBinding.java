/*
 * Wires WebUtilsActivity to its layout: the title text and web view fields are looked up by id in
 * a root view, and taps on the back icon call target.onClick with the tapped view. The
 * one-argument constructor uses the window's decor view as that root. A missing view or wrong type
 * fails at bind time with a message naming the field or method. unbind undoes everything once; a
 * second call throws IllegalStateException.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class WebUtilsActivity_ViewBinding implements Unbinder {
  private WebUtilsActivity target;

  /**
   * Held here because the activity has no field for the back icon, and unbind still needs it to
   * remove the listener.
   */
  private View backView;

  @UiThread
  public WebUtilsActivity_ViewBinding(WebUtilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUtilsActivity_ViewBinding(final WebUtilsActivity target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    backView = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUtilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds ZoomActivity's iv_zoom twice over: as the mImageView field and as the tap target that
 * calls onClick. The one-argument constructor searches the window's decor view. The view is found
 * once and then cast to ImageView, so a layout with another view type under that id fails at bind
 * time with a message naming the field. unbind clears the field and the listener once; a second
 * call throws.
 */
package com.beldano.junan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldano.junan.R;

public class ZoomActivity_ViewBinding implements Unbinder {
  private ZoomActivity target;

  private View viewIvZoom;

  @UiThread
  public ZoomActivity_ViewBinding(ZoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoomActivity_ViewBinding(final ZoomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_zoom, "field 'mImageView' and method 'onClick'");
    target.mImageView = Utils.castView(view, R.id.iv_zoom, "field 'mImageView'", ImageView.class);
    // Kept separately so unbind can still reach the view after it has nulled target.mImageView.
    viewIvZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    viewIvZoom.setOnClickListener(null);
    viewIvZoom = null;
  }
}

/*
 * Binds PressDetailActivity's title, back button and web view from a root view with ButterKnife,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.lordenor.teachparent.utils.MyWebView;

public class PressDetailActivity_ViewBinding implements Unbinder {
  private PressDetailActivity target;

  public PressDetailActivity_ViewBinding(PressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PressDetailActivity_ViewBinding(PressDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time instead of at first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
  }

  @Override
  public void unbind() {
    PressDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.webView = null;
  }
}

/*
 * Assigns ActivityDetailActivity's annotated fields from views looked up in a source view, and
 * sends clicks on the register and back views to its onClick. The one-argument constructor uses
 * the window's decor view as the source. Each required lookup fails if the view is missing or has
 * the wrong type. unbind reverses everything: it nulls the target's fields and removes both click
 * listeners.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.lordenor.teachparent.utils.MyWebView;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  private ActivityDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View registerTvView;

  private View backView;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so onClick is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'webView'", MyWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_sl, "field 'scrollView'", NestedScrollView.class);
    target.activityContent = Utils.findRequiredViewAsType(source, R.id.activity_tv, "field 'activityContent'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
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
    ActivityDetailActivity target = this.target;
    // Clearing the target first makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerTv = null;
    target.webView = null;
    target.scrollView = null;
    target.activityContent = null;
    target.title = null;
    target.back = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

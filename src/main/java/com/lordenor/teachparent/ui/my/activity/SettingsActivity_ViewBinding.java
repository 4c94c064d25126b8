/*
 * Binds SettingsActivity's title and sends clicks on the exit row and the back view to its single
 * onClick, which switches on the view id. Each clickable view is kept in its own field so unbind
 * can remove its listener. unbind runs once, and a second call throws.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Holds the exit row, while view7f0800a4 holds the back view.
   */
  private View view7f080165;

  private View view7f0800a4;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_ll, "method 'onClick'");
    view7f080165 = view;
    // Each view gets its own debouncing listener, but both delegate to the same onClick, so the id
    // switch there decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0800a4 = view;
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
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Listeners are removed before the fields are cleared, because after nulling no reference to
    // the views remains.
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
  }
}

/*
 * Binds MyLikeActivity's title field and routes clicks on the back view to its onClick. It uses
 * ButterKnife's debouncing listener, so rapid repeated taps collapse into one. unbind works once
 * and throws if it is called again.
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

public class MyLikeActivity_ViewBinding implements Unbinder {
  private MyLikeActivity target;

  /**
   * Kept only so that unbind can remove the listener installed on the back view.
   */
  private View view7f0800a4;

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLikeActivity_ViewBinding(final MyLikeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The method description appears in the exception if back is missing from the layout.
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
    MyLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
  }
}

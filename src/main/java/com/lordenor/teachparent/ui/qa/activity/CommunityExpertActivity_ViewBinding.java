/*
 * Connects CommunityExpertActivity to its layout. The two-argument constructor finds the required
 * title TextView and back view in the source view. It stores the title on the activity and routes
 * back clicks through a debouncing listener to the activity's onClick. The one-argument form uses
 * the window's decor view, and unbind undoes both.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;

public class CommunityExpertActivity_ViewBinding implements Unbinder {
  private CommunityExpertActivity target;

  private View backClickView;

  @UiThread
  public CommunityExpertActivity_ViewBinding(CommunityExpertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityExpertActivity_ViewBinding(final CommunityExpertActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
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
    CommunityExpertActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the click listener lets go of the anonymous listener that refers to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}

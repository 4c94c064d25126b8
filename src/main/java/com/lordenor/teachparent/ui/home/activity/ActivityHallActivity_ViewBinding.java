/*
 * Binds ActivityHallActivity's views for ButterKnife and routes back-button taps to its onClick.
 * The one-argument constructor searches the window's decor view; the two-argument one looks up
 * each id under source and fails if a required view is missing or of the wrong type. The back view
 * is kept in backView so that unbind can remove its listener; unbind nulls every bound field and
 * may be called only once.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityHallActivity_ViewBinding implements Unbinder {
  private ActivityHallActivity target;

  private View backView;

  @UiThread
  public ActivityHallActivity_ViewBinding(ActivityHallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHallActivity_ViewBinding(final ActivityHallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, using the
    // description string to name the field in the message.
    target.srl = Utils.findRequiredViewAsType(source, R.id.activity_srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.activity_rv, "field 'rv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a burst of
    // taps on back reaches onClick once.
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
    ActivityHallActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.title = null;
    target.back = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}

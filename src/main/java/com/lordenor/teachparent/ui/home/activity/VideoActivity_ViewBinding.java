/*
 * Butter Knife binding for VideoActivity. It finds the full-screen player view by id and stores it
 * in the activity's jzvd field, and unbind clears that field.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.lordenor.teachparent.utils.FullScreenJzvdStd;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Without an explicit source, the lookup searches the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is not a FullScreenJzvdStd.
    target.jzvd = Utils.findRequiredViewAsType(source, R.id.jzvd, "field 'jzvd'", FullScreenJzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvd = null;
  }
}

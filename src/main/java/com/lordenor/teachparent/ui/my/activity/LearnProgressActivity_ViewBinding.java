/*
 * Binds LearnProgressActivity's four @BindView fields to views found under a source view, and
 * clears them again in unbind. The one-argument constructor searches the activity's window decor
 * view. findRequiredViewAsType fails, naming the field, when an id is missing or the view has the
 * wrong type.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LearnProgressActivity_ViewBinding implements Unbinder {
  private LearnProgressActivity target;

  @UiThread
  public LearnProgressActivity_ViewBinding(LearnProgressActivity target) {
    // Using the decor view as the search root means the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnProgressActivity_ViewBinding(LearnProgressActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.learnSrl = Utils.findRequiredViewAsType(source, R.id.learn_srl, "field 'learnSrl'", SmartRefreshLayout.class);
    target.learnRv = Utils.findRequiredViewAsType(source, R.id.learn_rv, "field 'learnRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnProgressActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.learnSrl = null;
    target.learnRv = null;
  }
}

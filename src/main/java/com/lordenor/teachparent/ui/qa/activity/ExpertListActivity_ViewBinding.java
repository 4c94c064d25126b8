/*
 * Binds ExpertListActivity's five view fields to views in its layout and clears them again. The
 * one-argument constructor looks them up in the activity window's decor view. Each lookup finds
 * the id in source and casts it, failing if a required view is missing or has another type. unbind
 * clears target before nulling each field, so a second call throws IllegalStateException.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExpertListActivity_ViewBinding implements Unbinder {
  private ExpertListActivity target;

  @UiThread
  public ExpertListActivity_ViewBinding(ExpertListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertListActivity_ViewBinding(ExpertListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.expertSrl = Utils.findRequiredViewAsType(source, R.id.expert_srl, "field 'expertSrl'", SmartRefreshLayout.class);
    target.expertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'expertRv'", RecyclerView.class);
    target.expertSearch = Utils.findRequiredViewAsType(source, R.id.expert_search, "field 'expertSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListActivity target = this.target;
    // The check happens before any field is nulled, so a repeated unbind fails without touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.expertSrl = null;
    target.expertRv = null;
    target.expertSearch = null;
  }
}

/*
 * Binds FindListFragment's refresh layout and recycler view from a root view and clears them again
 * on unbind, so those fields are only usable between the two calls.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FindListFragment_ViewBinding implements Unbinder {
  private FindListFragment target;

  @UiThread
  public FindListFragment_ViewBinding(FindListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view has another type.
    target.findSrl = Utils.findRequiredViewAsType(source, R.id.find_srl, "field 'findSrl'", SmartRefreshLayout.class);
    target.findRv = Utils.findRequiredViewAsType(source, R.id.find_rv, "field 'findRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindListFragment target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findSrl = null;
    target.findRv = null;
  }
}

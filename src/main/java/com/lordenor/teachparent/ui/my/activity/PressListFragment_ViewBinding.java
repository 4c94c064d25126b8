/*
 * Binds the fragment's refresh layout and RecyclerView from the root view passed in as source, and
 * clears them on unbind. Only the two-argument constructor exists, so the caller must supply the
 * fragment's inflated root.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PressListFragment_ViewBinding implements Unbinder {
  private PressListFragment target;

  @UiThread
  public PressListFragment_ViewBinding(PressListFragment target, View source) {
    this.target = target;

    target.pressSrl = Utils.findRequiredViewAsType(source, R.id.press_srl, "field 'pressSrl'", SmartRefreshLayout.class);
    target.pressRv = Utils.findRequiredViewAsType(source, R.id.press_rv, "field 'pressRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PressListFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pressSrl = null;
    target.pressRv = null;
  }
}

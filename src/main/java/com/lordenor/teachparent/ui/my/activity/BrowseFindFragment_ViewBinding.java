/*
 * Binds the refresh layout and the list of BrowseFindFragment from the given source view, then
 * clears both fields on unbind. Each lookup throws if its id is missing or the view has a
 * different type.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrowseFindFragment_ViewBinding implements Unbinder {
  private BrowseFindFragment target;

  public BrowseFindFragment_ViewBinding(BrowseFindFragment target, View source) {
    this.target = target;

    target.findSrl = Utils.findRequiredViewAsType(source, R.id.find_srl, "field 'findSrl'", SmartRefreshLayout.class);
    target.findRv = Utils.findRequiredViewAsType(source, R.id.find_rv, "field 'findRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrowseFindFragment target = this.target;
    // Unbinding twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findSrl = null;
    target.findRv = null;
  }
}

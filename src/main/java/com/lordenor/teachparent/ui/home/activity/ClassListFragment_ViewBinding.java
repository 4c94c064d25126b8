/*
 * Fills the fragment's refresh layout and recycler view fields by finding their ids in the given
 * root view, failing if either is missing or has another type. unbind clears both fields and the
 * stored target, and calling it a second time throws.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassListFragment_ViewBinding implements Unbinder {
  private ClassListFragment target;

  public ClassListFragment_ViewBinding(ClassListFragment target, View source) {
    this.target = target;

    target.classSrl = Utils.findRequiredViewAsType(source, R.id.class_srl, "field 'classSrl'", SmartRefreshLayout.class);
    target.classRv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'classRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classSrl = null;
    target.classRv = null;
  }
}

/*
 * Binds classSrl and classRv of a StudyListFragment to views found by id under the given root
 * view, and unbind clears them again. Each lookup fails if the id is absent or the view has the
 * wrong type.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StudyListFragment_ViewBinding implements Unbinder {
  private StudyListFragment target;

  public StudyListFragment_ViewBinding(StudyListFragment target, View source) {
    this.target = target;

    target.classSrl = Utils.findRequiredViewAsType(source, R.id.class_srl, "field 'classSrl'", SmartRefreshLayout.class);
    target.classRv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'classRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyListFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classSrl = null;
    target.classRv = null;
  }
}

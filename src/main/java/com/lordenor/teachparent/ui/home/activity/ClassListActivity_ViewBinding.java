/*
 * Fills the four view fields of a ClassListActivity by looking each id up in a root view, and
 * clears them again on unbind. Without an explicit root, the activity window's decor view is
 * searched. Each lookup requires the view to exist with the given type, and the string names the
 * field in the error message. unbind may run only once; a second call throws because target is
 * already null.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lordenor.teachparent.R;

public class ClassListActivity_ViewBinding implements Unbinder {
  private ClassListActivity target;

  public ClassListActivity_ViewBinding(ClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassListActivity_ViewBinding(ClassListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.classTab = Utils.findRequiredViewAsType(source, R.id.class_tab, "field 'classTab'", TabLayout.class);
    target.classVp = Utils.findRequiredViewAsType(source, R.id.class_vp, "field 'classVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.classTab = null;
    target.classVp = null;
  }
}

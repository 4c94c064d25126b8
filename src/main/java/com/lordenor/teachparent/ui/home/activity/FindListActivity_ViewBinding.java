/*
 * Assigns the five views that FindListActivity marks with BindView by looking each one up by id in
 * a source view, and sets them back to null in unbind.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lordenor.teachparent.R;

public class FindListActivity_ViewBinding implements Unbinder {
  private FindListActivity target;

  @UiThread
  public FindListActivity_ViewBinding(FindListActivity target) {
    // Searches the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindListActivity_ViewBinding(FindListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type raises an exception that names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.selectTab = Utils.findRequiredViewAsType(source, R.id.select_tab, "field 'selectTab'", ImageView.class);
    target.findTab = Utils.findRequiredViewAsType(source, R.id.find_tab, "field 'findTab'", TabLayout.class);
    target.findVp = Utils.findRequiredViewAsType(source, R.id.find_vp, "field 'findVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindListActivity target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.selectTab = null;
    target.findTab = null;
    target.findVp = null;
  }
}

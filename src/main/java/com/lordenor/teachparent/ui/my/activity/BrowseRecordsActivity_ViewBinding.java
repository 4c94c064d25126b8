/*
 * Links BrowseRecordsActivity's four view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws if an id is missing or has the wrong type, and names the field in
 * its message.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lordenor.teachparent.R;

public class BrowseRecordsActivity_ViewBinding implements Unbinder {
  private BrowseRecordsActivity target;

  public BrowseRecordsActivity_ViewBinding(BrowseRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowseRecordsActivity_ViewBinding(BrowseRecordsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.recordsTab = Utils.findRequiredViewAsType(source, R.id.records_tab, "field 'recordsTab'", TabLayout.class);
    target.recordsVp = Utils.findRequiredViewAsType(source, R.id.records_vp, "field 'recordsVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BrowseRecordsActivity target = this.target;
    // unbind may run only once; a second call throws because target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.recordsTab = null;
    target.recordsVp = null;
  }
}

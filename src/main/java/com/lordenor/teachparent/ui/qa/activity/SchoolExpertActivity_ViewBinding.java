/*
 * Connects a SchoolExpertActivity to its layout: it fills the activity's view fields from a root
 * view and sends clicks on the province, city, area and back views to the activity's single
 * onClick. It keeps the clicked views in fields so that unbind can later clear the activity's
 * fields and remove every listener it set. The binding must be created before the activity uses
 * these fields, and unbind may run only once.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SchoolExpertActivity_ViewBinding implements Unbinder {
  private SchoolExpertActivity target;

  /**
   * Each of these four fields holds one clickable view. unbind needs them to remove the click
   * listeners, because the back view has no matching field on the activity.
   */
  private View view7f0802b1;

  private View view7f0800ec;

  private View view7f08008d;

  private View view7f0800a4;

  public SchoolExpertActivity_ViewBinding(SchoolExpertActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolExpertActivity_ViewBinding(final SchoolExpertActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type. The quoted
    // field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.expertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'expertRv'", RecyclerView.class);
    target.expertSearch = Utils.findRequiredViewAsType(source, R.id.expert_search, "field 'expertSearch'", EditText.class);
    // The view is looked up once and used both for the typed field and for the listener. This
    // pattern repeats for city and area.
    view = Utils.findRequiredView(source, R.id.province_select, "field 'provinceSelect' and method 'onClick'");
    target.provinceSelect = Utils.castView(view, R.id.province_select, "field 'provinceSelect'", TextView.class);
    view7f0802b1 = view;
    // Every clickable view calls the same target.onClick, so that method has to tell the clicks
    // apart, for example by view id. The debouncing base class drops repeated taps that come too
    // close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_select, "field 'citySelect' and method 'onClick'");
    target.citySelect = Utils.castView(view, R.id.city_select, "field 'citySelect'", TextView.class);
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_select, "field 'areaSelect' and method 'onClick'");
    target.areaSelect = Utils.castView(view, R.id.area_select, "field 'areaSelect'", TextView.class);
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view only gets a click listener. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolExpertActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.srl = null;
    target.expertRv = null;
    target.expertSearch = null;
    target.provinceSelect = null;
    target.citySelect = null;
    target.areaSelect = null;

    // Removing the listeners drops their references to the old activity, so a view that outlives
    // it does not keep the activity in memory.
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
  }
}

/*
 * Connects ProfessionExpertActivity's four view fields to views found by id under a root view, and
 * routes clicks on the back view to the activity's onClick. It does this through a listener that
 * ignores rapid repeat clicks. unbind reverses this by clearing the fields and detaching the click
 * listener.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProfessionExpertActivity_ViewBinding implements Unbinder {
  private ProfessionExpertActivity target;

  private View view7f0800a4;

  @UiThread
  public ProfessionExpertActivity_ViewBinding(ProfessionExpertActivity target) {
    // With no root given, views are looked up under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionExpertActivity_ViewBinding(final ProfessionExpertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.expertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'expertRv'", RecyclerView.class);
    target.expertSearch = Utils.findRequiredViewAsType(source, R.id.expert_search, "field 'expertSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The back view is kept so unbind can remove its listener later.
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionExpertActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.srl = null;
    target.expertRv = null;
    target.expertSearch = null;

    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
  }
}

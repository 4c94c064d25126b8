/*
 * Butter Knife binding for PressListActivity. The constructor finds the title text, back image,
 * refresh layout and list under a source view and writes them into the activity's fields; unbind
 * sets those fields back to null. Every lookup is required, so a missing id or a view of the wrong
 * type makes the constructor throw.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PressListActivity_ViewBinding implements Unbinder {
  private PressListActivity target;

  @UiThread
  public PressListActivity_ViewBinding(PressListActivity target) {
    // With no source given, lookups search the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PressListActivity_ViewBinding(PressListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.pressSrl = Utils.findRequiredViewAsType(source, R.id.press_srl, "field 'pressSrl'", SmartRefreshLayout.class);
    target.pressRv = Utils.findRequiredViewAsType(source, R.id.press_rv, "field 'pressRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PressListActivity target = this.target;
    // A second unbind throws; clearing target first marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.pressSrl = null;
    target.pressRv = null;
  }
}

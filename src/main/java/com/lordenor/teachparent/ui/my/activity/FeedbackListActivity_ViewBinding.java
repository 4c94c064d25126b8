/*
 * Connects FeedbackListActivity's title, list and refresh layout to its fields. Back and
 * add_feedback are wired to onClick through debounced listeners. unbind undoes this once, clearing
 * the fields and both listeners.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  private View backClickView;

  private View addFeedbackClickView;

  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.feedback_rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.feedback_sl, "field 'srl'", SmartRefreshLayout.class);
    View view;
    // Click-only views get no field; they are kept here so unbind can remove their listeners.
    this.backClickView = view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    this.addFeedbackClickView = view = Utils.findRequiredView(source, R.id.add_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackListActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv = null;
    target.srl = null;

    this.backClickView.setOnClickListener(null);
    this.backClickView = null;
    this.addFeedbackClickView.setOnClickListener(null);
    this.addFeedbackClickView = null;
  }
}

/*
 * Connects ExpertDetailActivity to its layout. The two-argument constructor finds eight required
 * views and stores them on the activity's fields. It then finds ask and back and routes their
 * clicks, through debouncing listeners, to the activity's onClick. The one-argument form uses the
 * window's decor view as the source. unbind nulls every field and detaches both listeners; a
 * missing or wrongly typed view makes the constructor throw.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;

public class ExpertDetailActivity_ViewBinding implements Unbinder {
  private ExpertDetailActivity target;

  private View askClickView;

  private View backClickView;

  @UiThread
  public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailActivity_ViewBinding(final ExpertDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.expertIcon = Utils.findRequiredViewAsType(source, R.id.expert_icon, "field 'expertIcon'", ImageView.class);
    target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'expertNameTv'", TextView.class);
    target.expertTitle = Utils.findRequiredViewAsType(source, R.id.expert_title, "field 'expertTitle'", TextView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.expertTagRv = Utils.findRequiredViewAsType(source, R.id.expert_tag_rv, "field 'expertTagRv'", RecyclerView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", TextView.class);
    // The ask view is looked up once and used twice: cast for the ask field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ask, "field 'ask' and method 'onClick'");
    // castView throws if the view with this id is not a TextView, so the field never holds a wrong
    // type.
    target.ask = Utils.castView(view, R.id.ask, "field 'ask'", TextView.class);
    askClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field on the activity; only its click is bound, and the view is kept here so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.expertIcon = null;
    target.expertNameTv = null;
    target.expertTitle = null;
    target.onlineTv = null;
    target.count = null;
    target.expertTagRv = null;
    target.profile = null;
    target.ask = null;

    // Detaching both listeners drops the anonymous listeners' references to the activity.
    askClickView.setOnClickListener(null);
    askClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}

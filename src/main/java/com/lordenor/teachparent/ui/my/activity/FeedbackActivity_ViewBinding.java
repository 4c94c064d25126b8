/*
 * Connects FeedbackActivity's layout to its fields and clicks. The constructor finds each view by
 * id under the source view and assigns it to the activity. It also attaches debounced listeners on
 * submit and back that pass the click to onClick. unbind undoes this once, clearing the fields and
 * listeners so the activity no longer holds the views.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View submitClickView;

  private View backClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * binding.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message names the field.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'contentEt'", EditText.class);
    target.contractEt = Utils.findRequiredViewAsType(source, R.id.contract, "field 'contractEt'", EditText.class);
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'contentCount'", TextView.class);
    target.feedbackOkLl = Utils.findRequiredViewAsType(source, R.id.feedback_ok_ll, "field 'feedbackOkLl'", LinearLayout.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // submit is both a field and a click target, so the found view is kept in view for the cast
    // and then for the listener.
    target.submit = Utils.castView(view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'"), R.id.submit, "field 'submit'", TextView.class);
    this.submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back is only a click target and gets no field; its view is kept so unbind can remove the
    // listener.
    this.backClickView = view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.contractEt = null;
    target.contentCount = null;
    target.feedbackOkLl = null;
    target.editLl = null;
    target.title = null;
    target.submit = null;

    // Listeners are removed so the views no longer refer back to the activity.
    this.submitClickView.setOnClickListener(null);
    this.submitClickView = null;
    this.backClickView.setOnClickListener(null);
    this.backClickView = null;
  }
}

/*
 * Binds the AskActivity layout's views to the activity's fields with ButterKnife. Clicks from
 * back, submit, the expert row and the question label row all go to the activity's single onClick
 * method. Each lookup is by id in the source view and throws when the view is absent or of another
 * type. The four click targets are also kept here so unbind can detach them. unbind may run only
 * once, and it clears every field and listener.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;

public class AskActivity_ViewBinding implements Unbinder {
  private AskActivity target;

  private View backView;

  private View submitView;

  private View expertLlView;

  private View questionLabelLlView;

  public AskActivity_ViewBinding(AskActivity target) {
    // Searching the decor view requires the activity's layout to be set before binding, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AskActivity_ViewBinding(final AskActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.problemEt = Utils.findRequiredViewAsType(source, R.id.problem_et, "field 'problemEt'", EditText.class);
    target.problemCount = Utils.findRequiredViewAsType(source, R.id.problem_text_count, "field 'problemCount'", TextView.class);
    // submit is both a field and a click target, so the found view is cast for the field and also
    // stored in submitView for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The debouncing listener suppresses rapid repeated clicks, which keeps a fast double tap on
    // submit to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.askPicRv = Utils.findRequiredViewAsType(source, R.id.ask_pic_rv, "field 'askPicRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.expert_ll, "field 'expertLl' and method 'onClick'");
    target.expertLl = Utils.castView(view, R.id.expert_ll, "field 'expertLl'", LinearLayout.class);
    expertLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'expertNameTv'", TextView.class);
    target.questionLabelTv = Utils.findRequiredViewAsType(source, R.id.question_label, "field 'questionLabelTv'", TextView.class);
    // question_label_ll gets only a click listener; the label text inside it is bound separately
    // as questionLabelTv.
    view = Utils.findRequiredView(source, R.id.question_label_ll, "method 'onClick'");
    questionLabelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskActivity target = this.target;
    // After the first unbind, target is null, so calling again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.titleEt = null;
    target.problemEt = null;
    target.problemCount = null;
    target.submit = null;
    target.askPicRv = null;
    target.expertLl = null;
    target.expertNameTv = null;
    target.questionLabelTv = null;

    // Each stored click view has its listener removed so nothing keeps a path back to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    expertLlView.setOnClickListener(null);
    expertLlView = null;
    questionLabelLlView.setOnClickListener(null);
    questionLabelLlView = null;
  }
}

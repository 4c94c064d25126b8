/*
 * Binds the AnswerActivity layout's views to the activity's fields with ButterKnife. Clicks on the
 * back button, the add-question row and the change-expert control all go to the activity's single
 * onClick method. The constructor looks up each view by id in the source view and fails if one is
 * missing. It keeps the three clickable views so unbind can later detach their listeners. unbind
 * may run once after binding; it clears every bound field and listener, and a second call throws.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private AnswerActivity target;

  /**
   * The three click targets are kept only so unbind can remove their listeners. back and addQaLl
   * are also exposed as activity fields; change_expert is not.
   */
  private View backView;

  private View addQaLlView;

  private View changeExpertView;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Without an explicit source, the window's decor view is searched, so the layout must already
    // be in the window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets share this handler, so onClick has to tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    target.reportClose = Utils.findRequiredViewAsType(source, R.id.report_close, "field 'reportClose'", TextView.class);
    target.answerTitle = Utils.findRequiredViewAsType(source, R.id.answer_title, "field 'answerTitle'", TextView.class);
    target.answerDetail = Utils.findRequiredViewAsType(source, R.id.answer_detail, "field 'answerDetail'", TextView.class);
    target.expertDetail = Utils.findRequiredViewAsType(source, R.id.expert_detail, "field 'expertDetail'", TextView.class);
    target.answerSrl = Utils.findRequiredViewAsType(source, R.id.answer_srl, "field 'answerSrl'", SmartRefreshLayout.class);
    target.answerRv = Utils.findRequiredViewAsType(source, R.id.answer_pic_rv, "field 'answerRv'", RecyclerView.class);
    target.qaLabelRv = Utils.findRequiredViewAsType(source, R.id.qa_label_rv, "field 'qaLabelRv'", RecyclerView.class);
    target.askRv = Utils.findRequiredViewAsType(source, R.id.ask_pic_rv, "field 'askRv'", RecyclerView.class);
    target.askQLl = Utils.findRequiredViewAsType(source, R.id.ask_q_ll, "field 'askQLl'", LinearLayout.class);
    target.answerQLl = Utils.findRequiredViewAsType(source, R.id.answer_q_ll, "field 'answerQLl'", LinearLayout.class);
    target.unAnswerLl = Utils.findRequiredViewAsType(source, R.id.unanswer_ll, "field 'unAnswerLl'", LinearLayout.class);
    target.expertNameTV = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'expertNameTV'", TextView.class);
    target.answerStatus = Utils.findRequiredViewAsType(source, R.id.answer_status, "field 'answerStatus'", TextView.class);
    target.expertNameUnAnswer = Utils.findRequiredViewAsType(source, R.id.expert_name_unanswer, "field 'expertNameUnAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_qa_ll, "field 'addQaLl' and method 'onClick'");
    target.addQaLl = Utils.castView(view, R.id.add_qa_ll, "field 'addQaLl'", LinearLayout.class);
    addQaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // change_expert is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.change_expert, "method 'onClick'");
    changeExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding no longer holds the activity, even if a later step
    // throws.
    this.target = null;

    target.title = null;
    target.back = null;
    target.reportClose = null;
    target.answerTitle = null;
    target.answerDetail = null;
    target.expertDetail = null;
    target.answerSrl = null;
    target.answerRv = null;
    target.qaLabelRv = null;
    target.askRv = null;
    target.askQLl = null;
    target.answerQLl = null;
    target.unAnswerLl = null;
    target.expertNameTV = null;
    target.answerStatus = null;
    target.expertNameUnAnswer = null;
    target.addQaLl = null;

    // Removing the listeners drops the anonymous click objects, which hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    addQaLlView.setOnClickListener(null);
    addQaLlView = null;
    changeExpertView.setOnClickListener(null);
    changeExpertView = null;
  }
}

/*
 * Connects ReportActivity to its layout. The constructor finds six required views by ID and puts
 * them in the activity's fields, then routes taps on back, the report-type row and submit to the
 * activity's onClick through debouncing listeners. The single-argument constructor searches the
 * window's decor view. unbind reverses this: it nulls the fields and detaches the three listeners,
 * and only one call is allowed.
 */
package com.lordenor.teachparent.ui.qa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Kept so unbind can remove their click listeners.
   */
  private View backView;
  private View reportTypeLlView;
  private View submitView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with the quoted field name when the ID is missing or has the wrong
    // view type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.reportType = Utils.findRequiredViewAsType(source, R.id.report_type, "field 'reportType'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.problem_text_count, "field 'textCount'", TextView.class);
    target.reportTitleEt = Utils.findRequiredViewAsType(source, R.id.report_title_et, "field 'reportTitleEt'", EditText.class);
    target.problemEt = Utils.findRequiredViewAsType(source, R.id.problem_et, "field 'problemEt'", EditText.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.ask_pic_rv, "field 'picRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops quick repeat taps, so a double tap on submit doesn't start two
    // uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_type_ll, "method 'onClick'");
    reportTypeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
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
    ReportActivity target = this.target;
    // target is cleared below, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.reportType = null;
    target.textCount = null;
    target.reportTitleEt = null;
    target.problemEt = null;
    target.picRv = null;

    backView.setOnClickListener(null);
    backView = null;
    reportTypeLlView.setOnClickListener(null);
    reportTypeLlView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

/*
 * Finds the views of EvaluationDetailActivity by id under a source view, assigns them to the
 * activity's fields, and nulls them again in unbind. The one-argument constructor searches the
 * window's decor view, so the layout must already be set. Every lookup is required, so a missing
 * id or a view of another type throws with the field name in the message.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.lordenor.teachparent.utils.MyWebView;

public class EvaluationDetailActivity_ViewBinding implements Unbinder {
  private EvaluationDetailActivity target;

  public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The eva_webview view must be a MyWebView for the cast to succeed.
    target.webView = Utils.findRequiredViewAsType(source, R.id.eva_webview, "field 'webView'", MyWebView.class);
    target.evaText = Utils.findRequiredViewAsType(source, R.id.eva_text, "field 'evaText'", TextView.class);
    target.answerPicRv = Utils.findRequiredViewAsType(source, R.id.eva_answer_rv, "field 'answerPicRv'", RecyclerView.class);
    target.answerLl = Utils.findRequiredViewAsType(source, R.id.to_answer_ll, "field 'answerLl'", LinearLayout.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.answerIcon = Utils.findRequiredViewAsType(source, R.id.answer_per_icon, "field 'answerIcon'", ImageView.class);
    target.answerName = Utils.findRequiredViewAsType(source, R.id.answer_name, "field 'answerName'", TextView.class);
    target.answerTime = Utils.findRequiredViewAsType(source, R.id.answer_time, "field 'answerTime'", TextView.class);
    target.answerContent = Utils.findRequiredViewAsType(source, R.id.answer_content, "field 'answerContent'", TextView.class);
    target.myAnswerDetail = Utils.findRequiredViewAsType(source, R.id.my_answer_detail, "field 'myAnswerDetail'", LinearLayout.class);
    // answerDetailLine is found as a plain View through findRequiredView, so no cast is made and
    // any view type with that id is accepted.
    target.answerDetailLine = Utils.findRequiredView(source, R.id.my_answer_detail_line, "field 'answerDetailLine'");
  }

  @Override
  public void unbind() {
    EvaluationDetailActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to these views.
    target.title = null;
    target.back = null;
    target.webView = null;
    target.evaText = null;
    target.answerPicRv = null;
    target.answerLl = null;
    target.answerTv = null;
    target.answerIcon = null;
    target.answerName = null;
    target.answerTime = null;
    target.answerContent = null;
    target.myAnswerDetail = null;
    target.answerDetailLine = null;
  }
}

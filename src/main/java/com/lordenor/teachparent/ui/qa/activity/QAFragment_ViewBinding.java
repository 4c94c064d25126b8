/*
 * Binds the views of QAFragment's layout to its fields and routes clicks on seven views to its
 * onClick, using ButterKnife helpers. The constructor looks up each view by id in source and keeps
 * every clickable view in a field. Those kept views let unbind detach their listeners later, and
 * unbind then nulls the fragment's view fields. unbind may only run once per binding.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class QAFragment_ViewBinding implements Unbinder {
  private QAFragment target;

  private View qaCoverView;

  private View communityLlView;

  private View schoolLlView;

  private View professionLlView;

  private View askLlView;

  private View myQuestionLlView;

  private View specialServiceLlView;

  /**
   * findRequiredView and findRequiredViewAsType throw, with a message naming the field or method,
   * when an id is absent from source, so a layout missing any of these ids cannot be bound.
   */
  public QAFragment_ViewBinding(final QAFragment target, View source) {
    this.target = target;

    View view;
    target.qaSearch = Utils.findRequiredViewAsType(source, R.id.qa_search, "field 'qaSearch'", EditText.class);
    // qa_cover is both a field and a click target, so a single lookup serves both, and the
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.qa_cover, "field 'qaCover' and method 'onClick'");
    target.qaCover = Utils.castView(view, R.id.qa_cover, "field 'qaCover'", RoundedImageView.class);
    qaCoverView = view;
    // DebouncingOnClickListener drops rapid repeated taps, then forwards the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bulletin = Utils.findRequiredViewAsType(source, R.id.qa_bulletin, "field 'bulletin'", MarqueeView.class);
    target.expertSrl = Utils.findRequiredViewAsType(source, R.id.expert_srl, "field 'expertSrl'", SmartRefreshLayout.class);
    target.expertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'expertRv'", RecyclerView.class);
    target.perfectInfo = Utils.findRequiredViewAsType(source, R.id.perfect_info_qa, "field 'perfectInfo'", TextView.class);
    // The remaining six views are click targets only; their references are kept only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.qa_community_ll, "method 'onClick'");
    communityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_school_ll, "method 'onClick'");
    schoolLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_profession_ll, "method 'onClick'");
    professionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_ll, "method 'onClick'");
    askLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_question_ll, "method 'onClick'");
    myQuestionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_service_ll, "method 'onClick'");
    specialServiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QAFragment target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, QAFragment code must not touch its views after unbind.
    target.qaSearch = null;
    target.qaCover = null;
    target.bulletin = null;
    target.expertSrl = null;
    target.expertRv = null;
    target.perfectInfo = null;

    // Removing each listener means the kept views no longer hold a reference back to the fragment.
    qaCoverView.setOnClickListener(null);
    qaCoverView = null;
    communityLlView.setOnClickListener(null);
    communityLlView = null;
    schoolLlView.setOnClickListener(null);
    schoolLlView = null;
    professionLlView.setOnClickListener(null);
    professionLlView = null;
    askLlView.setOnClickListener(null);
    askLlView = null;
    myQuestionLlView.setOnClickListener(null);
    myQuestionLlView = null;
    specialServiceLlView.setOnClickListener(null);
    specialServiceLlView = null;
  }
}

/*
 * Binds the views of FindDetailActivity's layout to its fields and routes clicks to its onClick,
 * then undoes both in unbind. The constructor looks up thirteen views by id inside the source view
 * and assigns them to the target's fields. It then attaches a debouncing click listener to six
 * views and keeps each of those views in a field. unbind works only once: it drops the target,
 * nulls every bound field and detaches the listeners from the kept views.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.lordenor.teachparent.utils.MyWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FindDetailActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View commentView;
  private View goodRlView;
  private View starRlView;
  private View commentRlView;
  private View shareRlView;
  private View backView;

  @UiThread
  public FindDetailActivity_ViewBinding(FindDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailActivity_ViewBinding(final FindDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from the source
    // or the view has another type, so the layout and these fields must match.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.findWebView = Utils.findRequiredViewAsType(source, R.id.find_webview, "field 'findWebView'", MyWebView.class);
    target.findTv = Utils.findRequiredViewAsType(source, R.id.find_tv, "field 'findTv'", TextView.class);
    target.findSl = Utils.findRequiredViewAsType(source, R.id.find_sl, "field 'findSl'", NestedScrollView.class);
    target.goodIv = Utils.findRequiredViewAsType(source, R.id.good_iv, "field 'goodIv'", ImageView.class);
    target.goodCountTv = Utils.findRequiredViewAsType(source, R.id.good_count_tv, "field 'goodCountTv'", TextView.class);
    target.starIv = Utils.findRequiredViewAsType(source, R.id.star_iv, "field 'starIv'", ImageView.class);
    target.starTv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'starTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.comment_iv, "field 'commentIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.shareCountTv = Utils.findRequiredViewAsType(source, R.id.share_count_tv, "field 'shareCountTv'", TextView.class);
    target.commentSrl = Utils.findRequiredViewAsType(source, R.id.comment_srl, "field 'commentSrl'", SmartRefreshLayout.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    // The description names onClick in the error raised when this clickable id is absent.
    view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
    commentView = view;
    // The debouncing listener ignores clicks that arrive before its posted reset runs, so a quick
    // double tap reaches target.onClick once; each view passes itself to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_rl, "method 'onClick'");
    goodRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_rl, "method 'onClick'");
    starRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_rl, "method 'onClick'");
    commentRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rl, "method 'onClick'");
    shareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    FindDetailActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to these views after unbinding.
    target.title = null;
    target.findWebView = null;
    target.findTv = null;
    target.findSl = null;
    target.goodIv = null;
    target.goodCountTv = null;
    target.starIv = null;
    target.starTv = null;
    target.commentIv = null;
    target.commentTv = null;
    target.shareCountTv = null;
    target.commentSrl = null;
    target.commentRv = null;

    // The listeners capture the target, so they are detached before the kept views are dropped.
    commentView.setOnClickListener(null);
    commentView = null;
    goodRlView.setOnClickListener(null);
    goodRlView = null;
    starRlView.setOnClickListener(null);
    starRlView = null;
    commentRlView.setOnClickListener(null);
    commentRlView = null;
    shareRlView.setOnClickListener(null);
    shareRlView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

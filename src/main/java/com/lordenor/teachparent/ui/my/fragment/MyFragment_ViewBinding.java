/*
 * Binds a MyFragment to views found under a source view. The constructor fills eight of the
 * fragment's view fields and attaches debounced click listeners to twelve views, each passing the
 * clicked view to the fragment's single onClick. Each clickable view is also kept in its own field
 * of this class so that unbind can detach its listener later. The constructor must run before
 * unbind, and unbind may run only once: it clears the fragment's fields, removes every listener
 * and drops each kept view.
 */
package com.lordenor.teachparent.ui.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats null as the already-unbound marker.
   */
  private MyFragment target;

  /**
   * Keeps the view that got a listener so unbind can remove that listener again. Each of the view
   * fields below does the same for one click target.
   */
  private View view2131230967;

  private View view2131230909;

  private View view2131230763;

  private View view2131230775;

  private View view2131230770;

  private View view2131231299;

  private View view2131230792;

  private View view2131230805;

  private View view2131230821;

  private View view2131230782;

  private View view2131231029;

  private View view2131231405;

  /**
   * Utils.findRequiredView and its typed variants fail when a view is missing or has the wrong
   * type. The description string names the field or method for that failure message.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each click-target view in turn.
    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'name'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.my_grade, "field 'grade'", TextView.class);
    // This view is both a field and a click target. It is found untyped once, then cast for the
    // field, stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.unlogin_tv, "field 'unLogin' and method 'onClick'");
    target.unLogin = Utils.castView(view, R.id.unlogin_tv, "field 'unLogin'", TextView.class);
    view2131230967 = view;
    // DebouncingOnClickListener calls doClick, which forwards to target.onClick. All twelve
    // listeners call that same method, so onClick must tell the sources apart from the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCountTv'", TextView.class);
    target.collectionCountTv = Utils.findRequiredViewAsType(source, R.id.collection_count, "field 'collectionCountTv'", TextView.class);
    target.askCountTv = Utils.findRequiredViewAsType(source, R.id.ask_count, "field 'askCountTv'", TextView.class);
    target.userInfoLl = Utils.findRequiredViewAsType(source, R.id.user_info_ll, "field 'userInfoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.my_icon, "field 'icon'", ImageView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only. Nothing is stored in the fragment, only in
    // this class's own field.
    view = Utils.findRequiredView(source, R.id.learning_progress_ll, "method 'onClick'");
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.browse_records_ll, "method 'onClick'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection_ll, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_like_ll, "method 'onClick'");
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_ll, "method 'onClick'");
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_ll, "method 'onClick'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_ll, "method 'onClick'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_ll, "method 'onClick'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll, "method 'onClick'");
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "method 'onClick'");
    view2131231405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local before clearing the field. A second call then finds null and throws
   * IllegalStateException instead of running the cleanup twice.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.name = null;
    target.grade = null;
    target.unLogin = null;
    target.likeCountTv = null;
    target.collectionCountTv = null;
    target.askCountTv = null;
    target.userInfoLl = null;
    target.icon = null;

    // Each listener is removed before its view is dropped. The anonymous listeners capture the
    // fragment, so leaving them attached would keep it reachable from the views.
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231405.setOnClickListener(null);
    view2131231405 = null;
  }
}

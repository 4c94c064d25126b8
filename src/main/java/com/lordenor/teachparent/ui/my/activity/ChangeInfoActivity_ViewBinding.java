/*
 * Wires ChangeInfoActivity's layout to its fields and its click handler in two phases: the
 * constructor looks up every view, assigns the bound fields and installs listeners, and unbind
 * undoes both. Eleven fields are set and ten views get listeners; icon_iv is the one view that is
 * both a field and a click target. The saved click views are the only way unbind can reach the
 * listeners again, so they must stay in step with the constructor.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;

/**
 * Binds the views of ChangeInfoActivity by id and sends clicks on its rows, avatar, save and back
 * to ChangeInfoActivity.onClick; releases them in unbind. Each lookup throws if its id is missing
 * from the layout or the view has a different type. Each listener drops rapid repeat clicks.
 */
public class ChangeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same activity's fields; unbind sets it to null.
   */
  private ChangeInfoActivity target;
  /**
   * Each click view is kept only so unbind can remove its listener; none of them is read anywhere
   * else.
   */
  private View saveClickView;
  private View birthLlClickView;
  private View backClickView;
  private View gradeLlClickView;
  private View phoneNumberLlClickView;
  private View communityLlClickView;
  private View iconIvClickView;
  private View nicknameLlClickView;
  private View schoolLlClickView;
  private View iconRightIvClickView;

  @UiThread
  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the search root explicitly, so any view tree holding these ids works, not only the
   * activity window.
   */
  @UiThread
  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    // The field name in each message shows up in the exception text when a lookup fails, which
    // points at the field to check.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.genderRg = Utils.findRequiredViewAsType(source, R.id.gender_rg, "field 'genderRg'", RadioGroup.class);
    target.boyRb = Utils.findRequiredViewAsType(source, R.id.boy_rb, "field 'boyRb'", RadioButton.class);
    target.girlRb = Utils.findRequiredViewAsType(source, R.id.girl_rb, "field 'girlRb'", RadioButton.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.birth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'birth'", TextView.class);
    // The field communityTv is bound to the id community, not community_tv; renaming either side
    // breaks this lookup.
    target.communityTv = Utils.findRequiredViewAsType(source, R.id.community, "field 'communityTv'", TextView.class);
    // Every listener forwards the clicked view itself, so the single onClick handler tells the
    // buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The birth_ll row, not the birth text inside it, receives the click.
    view = Utils.findRequiredView(source, R.id.birth_ll, "method 'onClick'");
    birthLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade_ll, "method 'onClick'");
    gradeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number_ll, "method 'onClick'");
    phoneNumberLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_ll, "method 'onClick'");
    communityLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the icon field and its listener; castView checks that this view is an
    // ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.icon_iv, "field 'icon'", ImageView.class);
    iconIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_ll, "method 'onClick'");
    nicknameLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_ll, "method 'onClick'");
    schoolLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // icon_right_iv is only clickable: no field holds it, so the activity cannot reach it through
    // a binding.
    view = Utils.findRequiredView(source, R.id.icon_right_iv, "method 'onClick'");
    iconRightIvClickView = view;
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
    ChangeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    // The fields are nulled so the activity holds no views after unbind; any code that touches
    // them later gets null.
    target.title = null;
    target.genderRg = null;
    target.boyRb = null;
    target.girlRb = null;
    target.school = null;
    target.grade = null;
    target.icon = null;
    target.nickname = null;
    target.phoneNumber = null;
    target.birth = null;
    target.communityTv = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures target and would keep the activity reachable from its views.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    birthLlClickView.setOnClickListener(null);
    birthLlClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    gradeLlClickView.setOnClickListener(null);
    gradeLlClickView = null;
    phoneNumberLlClickView.setOnClickListener(null);
    phoneNumberLlClickView = null;
    communityLlClickView.setOnClickListener(null);
    communityLlClickView = null;
    iconIvClickView.setOnClickListener(null);
    iconIvClickView = null;
    nicknameLlClickView.setOnClickListener(null);
    nicknameLlClickView = null;
    schoolLlClickView.setOnClickListener(null);
    schoolLlClickView = null;
    iconRightIvClickView.setOnClickListener(null);
    iconRightIvClickView = null;
  }
}

/*
 * Binds fourteen views of the ModifyInfoActivity layout to the activity's fields with ButterKnife,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * The two-argument constructor looks up each id under the given root and throws if an id is
 * missing or its view has a different widget class. unbind may run only once: it clears the stored
 * target first, so a second call throws.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private ModifyInfoActivity target;

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    // The decor view is the root of the whole window, so every view set through setContentView is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target, View source) {
    this.target = target;

    // The description string goes into the exception ButterKnife raises when the id is absent or
    // the view has another class, so setContentView must have run before this constructor.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.chooseSchool = Utils.findRequiredViewAsType(source, R.id.choose_school, "field 'chooseSchool'", TextView.class);
    target.chooseSchoolLl = Utils.findRequiredViewAsType(source, R.id.choose_school_ll, "field 'chooseSchoolLl'", LinearLayout.class);
    target.selectGradeLl = Utils.findRequiredViewAsType(source, R.id.select_grade_ll, "field 'selectGradeLl'", LinearLayout.class);
    target.selectGrade = Utils.findRequiredViewAsType(source, R.id.select_grade, "field 'selectGrade'", TextView.class);
    target.genderRg = Utils.findRequiredViewAsType(source, R.id.gender_rg, "field 'genderRg'", RadioGroup.class);
    target.boyRb = Utils.findRequiredViewAsType(source, R.id.boy_rb, "field 'boyRb'", RadioButton.class);
    target.girlRb = Utils.findRequiredViewAsType(source, R.id.girl_rb, "field 'girlRb'", RadioButton.class);
    target.selectCommunityLl = Utils.findRequiredViewAsType(source, R.id.select_community_ll, "field 'selectCommunityLl'", LinearLayout.class);
    target.selectCommunity = Utils.findRequiredViewAsType(source, R.id.select_community, "field 'selectCommunity'", TextView.class);
    target.changePhoneLl = Utils.findRequiredViewAsType(source, R.id.change_phone_ll, "field 'changePhoneLl'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyInfoActivity target = this.target;
    // The target is copied to a local and the field is cleared before any view field is nulled, so
    // a second call fails here instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the view tree be released even while the activity object itself is
    // still referenced.
    target.title = null;
    target.back = null;
    target.chooseSchool = null;
    target.chooseSchoolLl = null;
    target.selectGradeLl = null;
    target.selectGrade = null;
    target.genderRg = null;
    target.boyRb = null;
    target.girlRb = null;
    target.selectCommunityLl = null;
    target.selectCommunity = null;
    target.changePhoneLl = null;
    target.phone = null;
    target.save = null;
  }
}

/*
 * Connects each view field of CourseDetailActivity to its view in the layout by id, and clears
 * those fields again in unbind. The constructor finds every id under the source view and casts it
 * to the field's type; findRequiredViewAsType throws, naming the field, when an id is missing or
 * has another type. After unbind the target link is null, so a second unbind throws.
 */
package com.lordenor.teachparent.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;
import com.lordenor.teachparent.utils.MyJzvdStd;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set when this runs.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The jzvd view must be a MyJzvdStd, since the activity calls setPlayListener and startVideo
    // on it.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvd, "field 'jzvdStd'", MyJzvdStd.class);
    target.noJzvd = Utils.findRequiredViewAsType(source, R.id.no_jzvd, "field 'noJzvd'", TextView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.authorTitle = Utils.findRequiredViewAsType(source, R.id.author_title, "field 'authorTitle'", TextView.class);
    target.studyCount = Utils.findRequiredViewAsType(source, R.id.study_count, "field 'studyCount'", TextView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.view_all_ll, "field 'viewAll'", LinearLayout.class);
    target.ellipsizeLl = Utils.findRequiredViewAsType(source, R.id.ellipsize_ll, "field 'ellipsizeLl'", LinearLayout.class);
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
    target.addCourse = Utils.findRequiredViewAsType(source, R.id.add_course, "field 'addCourse'", TextView.class);
    target.hasAddCourseLl = Utils.findRequiredViewAsType(source, R.id.has_add_course_ll, "field 'hasAddCourseLl'", LinearLayout.class);
    target.richTv = Utils.findRequiredViewAsType(source, R.id.rich_tv, "field 'richTv'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.course_nsv, "field 'sv'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target link is dropped before the fields, so a repeated call hits the check above.
    this.target = null;

    // Nulling the fields means the activity no longer holds the released views.
    target.title = null;
    target.back = null;
    target.jzvdStd = null;
    target.noJzvd = null;
    target.courseTitle = null;
    target.authorName = null;
    target.authorTitle = null;
    target.studyCount = null;
    target.viewAll = null;
    target.ellipsizeLl = null;
    target.courseRv = null;
    target.addCourse = null;
    target.hasAddCourseLl = null;
    target.richTv = null;
    target.sv = null;
  }
}

/*
 * Looks up the four views of AboutActivity by id, stores them in its fields, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. Each lookup throws if its id is missing or the view has a different type.
 */
package com.lordenor.teachparent.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenor.teachparent.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.aboutProtocol = Utils.findRequiredViewAsType(source, R.id.about_protocol, "field 'aboutProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.versionCode = null;
    target.aboutProtocol = null;
  }
}

/*
 * Declares a component on FindSchoolModules that injects the members of a FindSchoolActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FindSchoolModules;
import com.lordenor.teachparent.ui.login.activity.FindSchoolActivity;

import dagger.Component;

@Component(modules = {FindSchoolModules.class})
public interface FindSchoolComponent {

    void Inject(FindSchoolActivity activity);
}

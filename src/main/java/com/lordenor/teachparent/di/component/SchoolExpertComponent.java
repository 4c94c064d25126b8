/*
 * Declares a component over SchoolExpertModules; DaggerSchoolExpertComponent implements its Inject
 * method for SchoolExpertActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.SchoolExpertModules;
import com.lordenor.teachparent.ui.qa.activity.SchoolExpertActivity;

import dagger.Component;

@Component(modules = {SchoolExpertModules.class})
public interface SchoolExpertComponent {

    void Inject(SchoolExpertActivity activity);
}

/*
 * Declares a component on ExpertListModules that injects the members of an ExpertListActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ExpertListModules;
import com.lordenor.teachparent.ui.qa.activity.ExpertListActivity;

import dagger.Component;

@Component(modules = {ExpertListModules.class})
public interface ExpertListComponent {

    void Inject(ExpertListActivity activity);
}

/*
 * Declares a component built on EvaluationListModules that injects the members of an
 * EvaluationListActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.EvaluationListModules;
import com.lordenor.teachparent.ui.home.activity.EvaluationListActivity;

import dagger.Component;

@Component(modules = {EvaluationListModules.class})
public interface EvaluationListComponent {

    void Inject(EvaluationListActivity activity);

}

/*
 * Declares a component over EvaluationDetailModules whose single Inject method fills the members
 * of an EvaluationDetailActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.EvaluationDetailModules;
import com.lordenor.teachparent.ui.home.activity.EvaluationDetailActivity;

import dagger.Component;

@Component(modules = {EvaluationDetailModules.class})
public interface EvaluationDetailComponent {

    void Inject(EvaluationDetailActivity activity);
}

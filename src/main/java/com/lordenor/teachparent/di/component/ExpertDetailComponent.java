/*
 * Declares a component over ExpertDetailModules whose Inject method fills an
 * ExpertDetailActivity's injectable members.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ExpertDetailModules;
import com.lordenor.teachparent.ui.qa.activity.ExpertDetailActivity;

import dagger.Component;

@Component(modules = {ExpertDetailModules.class})
public interface ExpertDetailComponent {

    void Inject(ExpertDetailActivity activity);
}

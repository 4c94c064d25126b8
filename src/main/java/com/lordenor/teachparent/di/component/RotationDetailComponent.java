/*
 * Declares a component on RotationDetailModules; DaggerRotationDetailComponent implements its
 * Inject method for RotationDetailActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.RotationDetailModules;
import com.lordenor.teachparent.ui.home.activity.RotationDetailActivity;

import dagger.Component;

@Component(modules = {RotationDetailModules.class})
public interface RotationDetailComponent {

    void Inject(RotationDetailActivity activity);
}

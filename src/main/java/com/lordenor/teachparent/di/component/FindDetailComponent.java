/*
 * Declares a component over FindDetailModules whose Inject method fills a FindDetailActivity's
 * members.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FindDetailModules;
import com.lordenor.teachparent.ui.home.activity.FindDetailActivity;

import dagger.Component;

@Component(modules = {FindDetailModules.class})
public interface FindDetailComponent {

    void Inject(FindDetailActivity activity);
}

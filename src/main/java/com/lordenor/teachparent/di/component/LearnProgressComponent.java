/*
 * Declares a component over LearnProgressModules whose Inject method fills a
 * LearnProgressActivity's injectable members.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.LearnProgressModules;
import com.lordenor.teachparent.ui.my.activity.LearnProgressActivity;

import dagger.Component;

@Component(modules = {LearnProgressModules.class})
public interface LearnProgressComponent {

    void Inject(LearnProgressActivity activity);
}

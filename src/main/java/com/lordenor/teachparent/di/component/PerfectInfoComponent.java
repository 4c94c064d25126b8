/*
 * Declares a component built on PerfectInfoModules whose Inject method fills a
 * PerfectInfoActivity's injectable members.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.PerfectInfoModules;
import com.lordenor.teachparent.ui.login.activity.PerfectInfoActivity;

import dagger.Component;

@Component(modules = {PerfectInfoModules.class})
public interface PerfectInfoComponent {

    void Inject(PerfectInfoActivity activity);
}

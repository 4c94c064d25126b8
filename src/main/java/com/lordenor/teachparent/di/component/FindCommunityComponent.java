/*
 * Declares a component over FindCommunityModules whose Inject method fills a
 * FindCommunityActivity's injectable members.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.FindCommunityModules;
import com.lordenor.teachparent.ui.login.activity.FindCommunityActivity;

import dagger.Component;

@Component(modules = {FindCommunityModules.class})
public interface FindCommunityComponent {

    void Inject(FindCommunityActivity activity);
}

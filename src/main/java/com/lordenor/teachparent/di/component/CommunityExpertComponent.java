/*
 * Declares the Dagger component that uses CommunityExpertModules to fill the injectable fields of
 * a CommunityExpertActivity through Inject.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.CommunityExpertModules;
import com.lordenor.teachparent.ui.qa.activity.CommunityExpertActivity;

import dagger.Component;

@Component(modules = CommunityExpertModules.class)
public interface CommunityExpertComponent {
    void Inject(CommunityExpertActivity communityExpertActivity);
}

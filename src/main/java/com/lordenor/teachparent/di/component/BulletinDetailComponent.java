/*
 * Declares the Dagger component that uses BulletinDetailModules to fill the injectable fields of a
 * BulletinDetailActivity through Inject.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.BulletinDetailModules;
import com.lordenor.teachparent.ui.home.activity.BulletinDetailActivity;

import dagger.Component;

@Component(modules = BulletinDetailModules.class)
public interface BulletinDetailComponent {
    void Inject(BulletinDetailActivity bulletinDetailActivity);
}

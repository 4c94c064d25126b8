/*
 * Declares the Dagger component that uses BulletinListModules to fill the injectable fields of a
 * BulletinListActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.BulletinListModules;
import com.lordenor.teachparent.ui.home.activity.BulletinListActivity;

import dagger.Component;

@Component(modules = BulletinListModules.class)
public interface BulletinListComponent {
    void Inject(BulletinListActivity bulletinListActivity);
}

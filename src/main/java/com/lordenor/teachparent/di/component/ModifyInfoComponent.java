/*
 * Declares one component over ModifyInfoModules with two Inject overloads, so ModifyInfoActivity
 * and ChangeInfoActivity both receive members from the same module's bindings.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ModifyInfoModules;
import com.lordenor.teachparent.ui.my.activity.ChangeInfoActivity;
import com.lordenor.teachparent.ui.my.activity.ModifyInfoActivity;

import dagger.Component;

@Component(modules = {ModifyInfoModules.class})
public interface ModifyInfoComponent {

    void Inject(ModifyInfoActivity activity);

    void Inject(ChangeInfoActivity activity);
}

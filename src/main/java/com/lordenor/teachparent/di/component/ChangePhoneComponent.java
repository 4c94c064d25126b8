/*
 * Declares the Dagger component that uses ChangePhoneModules to fill the injectable fields of a
 * ChangePhoneActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ChangePhoneModules;
import com.lordenor.teachparent.ui.my.activity.ChangePhoneActivity;

import dagger.Component;

@Component(modules = ChangePhoneModules.class)
public interface ChangePhoneComponent {
    void Inject(ChangePhoneActivity changePhoneActivity);
}

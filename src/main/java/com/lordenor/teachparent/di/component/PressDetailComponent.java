/*
 * Declares a component over PressDetailModule whose single Inject method fills a
 * PressDetailActivity's members.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.PressDetailModule;
import com.lordenor.teachparent.ui.home.activity.PressDetailActivity;

import dagger.Component;

@Component(modules = {PressDetailModule.class})
public interface PressDetailComponent {

    void Inject(PressDetailActivity activity);
}

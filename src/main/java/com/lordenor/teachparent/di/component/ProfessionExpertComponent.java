/*
 * Declares a component over ProfessionExpertModules; DaggerProfessionExpertComponent implements
 * its Inject method for ProfessionExpertActivity.
 */
package com.lordenor.teachparent.di.component;

import com.lordenor.teachparent.di.modules.ProfessionExpertModules;
import com.lordenor.teachparent.ui.qa.activity.ProfessionExpertActivity;

import dagger.Component;

@Component(modules = {ProfessionExpertModules.class})
public interface ProfessionExpertComponent {

    void Inject(ProfessionExpertActivity activity);
}

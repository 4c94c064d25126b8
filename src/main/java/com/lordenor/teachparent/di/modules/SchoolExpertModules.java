/*
 * Dagger module for the school expert screen in the QA UI: it stores the view from its constructor
 * and returns it as is, while each model request constructs a separate SchoolExpertModel.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.SchoolExpertContract;
import com.lordenor.teachparent.ui.qa.model.SchoolExpertModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class SchoolExpertModules {
    private SchoolExpertContract.SchoolExpertIView iView;

    @Inject
    public SchoolExpertModules(SchoolExpertContract.SchoolExpertIView iView) {
        this.iView = iView;
    }

    @Provides
    public SchoolExpertContract.SchoolExpertIView providerIView() {
        return iView;
    }

    @Provides
    public SchoolExpertContract.SchoolExpertIModel providerIModel() {
        return new SchoolExpertModel();
    }

}

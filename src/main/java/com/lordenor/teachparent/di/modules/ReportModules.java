/*
 * Dagger module for the report screen: it keeps the view passed to its constructor and returns
 * that same instance each time, while each model request builds a new ReportModel.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.qa.contract.ReportContract;
import com.lordenor.teachparent.ui.qa.model.ReportModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class ReportModules {

    private ReportContract.ReportIView iView;

    @Inject
    public ReportModules(ReportContract.ReportIView iView) {
        this.iView = iView;
    }

    @Provides
    public ReportContract.ReportIView providerIView() {
        return iView;
    }

    @Provides
    public ReportContract.ReportIModel providerIModel() {
        return new ReportModel();
    }
}

/*
 * Dagger module that binds the StudyList contract. It supplies the StudyListIView passed in at
 * construction and a new StudyListModel per request, reusing the StudyList types under the
 * BrowseRecords class.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.my.contract.StudyListConstract;
import com.lordenor.teachparent.ui.my.model.StudyListModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class BrowseRecordsModules {

    /**
     * Stored once; providerIView returns this exact reference on every call.
     */
    private StudyListConstract.StudyListIView iView;

    @Inject
    public BrowseRecordsModules(StudyListConstract.StudyListIView iView) {
        this.iView = iView;
    }

    @Provides
    public StudyListConstract.StudyListIView providerIView() {
        return iView;
    }

    @Provides
    public StudyListConstract.StudyListIModel providerIModel() {
        // A distinct model is built each time this runs.
        return new StudyListModel();
    }
}

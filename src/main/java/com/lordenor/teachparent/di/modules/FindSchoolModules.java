/*
 * Dagger module for FindSchoolContract: it returns the FindSchoolIView passed to its constructor
 * and creates a new FindSchoolModel on each model request.
 */
package com.lordenor.teachparent.di.modules;

import com.lordenor.teachparent.ui.login.contract.FindSchoolContract;
import com.lordenor.teachparent.ui.login.model.FindSchoolModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class FindSchoolModules {

    /**
     * Set once in the constructor and returned unchanged by providerIView; nothing else writes it.
     */
    private FindSchoolContract.FindSchoolIView iView;

    @Inject
    public FindSchoolModules(FindSchoolContract.FindSchoolIView iView) {
        this.iView = iView;
    }

    @Provides
    public FindSchoolContract.FindSchoolIView providerIView(){
        return iView;
    }

    @Provides
    public FindSchoolContract.FindSchoolIModel providerIModel(){
        return new FindSchoolModel();
    }

}

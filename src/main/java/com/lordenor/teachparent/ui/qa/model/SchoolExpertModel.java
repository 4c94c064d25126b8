/*
 * Model with no data methods; it only fills the contract's model interface and is created by
 * injection.
 */
package com.lordenor.teachparent.ui.qa.model;

import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.ui.qa.contract.SchoolExpertContract;

import javax.inject.Inject;

public class SchoolExpertModel extends BaseModel implements SchoolExpertContract.SchoolExpertIModel {

    @Inject
    public SchoolExpertModel() {
    }

}

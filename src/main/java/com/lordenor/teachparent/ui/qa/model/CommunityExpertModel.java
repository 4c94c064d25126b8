/*
 * Model with no data methods of its own; it only fills the contract's model slot and can be
 * created by injection.
 */
package com.lordenor.teachparent.ui.qa.model;

import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.ui.qa.contract.CommunityExpertContract;

import javax.inject.Inject;

public class CommunityExpertModel extends BaseModel implements CommunityExpertContract.CommunityExpertIModel {
    @Inject
    public CommunityExpertModel() {
    }
}

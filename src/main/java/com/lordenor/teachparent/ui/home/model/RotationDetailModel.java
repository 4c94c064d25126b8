/*
 * Rotation detail model that declares no methods and issues no requests. It only gives
 * RotationDetailContract an injectable model.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.ui.home.contract.RotationDetailContract;

import javax.inject.Inject;

public class RotationDetailModel extends BaseModel implements RotationDetailContract.RotationDetailIModel {

    @Inject
    public RotationDetailModel() {
    }
}

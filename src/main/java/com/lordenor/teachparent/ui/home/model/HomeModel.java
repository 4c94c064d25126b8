/*
 * Home screen model that declares no methods and makes no requests. It only gives HomeContract an
 * injectable model.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.ui.home.contract.HomeContract;

import javax.inject.Inject;

public class HomeModel extends BaseModel implements HomeContract.HomeIModel {

    @Inject
    public HomeModel() {
    }
}

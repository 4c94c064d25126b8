/*
 * Supplies the publication list screen with one paged call that forwards the page number and size
 * to Api without a token. Unlike HomeFragModel, which always asks for page 1 of 10, here the
 * caller chooses the page.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.PressListConstract;
import com.lordenor.teachparent.ui.home.entity.PublicationListEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PressListModel extends BaseModel implements PressListConstract.PressListIModel {

    @Inject
    public PressListModel() {
    }

    @Override
    public Observable<PublicationListEntity> getPublicationList(int pageNum, int pageSize) {
        return MResponseManager.obtainRetrofit(Api.class).getPublicationList(pageNum, pageSize);
    }
}

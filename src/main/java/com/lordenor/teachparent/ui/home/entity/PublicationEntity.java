/*
 * Extends BaseResult with a private PublicationBean data field that is read and replaced only
 * through its getter and setter.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class PublicationEntity extends BaseResult {


    private PublicationBean data;

    public PublicationBean getData() {
        return data;
    }

    public void setData(PublicationBean data) {
        this.data = data;
    }

}

/*
 * Extends BaseResult with a private PublicationData data field that is read and replaced only
 * through its getter and setter.
 */
package com.lordenor.teachparent.ui.home.entity;

import com.lordenor.lib_core.Http.BaseResult;

public class PublicationListEntity extends BaseResult {

    private PublicationData data;

    public PublicationData getData() {
        return data;
    }

    public void setData(PublicationData data) {
        this.data = data;
    }


}

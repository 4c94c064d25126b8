/*
 * Data layer for the user's own question list. It requests one page at a time, reading the token
 * from SPUtils on each call so the current login is used.
 */
package com.lordenor.teachparent.ui.qa.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.qa.contract.MyQuestionContract;
import com.lordenor.teachparent.ui.qa.entity.MyQAListEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MyQuestionModel extends BaseModel implements MyQuestionContract.MyQuestionIModel {

    @Inject
    public MyQuestionModel() {

    }

    /**
     * pageNum and pageSize go to the Api unchanged; nothing here checks their range.
     */
    @Override
    public Observable<MyQAListEntity> myQuestionPage(int pageNum, int pageSize) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).myQuestionPage(token,  pageNum,  pageSize);
    }
}

/*
 * Data layer for the main Q&A screen. It loads scroll items by id, searches questions and
 * professors by keyword, fetches the latest activity, and pages through professors. Every method
 * reads the token from SPUtils at call time and passes it first to the matching Api call.
 */
package com.lordenor.teachparent.ui.qa.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.entity.ActivityHallEntity;
import com.lordenor.teachparent.ui.qa.contract.QAConstract;
import com.lordenor.teachparent.ui.qa.entity.ExpertListEntity;
import com.lordenor.teachparent.ui.qa.entity.QAScrollEntity;
import com.lordenor.teachparent.ui.qa.entity.QASearchEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class QAModel extends BaseModel implements QAConstract.QAIModel {


    @Inject
    public QAModel() {
    }

    /**
     * The id is sent unchanged, and the result's data is a list of QAScrollBean.
     */
    @Override
    public Observable<QAScrollEntity> getScroll(int id) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).getScroll( token, id);
    }

    @Override
    public Observable<QASearchEntity> searchQuestionAndProfessor(String keyword) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).searchQuestionAndProfessor(token, keyword);
    }

    @Override
    public Observable<ActivityHallEntity> getActivityLatest() {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).getActivityLatest(token);
    }

    /**
     * Narrower form of the professorPage call that ExpertListModel makes, with name and schoolId
     * always sent as null. For example, professorPage(3, 1, 1, 10) forwards token, 3, null, null,
     * 1, 1, 10.
     */
    @Override
    public Observable<ExpertListEntity> professorPage( Integer majorId, Integer sortType, int pageNum, int pageSize) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).professorPage(token, majorId, null,  null, sortType, pageNum, pageSize);
    }
}

/*
 * Data layer for the answer screen. It fetches a question by id through two endpoints, pages
 * through guardian replies, posts and deletes replies, and moves a question to another professor.
 * Each method reads the stored token from SPUtils at call time and passes it as the first argument
 * to the matching Api call. Because of that, a changed token applies to the next request without
 * rebuilding the model. It keeps no state of its own and returns each result as an Observable.
 */
package com.lordenor.teachparent.ui.qa.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.qa.contract.AnswerConstract;
import com.lordenor.teachparent.ui.qa.entity.AnswerEntity;
import com.lordenor.teachparent.ui.qa.entity.MyQAEntity;
import com.lordenor.teachparent.ui.qa.entity.ReplyBody;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AnswerModel extends BaseModel implements AnswerConstract.AnswerIModel {

    /**
     * Empty constructor marked for injection; AnswerModel_Factory builds instances through it.
     */
    @Inject
    public AnswerModel() {
    }

    @Override
    public Observable<MyQAEntity> questionDetail( int id) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).questionDetail( token,id);
    }

    /**
     * Sends the question id and the new professor id with the token; the result carries no typed
     * data.
     */
    @Override
    public Observable<ObjectBaseResult> changeProfessor(int questionId, int professorId) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).changeProfessor(token, questionId, professorId);
    }

    /**
     * pageNum and pageSize are forwarded unchanged, and nothing here checks their range.
     */
    @Override
    public Observable<AnswerEntity> getGuardianReplyPage( int questionId, int pageNum, int pageSize) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).getGuardianReplyPage(token, questionId, pageNum, pageSize);
    }

    /**
     * The ReplyBody is passed through as built by the caller; nothing is filled in or validated
     * here.
     */
    @Override
    public Observable<ObjectBaseResult> reply(ReplyBody replyBody) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).reply(token,replyBody);
    }

    @Override
    public Observable<ObjectBaseResult> deleteReply(int replyId) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).deleteReply(token,replyId);
    }

    /**
     * Same argument shape and result type as questionDetail, but it calls a different Api
     * endpoint.
     */
    @Override
    public Observable<MyQAEntity> questionById(int id) {
        String token = SPUtils.getSPUtils().getToken();
        return MResponseManager.obtainRetrofit(Api.class).questionById(token,id);
    }
}

/*
 * Supplies the article detail screen's server calls: loading one article, liking it, collecting
 * it, recording a visit, and paging, adding and deleting its comments. Every method reads the
 * current token from SPUtils at call time and gets the Api service from MResponseManager. Each one
 * returns that call's Observable without subscribing, so the presenter decides when the request
 * runs and on which thread.
 */
package com.lordenor.teachparent.ui.home.model;

import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.teachparent.constant.Api;
import com.lordenor.teachparent.ui.home.contract.FindDetailContract;
import com.lordenor.teachparent.ui.home.entity.ArticleEntity;
import com.lordenor.teachparent.ui.home.entity.CommentBody;
import com.lordenor.teachparent.ui.home.entity.CommentEntity;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Holds no fields, so one instance can serve any number of calls. The token is never cached here,
 * so a login change takes effect on the next call.
 */
public class FindDetailModel extends BaseModel implements FindDetailContract.FindDetailIModel {

    /**
     * The empty constructor is marked for injection, so the factory can build this model with no
     * arguments.
     */
    @Inject
    public FindDetailModel() {
    }

    @Override
    public Observable<ArticleEntity> getArticleById(int articleId) {
        return MResponseManager.obtainRetrofit(Api.class).getArticleById(SPUtils.getSPUtils().getToken(), articleId);
    }

    @Override
    public Observable<BaseResult> articleLike(int articleId, int flag) {
        return MResponseManager.obtainRetrofit(Api.class).articleLike(SPUtils.getSPUtils().getToken(), articleId, flag);
    }

    @Override
    public Observable<ObjectBaseResult> saveVisitLog(int id, int type) {
        // Records the visit through the addLearnedChapter endpoint, passing id and type unchanged.
        // PressDetailModel.saveVisitLog makes the same call.
        return MResponseManager.obtainRetrofit(Api.class).addLearnedChapter(SPUtils.getSPUtils().getToken(), id, type);
    }

    @Override
    public Observable<ObjectBaseResult> articleCollection(int articleId, int plate) {
        return MResponseManager.obtainRetrofit(Api.class).articleCollection(SPUtils.getSPUtils().getToken(), articleId, plate);
    }

    @Override
    public Observable<CommentEntity> getArticleCommentPage(int pageNo, int pageSize, int id, int commentId) {
        // Page number, page size, article id and comment id are forwarded as given, with no range
        // checks here.
        return MResponseManager.obtainRetrofit(Api.class).getArticleCommentPage(SPUtils.getSPUtils().getToken(), pageNo, pageSize, id, commentId);
    }

    @Override
    public Observable<ObjectBaseResult> deleteArticleComment(Integer id) {
        // The id is a boxed Integer and is passed to the Api call as is.
        return MResponseManager.obtainRetrofit(Api.class).deleteArticleComment(SPUtils.getSPUtils().getToken(), id);
    }

    @Override
    public Observable<ObjectBaseResult> addArticleComment(CommentBody body) {
        // The whole CommentBody goes to the Api call alongside the token, with no validation here.
        return MResponseManager.obtainRetrofit(Api.class).addArticleComment(SPUtils.getSPUtils().getToken(), body);
    }
}

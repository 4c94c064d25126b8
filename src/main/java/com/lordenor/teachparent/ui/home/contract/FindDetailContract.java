/*
 * Serves an article detail screen: visit logging, loading the article, paging its comments,
 * liking, collecting, and adding or deleting a comment. Each model call returns an Observable
 * whose item type matches the argument of its view Success method. articleLike returns BaseResult,
 * while the other write calls return ObjectBaseResult. Errors reach the view only as message
 * strings.
 */
package com.lordenor.teachparent.ui.home.contract;

import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.home.entity.ArticleEntity;
import com.lordenor.teachparent.ui.home.entity.CommentBody;
import com.lordenor.teachparent.ui.home.entity.CommentEntity;

import io.reactivex.Observable;

public interface FindDetailContract {

    interface FindDetailIView extends IView {

        // 保存浏览记录
        void saveVisitLogSuccess(ObjectBaseResult data);
        void saveVisitLogError(String msg);
        // 获取文章详情
        void getArticleByIdSuccess(ArticleEntity data);
        void getArticleByIdError(String msg);
        // 获取文章评论列表
        void getArticleCommentPageSuccess(CommentEntity data);
        void getArticleCommentPageError(String msg);
        // 点赞评论
        void articleLikeSuccess(BaseResult data);
        /**
         * articleLikeSuccess takes BaseResult rather than ObjectBaseResult, which is the type the
         * model's articleLike emits.
         */
        void articleLikeError(String msg);
        // 文章收藏
        void articleCollectionSuccess(ObjectBaseResult data);
        void articleCollectionError(String msg);
        // 添加文章评论
        void addArticleCommentSuccess(ObjectBaseResult data);
        void addArticleCommentError(String msg);
        // 删除文章评论
        void deleteArticleCommentSuccess(ObjectBaseResult data);
        void deleteArticleCommentError(String msg);

    }

    /**
     * getArticleCommentPage takes limit, offset, articleId and sort as four ints in that order, so
     * a transposed argument still compiles. deleteArticleComment takes a boxed Integer, so unlike
     * the int ids elsewhere it can be passed null.
     */
    interface  FindDetailIModel extends IModel{

        // 保存浏览记录
        Observable<ObjectBaseResult> saveVisitLog(int articleId, int type);
        // 获取文章详情
        Observable<ArticleEntity> getArticleById(int articleId);
        // 获取文章评论列表
        Observable<CommentEntity> getArticleCommentPage(int limit, int offset,
                                                        int articleId, int sort);
        // 点赞评论
        Observable<BaseResult> articleLike(int articleId, int commentId);
        // 文章收藏
        Observable<ObjectBaseResult> articleCollection(int targetId, int type);
        // 添加文章评论
        Observable<ObjectBaseResult> addArticleComment(CommentBody commentBody);
        // 删除文章评论
        Observable<ObjectBaseResult> deleteArticleComment(Integer articleCommentId);

    }
}

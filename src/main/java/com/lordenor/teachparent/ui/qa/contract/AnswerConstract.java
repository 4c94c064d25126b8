/*
 * Declares the MVP contract for a question's answer screen. The model exposes six RxJava
 * Observable requests: paged replies, two question lookups, posting and deleting a reply, and
 * changing the professor. The view receives each outcome through a matching Success/Error callback
 * pair, so adding a request means adding both callbacks.
 */
package com.lordenor.teachparent.ui.qa.contract;

import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.teachparent.ui.qa.entity.AnswerEntity;
import com.lordenor.teachparent.ui.qa.entity.MyQAEntity;
import com.lordenor.teachparent.ui.qa.entity.ReplyBody;

import io.reactivex.Observable;

public interface AnswerConstract {
    interface AnswerIModel extends IModel {

        Observable<AnswerEntity> getGuardianReplyPage(int questionId,int isDefault, int page);

        /**
         * questionById and questionDetail share the same signature and result type, both taking an
         * int named type, so only their separate view callbacks tell the two results apart.
         */
        Observable<MyQAEntity> questionById(int type);

        Observable<ObjectBaseResult> reply(ReplyBody replyBody);

        Observable<ObjectBaseResult> deleteReply(int type);

        Observable<MyQAEntity> questionDetail(int type);

        Observable<ObjectBaseResult> changeProfessor(int replyId, int type);
    }

    interface AnswerIView extends IView {
        void getGuardianReplyPageSuccess(AnswerEntity answerEntity);

        void getGuardianReplyPageError(String message);

        void questionByIdSuccess(MyQAEntity myQAEntity);

        void questionByIdError(String message);

        void replySuccess(ObjectBaseResult baseResult);

        void replyError(String message);

        void deleteReplySuccess(ObjectBaseResult baseResult);

        void deleteReplyError(String message);

        void questionDetailSuccess(MyQAEntity baseResult);

        void questionDetailError(String message);

        void changeProfessorSuccess(ObjectBaseResult baseResult);

        void changeProfessorError(String message);
    }
}

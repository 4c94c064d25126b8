/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, whose implementation Retrofit
 * generates at runtime. Each method returns an RxJava Observable; through the RxJava call adapter,
 * it sends its request only when subscribed and emits the parsed response wrapper. Callers pass
 * the Authorization header string into each method that takes one. The interface keeps no state,
 * so any call order comes only from the ids and header values the caller supplies. Paged lists
 * take pageNo and pageSize as query values, and request objects go in the body, serialized by the
 * configured converter.
 */
package com.lordenor.teachparent.constant;

import com.lordenor.lib_core.Http.BaseResult;
import com.lordenor.lib_core.Http.ObjectBaseResult;
import com.lordenor.lib_core.Http.StringBaseResult;
import com.lordenor.teachparent.ui.home.entity.ActivityEntity;
import com.lordenor.teachparent.ui.home.entity.ActivityHallEntity;
import com.lordenor.teachparent.ui.home.entity.ActivityHallListEntity;
import com.lordenor.teachparent.ui.home.entity.ArticleEntity;
import com.lordenor.teachparent.ui.home.entity.ArticleListEntity;
import com.lordenor.teachparent.ui.home.entity.BulletinEntity;
import com.lordenor.teachparent.ui.home.entity.BulletinListEntity;
import com.lordenor.teachparent.ui.home.entity.ClassEntity;
import com.lordenor.teachparent.ui.home.entity.ClassListEntity;
import com.lordenor.teachparent.ui.home.entity.CommentBody;
import com.lordenor.teachparent.ui.home.entity.CommentEntity;
import com.lordenor.teachparent.ui.home.entity.EvaluationBody;
import com.lordenor.teachparent.ui.home.entity.EvaluationDetailEntity;
import com.lordenor.teachparent.ui.home.entity.EvaluationEntity;
import com.lordenor.teachparent.ui.home.entity.EvaluationListEntity;
import com.lordenor.teachparent.ui.home.entity.LearnedChapterBody;
import com.lordenor.teachparent.ui.home.entity.LiveEntity;
import com.lordenor.teachparent.ui.home.entity.PublicationEntity;
import com.lordenor.teachparent.ui.home.entity.PublicationListEntity;
import com.lordenor.teachparent.ui.home.entity.TabEntity;
import com.lordenor.teachparent.ui.login.entity.AreaEntity;
import com.lordenor.teachparent.ui.login.entity.CodeBody;
import com.lordenor.teachparent.ui.login.entity.CommunityAreaEntity;
import com.lordenor.teachparent.ui.login.entity.CommunityEntity;
import com.lordenor.teachparent.ui.login.entity.GradeEntity;
import com.lordenor.teachparent.ui.login.entity.LoginBody;
import com.lordenor.teachparent.ui.login.entity.LoginEntity;
import com.lordenor.teachparent.ui.login.entity.SchoolEntity;
import com.lordenor.teachparent.ui.login.entity.SearchCommunityBody;
import com.lordenor.teachparent.ui.login.entity.SearchSchoolBody;
import com.lordenor.teachparent.ui.login.entity.UserInfoBody;
import com.lordenor.teachparent.ui.login.entity.UserInfoEntity;
import com.lordenor.teachparent.ui.my.entity.ChangePhoneBody;
import com.lordenor.teachparent.ui.my.entity.CollectionArticleEntity;
import com.lordenor.teachparent.ui.my.entity.FeedbackBean;
import com.lordenor.teachparent.ui.my.entity.FeedbackListEntity;
import com.lordenor.teachparent.ui.my.entity.LearnProgressEntity;
import com.lordenor.teachparent.ui.my.entity.MyInfoEntity;
import com.lordenor.teachparent.ui.qa.entity.AnswerEntity;
import com.lordenor.teachparent.ui.qa.entity.ExpertEntity;
import com.lordenor.teachparent.ui.qa.entity.ExpertListEntity;
import com.lordenor.teachparent.ui.qa.entity.MajorEntity;
import com.lordenor.teachparent.ui.qa.entity.MyQAEntity;
import com.lordenor.teachparent.ui.qa.entity.MyQAListEntity;
import com.lordenor.teachparent.ui.qa.entity.QAScrollEntity;
import com.lordenor.teachparent.ui.qa.entity.QASearchEntity;
import com.lordenor.teachparent.ui.qa.entity.QuestionBody;
import com.lordenor.teachparent.ui.qa.entity.ReplyBody;
import com.lordenor.teachparent.ui.qa.entity.ReportBody;
import com.lordenor.teachparent.ui.qa.entity.ReportTypeEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path begins with a slash, so Retrofit resolves it from the root of the base URL's host and
 * drops any path the base URL carries. Every method returns Observable, so the Retrofit instance
 * needs a call adapter that produces that type.
 */
public interface Api {

    //轮播
    @GET("/miniapp/rotation/getRotationInfoList")
    Observable<ActivityEntity> getActivityInfoList();

    /**
     * Overloads the no-argument banner call on the same path. Java picks between the two by
     * argument list, and this one adds number as a query value, so 5 yields
     * getRotationInfoList?number=5.
     */
    @GET("/miniapp/rotation/getRotationInfoList")
    Observable<ActivityEntity> getActivityInfoList(@Query("number") int number);

    //Tab
    @GET("/miniapp/tag/showTags")
    Observable<TabEntity> showTags();



    //Live直播
    @GET("/miniapp/live/liveIndex")
    Observable<LiveEntity> liveIndex();
    //Live分类
    @GET("/miniapp/live/getLiveByType")
    Observable<LiveEntity> getLiveByType(@Query("type") int type,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);
    //Live观看
    @GET("/miniapp/live/getStudyLiveByType")
    Observable<LiveEntity> getStudyLiveByType(@Header("Authorization") String authorization,
                                              @Query("type") int type,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);

    //Notice公告
    //公告最新
    @GET("/miniapp/bulletin/getBulletinLatest")
    Observable<BulletinEntity> getBulletinLatest();
    //公告详情
    @GET("/miniapp/bulletin/getBulletinById")
    Observable<BulletinEntity> getBulletinById(@Query("bulletinId") int bulletinId);
    //公告List
    @GET("/miniapp/bulletin/getBulletinPage")
    Observable<BulletinListEntity> getBulletinPage(@Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);

    //Art文章
    @GET("/miniapp/article/getArticleInfoList")
    Observable<ArticleListEntity> getArticleInfoList(@Query("tagId") int tagId,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);

    /**
     * The Authorization value becomes a request header. Retrofit omits a header whose value is
     * null, so passing null sends the request without that header instead of failing.
     */
    @GET("/miniapp/article/getArticleById")
    Observable<ArticleEntity> getArticleById(@Header("Authorization") String authorization,
                                             @Query("articleId") int articleId);

    /**
     * A POST with no body. The article id, parentId and paging values all travel in the query
     * string.
     */
    @POST("/miniapp/articleOperating/getArticleCommentPage")
    Observable<CommentEntity> getArticleCommentPage(@Header("Authorization") String authorization,
                                                    @Query("articleId") int articleId,
                                                    @Query("parentId") int parentId,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);

    /**
     * Shares its name with the body-taking addLearnedChapter further down but calls the visit-log
     * path. The compiler chooses between the two by argument types: two ints here, a
     * LearnedChapterBody there.
     */
    @GET("/miniapp/record/saveVisitLog")
    Observable<ObjectBaseResult> addLearnedChapter(@Header("Authorization") String authorization,
                                                   @Query("id") int id,
                                                   @Query("type") int type);

    /**
     * commentId is a boxed Integer, and Retrofit skips a query value that is null. A null id
     * therefore sends the POST with no commentId at all rather than throwing.
     */
    @POST("/miniapp/articleOperating/deleteArticleComment")
    Observable<ObjectBaseResult> deleteArticleComment(@Header("Authorization") String authorization,
                                                      @Query("commentId") Integer commentId);

    /**
     * The CommentBody is serialized into the request body. Retrofit rejects a null body argument
     * with IllegalArgumentException when the request is created, and that error reaches the
     * subscriber.
     */
    @POST("/miniapp/articleOperating/addArticleComment")
    Observable<ObjectBaseResult> addArticleComment(@Header("Authorization") String authorization,
                                                      @Body CommentBody commentBody);

    /**
     * Changes state through a GET whose articleId and type are both query values. The type is
     * passed through unchecked, so callers must supply values the server accepts.
     */
    @GET("/miniapp/articleOperating/articleCollection")
    Observable<ObjectBaseResult> articleCollection(@Header("Authorization") String authorization,
                                                      @Query("articleId") int articleId,
                                                      @Query("type") int type);

    /**
     * Has the same query shape as articleCollection, but the response is parsed as the plain
     * BaseResult wrapper, not ObjectBaseResult.
     */
    @GET("/miniapp/articleOperating/articleLike")
    Observable<BaseResult> articleLike(@Header("Authorization") String authorization,
                                                      @Query("articleId") int articleId,
                                                      @Query("type") int type);

    //PUB出版发展 publication
    @GET("/miniapp/publication/getPublicationList")
    Observable<PublicationListEntity> getPublicationList(@Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);

    /**
     * The publication detail takes the Authorization header, while the publication list above
     * takes none.
     */
    @GET("/miniapp/publication/getPublicationById")
    Observable<PublicationEntity> getPublicationById(@Header("Authorization") String authorization,
                                           @Query("publicationId") int publicationId);

    //CLASS课程
    @GET("/miniapp/course/getCourseByPageAndTagId")
    Observable<ClassListEntity> getCourseByPageAndTagId(@Header("Authorization") String authorization,
                                                        @Query("tagId") int tagId,
                                               @Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize);

    /**
     * courseId is a primitive int, so it is always sent; for example, 42 becomes
     * getCourseById?courseId=42.
     */
    @GET("/miniapp/course/getCourseById")
    Observable<ClassEntity> getCourseById(@Header("Authorization") String authorization,
                                          @Query("courseId") int courseId);

    //ACTIVITY活动
    @GET("/miniapp/activity/getActivityPage")
    Observable<ActivityHallListEntity> getActivityPage(@Header("Authorization") String authorization,
                                                       @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    /**
     * Sends only the header, with no id or paging. The response parses into the same
     * ActivityHallEntity type as the by-id lookup below.
     */
    @GET("/miniapp/activity/getActivityLatest")
    Observable<ActivityHallEntity> getActivityLatest(@Header("Authorization") String authorization);

    /**
     * activityId is a query value, not a path segment as in the school and question lookups that
     * use placeholders.
     */
    @GET("/miniapp/activity/getActivityById")
    Observable<ActivityHallEntity> getActivityById(@Header("Authorization") String authorization,
                                           @Query("activityId") int activityId);

    /**
     * Sign-up is a GET with activityId and number as query values. Each subscription clones the
     * call and sends it again, so resubscribing or retrying repeats the sign-up.
     */
    @GET("/miniapp/activity/signUpActivity")
    Observable<ObjectBaseResult> signUpActivity(@Header("Authorization") String authorization,
                                                    @Query("activityId") int activityId,
                                                    @Query("number") int number);

    //EVALUATION评价
    @POST("/miniapp/evaluation/getEvaluationByPage")
    Observable<EvaluationListEntity> getEvaluationByPage(@Header("Authorization") String authorization,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    /**
     * Fetches one evaluation by id. The answers saved for that id are read through
     * getAnswerByEvaluationId below.
     */
    @GET("/miniapp/evaluation/getEvaluationById")
    Observable<EvaluationEntity> getEvaluationById(@Header("Authorization") String authorization,
                                                    @Query("evaluationId") int evaluationId);

    /**
     * EvaluationBody carries the guardian's answers in the request body. Each new subscription
     * posts them again.
     */
    @POST("/miniapp/evaluation/saveGuardianAnswer")
    Observable<ObjectBaseResult> saveGuardianAnswer(@Header("Authorization") String authorization,
                                                    @Body EvaluationBody evaluationBody);

    /**
     * Only reads data but is declared as a POST; its single evaluationId goes in the query string
     * and no body argument exists.
     */
    @POST("/miniapp/evaluation/getAnswerByEvaluationId")
    Observable<EvaluationDetailEntity> getAnswerByEvaluationId(@Header("Authorization") String authorization,
                                                               @Query("evaluationId") int evaluationId);
    //Global
    @POST("/miniapp/global/getModifyCode")
    Observable<BaseResult> getModifyCode(@Body CodeBody codeBody);

    //Login
    @POST("/miniapp/guardian/login")
    Observable<LoginEntity> login(@Body LoginBody loginBody);

    /**
     * Takes only the header and returns the profile as UserInfoEntity. Changes go back through
     * updateUserDetail below as a UserInfoBody.
     */
    @GET("/miniapp/guardian/getUserDetail")
    Observable<UserInfoEntity> getUserDetail(@Header("Authorization") String authorization);

    /**
     * The reply is parsed as StringBaseResult, unlike the ObjectBaseResult returned by the
     * comment, reply and question writes.
     */
    @POST("/miniapp/guardian/updateUserDetail")
    Observable<StringBaseResult> updateUserDetail(@Header("Authorization") String authorization,
                                            @Body UserInfoBody userInfoBody);
    //Subject科目*
    @GET("/miniapp/major/page")
    Observable<MajorEntity> major(@Header("Authorization") String authorization,
                                    @Query("keyword") String keyword,
                                   @Query("pageNo") int pageNo,
                                   @Query("pageSize") int pageSize);

    //Class年级*
    @GET("/miniapp/grade/page")
    Observable<GradeEntity> getGrade(@Header("Authorization") String authorization);

    //School地区School
    @GET("/miniapp/school/getChildren/{parentId}")
    Observable<AreaEntity> getChildren(@Header("Authorization") String authorization,
                                       @Path("parentId") int parentId);

    /**
     * Returns the same AreaEntity type as getChildren above, which places its parentId in the
     * path; for example, parentId 12 requests /miniapp/school/getChildren/12.
     */
    @GET("/miniapp/school/getProvince")
    Observable<AreaEntity> getProvince(@Header("Authorization") String authorization);

    /**
     * Mixes a body with query paging. The search criteria are serialized into the POST body, while
     * pageNo and pageSize go in the URL, for example ?pageNo=1&pageSize=10.
     */
    @POST("/miniapp/school/search")
    Observable<SchoolEntity> searchSchool(@Header("Authorization") String authorization,
                                          @Body SearchSchoolBody searchSchoolBody,
                                          @Query("pageNo") int pageNo,
                                          @Query("pageSize") int pageSize);

    /**
     * Parallels the school getChildren under the community path and parses into
     * CommunityAreaEntity. The int parentId is substituted into {parentId} as decimal text.
     */
    @GET("/miniapp/community/getChildren/{parentId}")
    Observable<CommunityAreaEntity> communityGetChildren(@Header("Authorization") String authorization,
                                       @Path("parentId") int parentId);

    /**
     * Community counterpart of the school getProvince call, parsed into CommunityAreaEntity.
     */
    @GET("/miniapp/community/getProvince")
    Observable<CommunityAreaEntity> communityGetProvince(@Header("Authorization") String authorization);

    /**
     * Uses the same split as searchSchool: criteria in the POST body, paging in the query string.
     */
    @POST("/miniapp/community/search")
    Observable<CommunityEntity> searchCommunity(@Header("Authorization") String authorization,
                                          @Body SearchCommunityBody searchCommunityBody,
                                          @Query("pageNo") int pageNo,
                                          @Query("pageSize") int pageSize);

    //Study学习
    @GET("/miniapp/guardian/learnPage")
    Observable<LearnProgressEntity> learnPage(@Header("Authorization") String authorization,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);

    //Study学习
    @POST("/miniapp/guardian/addLearnedChapter")
    Observable<ObjectBaseResult> addLearnedChapter(@Header("Authorization") String authorization,
                                                   @Body LearnedChapterBody learnedChapterBody);

    /**
     * Returns the plain BaseResult wrapper, with courseId as a query value. Every subscription
     * sends another join request.
     */
    @GET("/miniapp/guardian/joinCourse")
    Observable<BaseResult> joinCourse(@Header("Authorization") String authorization,
                                      @Query("courseId") int courseId);

    /**
     * 第一次登陆
     */
    @GET("/miniapp/guardian/passFirstLogin")
    Observable<StringBaseResult> passFirstLogin(@Header("Authorization") String authorization);

    /**
     * 更新绑定手机号
     */
    @POST("/miniapp/guardian/updateGuardianPhone")
    Observable<ObjectBaseResult> updateGuardianPhone(@Header("Authorization") String authorization,
                                                     @Body ChangePhoneBody changePhoneBody);

    //Mine我的
    @GET("/miniapp/record/page/{type}")
    Observable<ObjectBaseResult> browseRecords(@Header("Authorization") String authorization,
                                               @Path("type") int type,
                                               @Query("pageNo") int PageNo,
                                               @Query("pageSize") int pageSize);
    /**
     * Sends no id or paging, so the result depends only on the Authorization header.
     */
    @POST("/miniapp/articleOperating/getCollectionAndLike")
    Observable<MyInfoEntity> getCollectionAndLike(@Header("Authorization") String authorization);
    /**
     * Shares CollectionArticleEntity and the same paging parameters with getLikePage below, so one
     * parsing path can serve both lists.
     */
    @POST("/miniapp/articleOperating/getCollectionPage")
    Observable<CollectionArticleEntity> getCollectionPage(@Header("Authorization") String authorization,
                                                                           @Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);
    /**
     * Differs from getCollectionPage only in its path.
     */
    @POST("/miniapp/articleOperating/getLikePage")
    Observable<CollectionArticleEntity> getLikePage(@Header("Authorization") String authorization,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);
    /**
     * The FeedbackBean goes in the request body. A null argument fails before sending, because
     * Retrofit rejects null body values.
     */
    @POST("/miniapp/opinion/addOpinionPage")
    Observable<ObjectBaseResult> addOpinionPage(@Header("Authorization") String authorization,
                                                @Body FeedbackBean postBody
    );
    /**
     * Reads submitted feedback page by page as a GET, unlike the POST used by addOpinionPage.
     */
    @GET("/miniapp/opinion/getOpinionPage")
    Observable<FeedbackListEntity> getOpinionPage(@Header("Authorization") String authorization,
                                                  @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Posts a ReportBody as the request body. Resubscribing submits the report again.
     */
    @POST("/miniapp/tipOff/addTipOff")
    Observable<ObjectBaseResult> addTipOff(@Header("Authorization") String authorization,
                                           @Body ReportBody reportBody);

    /**
     * A header-only GET whose result is parsed into ReportTypeEntity.
     */
    @GET("/miniapp/tipOff/getTipOffType")
    Observable<ReportTypeEntity> getTipOffType(@Header("Authorization") String authorization);

    //Answer答疑
    @GET("/miniapp/question/getScroll")
    Observable<QAScrollEntity> getScroll(@Header("Authorization") String authorization,
                                         @Query("size") int size);

    /**
     * The count arrives inside the general ObjectBaseResult wrapper rather than a dedicated
     * entity, so callers extract it from that wrapper.
     */
    @GET("/miniapp/question/getQuestionCount")
    Observable<ObjectBaseResult> getQuestionCount(@Header("Authorization") String authorization);

    /**
     * A POST with no body: questionId and both paging values go in the query string.
     */
    @POST("/miniapp/reply/getGuardianReplyPage")
    Observable<AnswerEntity> getGuardianReplyPage(@Header("Authorization") String authorization,
                                                  @Query("questionId") int questionId,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize);

    /**
     * questionId fills the {questionId} segment, so 15 gives
     * /miniapp/question/getQuestionDetail/15. questionById below uses a different path but parses
     * into the same MyQAEntity.
     */
    @GET("/miniapp/question/getQuestionDetail/{questionId}")
    Observable<MyQAEntity> questionDetail(@Header("Authorization") String authorization,
                                          @Path("questionId") int questionId);

    /**
     * The ReplyBody is serialized into the request body. Each subscription posts another reply.
     */
    @POST("/miniapp/reply/reply")
    Observable<ObjectBaseResult> reply(@Header("Authorization") String authorization,
                                       @Body ReplyBody replyBody);

    /**
     * A POST that carries replyId as a query value and has no body.
     */
    @POST("/miniapp/reply/deleteReply")
    Observable<ObjectBaseResult> deleteReply(@Header("Authorization") String authorization,
                                    @Query("replyId") int replyId);

    /**
     * Retrofit binds path values by name, not by parameter order. Although professorId comes
     * first, changeProfessor(auth, 7, 3) requests /miniapp/question/changeProfessor/3/7.
     */
    @GET("/miniapp/question/changeProfessor/{questionId}/{professorId}")
    Observable<ObjectBaseResult> changeProfessor(@Header("Authorization") String authorization,
                                                 @Path("professorId") int professorId,
                                                 @Path("questionId") int questionId);

    /**
     * searchKey is a String query value. Retrofit URL-encodes it and drops the parameter entirely
     * when the key is null.
     */
    @GET("/miniapp/question/searchQuestionAndProfessor")
    Observable<QASearchEntity> searchQuestionAndProfessor(@Header("Authorization") String authorization,
                                                          @Query("searchKey") String searchKey);

    /**
     * Shares QuestionBody with modifyQuestion below; only the path differs between creating and
     * modifying.
     */
    @POST("/miniapp/question/createQuestion")
    Observable<ObjectBaseResult> createQuestion(@Header("Authorization") String authorization,
                                                @Body QuestionBody questionBody);

    /**
     * Sends the same QuestionBody type as createQuestion, but to the modify path.
     */
    @POST("/miniapp/question/modifyQuestion")
    Observable<ObjectBaseResult> modifyQuestion(@Header("Authorization") String authorization,
                                                @Body QuestionBody questionBody);

    /**
     * Lists the caller's questions page by page; no user id is sent besides the Authorization
     * header.
     */
    @GET("/miniapp/question/myQuestionPage")
    Observable<MyQAListEntity> myQuestionPage(@Header("Authorization") String authorization,
                                            @Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize);

    /**
     * Parses into the same MyQAEntity as questionDetail but calls a different path.
     */
    @GET("/miniapp/question/questionById/{questionId}")
    Observable<MyQAEntity> questionById(@Header("Authorization") String authorization,
                                        @Path("questionId") int questionId);

    /**
     * The four filters are boxed, so any left null is omitted. For example, with only majorId 3
     * set, page 1 of 10 becomes professorPage?majorId=3&pageNo=1&pageSize=10.
     */
    @GET("/miniapp/professor/professorPage")
    Observable<ExpertListEntity> professorPage(@Header("Authorization") String authorization,
                                               @Query("communityId") Integer communityId,
                                               @Query("keyword") String keyword,
                                               @Query("majorId") Integer majorId,
                                               @Query("schoolId") Integer schoolId,
                                               @Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize);

    /**
     * professorId fills the path segment; for example, 9 gives /miniapp/professor/detail/9.
     */
    @GET("/miniapp/professor/detail/{professorId}")
    Observable<ExpertEntity> professorDetail(@Header("Authorization") String authorization,
                                             @Path("professorId") int professorId);

    @Multipart
    @POST("/miniapp/minio/uploadFile")
    Observable<ObjectBaseResult> uploadFile(@Header("Authorization") String authorization,
                                            @Part MultipartBody.Part file);
}

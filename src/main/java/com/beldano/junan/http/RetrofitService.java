/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes to its backend:
 * accounts, addresses, activities, point-goods bills, articles and comments, tests and
 * competitions, personal-centre lists, cert sign-up and payment, and rankings. Each method pairs
 * an HTTP verb and a path with typed parameters, and returns an RxJava Single that emits one
 * decoded response or an error. All calls but getShopService and getRegisterUnit take a header map
 * from the caller, so any token or client headers travel through that argument. The interface
 * keeps no state, and any order between calls is left to its callers.
 */
package com.beldano.junan.http;

import com.beldano.junan.bean.ActionApplyBean;
import com.beldano.junan.bean.AddressDto;
import com.beldano.junan.bean.ArticleCommentBean;
import com.beldano.junan.bean.ArticleListDataBean;
import com.beldano.junan.bean.ArticleTestQuestionBean;
import com.beldano.junan.bean.ArticleTestWrongBean;
import com.beldano.junan.bean.ArticleTypeBean;
import com.beldano.junan.bean.ArtilcleDetailBean;
import com.beldano.junan.bean.ArtileTestResultBean;
import com.beldano.junan.bean.BgBean;
import com.beldano.junan.bean.BillRangeBean;
import com.beldano.junan.bean.BmBean;
import com.beldano.junan.bean.DetailDto;
import com.beldano.junan.bean.ExamPaperBean;
import com.beldano.junan.bean.ExamQuestionBean;
import com.beldano.junan.bean.ExamRecordBean;
import com.beldano.junan.bean.HistoryDataBean;
import com.beldano.junan.bean.HistoryResultBean;
import com.beldano.junan.bean.HomeAccidentDataBean;
import com.beldano.junan.bean.HomeRecommendBean;
import com.beldano.junan.bean.IntegralBean;
import com.beldano.junan.bean.IntegralGoodsBean;
import com.beldano.junan.bean.IntegralOrderBean;
import com.beldano.junan.bean.IntegralRecordBean;
import com.beldano.junan.bean.KnowledgeContestBean;
import com.beldano.junan.bean.LearnInfoRecordBean;
import com.beldano.junan.bean.LearnRecordBean;
import com.beldano.junan.bean.MessageCenterBean;
import com.beldano.junan.bean.MessageDetailBean;
import com.beldano.junan.bean.MyCommentDataBean;
import com.beldano.junan.bean.MyVolunteerActionBean;
import com.beldano.junan.bean.NoticeBean;
import com.beldano.junan.bean.RechargeDto;
import com.beldano.junan.bean.ReplyCommentData;
import com.beldano.junan.bean.RuleBean;
import com.beldano.junan.bean.SingInBean;
import com.beldano.junan.bean.ThreeDataBean;
import com.beldano.junan.bean.ThreeLevel;
import com.beldano.junan.bean.TokenBean;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.bean.UserIntegralRankBean;
import com.beldano.junan.bean.UserRegisterInfoBean;
import com.beldano.junan.bean.UserSigninInfoBean;
import com.beldano.junan.bean.VolunteerActionBean;
import com.beldano.junan.bean.VolunteerActionDetailBean;
import com.beldano.junan.bean.WEIXINREQ;
import com.beldano.junan.http.request.JobBean;
import com.beldano.junan.http.request.UserRegisterInfo;
import com.beldano.junan.http.response.HttpResult;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations, and a path with no leading
 * slash is resolved against the base URL's path. A returned Single is cold: the request is sent
 * only when it is subscribed, so building one without subscribing sends nothing.
 */
public interface RetrofitService {

    /**
     * The body is a ready-made RequestBody, so the caller chooses both the JSON text and its media
     * type and Retrofit sends the bytes unchanged. The reply is decoded straight into
     * UserInfoBean, not wrapped in HttpResult as the two pay/union calls are.
     */
    @POST("app-business/v1.0/user/login")
    Single<UserInfoBean> login(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @POST("app-business/v1.0/user/register")
    Single<UserInfoBean> register(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * The Object result has no declared shape, so callers can rely only on success or error from
     * the Single.
     */
    @POST("app-business/v1.0/user/resetPasswd")
    Single<Object> resetPassword(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @POST("app-business/v1.0/user/sendMsg")
    Single<Object> getSmsCode(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @GET("app-business/v1.0/personalCenter/protocol")
    Single<DetailDto> getShopService();

    @GET("app-business/v1.0/address/{id}")
    Single<Object> getAddressDetail(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @POST("app-business/v1.0/address")
    Single<Object> addAddress(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * No paging parameters are sent, so the whole list arrives in one response.
     */
    @GET("app-business/v1.0/address")
    Single<List<AddressDto>> getAddressList(@HeaderMap Map<String, String> headers);

    /**
     * PUT goes to the collection path with no id in the URL, so the address to change can only be
     * named inside the JSON body, unlike get and delete which carry it in the path.
     */
    @PUT("app-business/v1.0/address")
    Single<Object> updateAddress(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @DELETE("app-business/v1.0/address/{id}")
    Single<Object> deletedAddress(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @POST("app-business/v1.0/activities/saveRegistion")
    Single<ActionApplyBean> actionApply(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * Cancelling is a PUT with a JSON body rather than a DELETE by id, so the registration to
     * cancel is named in the body.
     */
    @PUT("app-business/v1.0/activities/cancalRegistion")
    Single<Object> actionCancelApply(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @POST("app-business/v1.0/activities")
    Single<SingInBean> actionSingin(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * Paging and filter values go in the JSON body here and in getActionData, not in the query
     * string.
     */
    @POST("app-business/v1.0/activities/myActivtyPage")
    Single<MyVolunteerActionBean> getMyActionData(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @GET("app-business/v1.0/bill/goods")
    Single<IntegralGoodsBean> billGoods(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queryMap);

    /**
     * Goods detail, bill detail, usable balance and commit all decode into IntegralBean, so one
     * bean covers these four replies.
     */
    @GET("app-business/v1.0/bill/goods/{id}")
    Single<IntegralBean> billGoodsDetail(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("app-business/v1.0/bill/{id}")
    Single<IntegralBean> billDetail(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("app-business/v1.0/bill/range")
    Single<List<BillRangeBean>> billRange(@HeaderMap Map<String, String> headers);

    @GET("app-business/v1.0/bill/usable")
    Single<IntegralBean> billUsable(@HeaderMap Map<String, String> headers);

    @POST("app-business/v1.0/bill/commit")
    Single<IntegralBean> billCommit(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * Finishing is a GET with the id in the path, so no body is sent and the id alone selects the
     * bill.
     */
    @GET("app-business/v1.0/bill/finish/{id}")
    Single<Object> billFinish(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("app-business/v1.0/bill")
    Single<IntegralOrderBean> billList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queryMap);

    /**
     * Activity reports reuse the article list and detail beans, as do the cert calls further down.
     */
    @GET("app-business/v1.0/activitiesReport")
    Single<ArticleListDataBean> activitiesReport(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queryMap);

    @GET("app-business/v1.0/activitiesReport/{id}")
    Single<ArtilcleDetailBean> activitiesReportDetail(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("app-business/v1.0/activities/bg")
    Single<BgBean> getActivityBg(@HeaderMap Map<String, String> headers);

    @POST("app-business/v1.0/activities/page")
    Single<VolunteerActionBean> getActionData(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @GET("app-business/v1.0/activities/activities/{id}")
    Single<VolunteerActionDetailBean> getActionDetail(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("app-business/v1.0/address/getProvice")
    Single<List<String>> getProvice(@HeaderMap Map<String, String> headers);

    @GET("app-business/v1.0/address/getCity")
    Single<List<String>> getCity(@HeaderMap Map<String, String> headers, @Query("province") String province);

    @GET("app-business/v1.0/address/getArea")
    Single<List<String>> getArea(@HeaderMap Map<String, String> headers, @Query("city") String city);

    /**
     * Unlike billGoods, this map is typed String to String, so numeric values must be turned into
     * text by the caller.
     */
    @GET("app-business/v1.0/homepage/accident")
    Single<HomeAccidentDataBean> getHomeAccidentData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/homepage/recommend")
    Single<HomeRecommendBean> getHomeRecommendData(@HeaderMap Map<String, String> headers);

    @GET("app-business/v1.0/article/list")
    Single<ArticleListDataBean> getArticleListData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/article/{id}")
    Single<ArtilcleDetailBean> getArticleDetailData(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("app-business/v1.0/article/commontList")
    Single<ArticleCommentBean> getArticleCommontListData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/favorite")
    Single<MyCommentDataBean> getMyCollectListData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @POST("app-business/v1.0/article/comment")
    Single<Object> articleComment(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @DELETE("app-business/v1.0/article/comment/{id}")
    Single<Object> articleDeleteComment(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * Each like and favourite action is a POST with a JSON body to add and a DELETE with an id in
     * the path to remove, and each add and remove pair shares one base path.
     */
    @POST("app-business/v1.0/article/commentThumsUp")
    Single<Object> commentThumsUp(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @DELETE("app-business/v1.0/article/commentThumsUp/{id}")
    Single<Object> deteleCommentThumsUp(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @POST("app-business/v1.0/article/thumpsUp")
    Single<Object> articleThumpsUp(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @DELETE("app-business/v1.0/article/thumpsUp/{id}")
    Single<Object> articleCancelThumpsUp(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @POST("app-business/v1.0/favorite")
    Single<Object> articleCollect(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @DELETE("app-business/v1.0/favorite/{id}")
    Single<Object> articleDeleteCollect(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("app-business/v1.0/test/last")
    Single<ExamRecordBean> getLastExamRecord(@HeaderMap Map<String, String> headers);

    @GET("app-business/v1.0/competition")
    Single<KnowledgeContestBean> getKnowledgeContestList(@HeaderMap Map<String, String> headers);

    /**
     * Shares KnowledgeContestBean with getKnowledgeContestList; only this call sends query
     * parameters.
     */
    @GET("app-business/v1.0/competition/practice")
    Single<KnowledgeContestBean> getKnowledgePracticeList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/artileQuestion/wrong")
    Single<ArticleTestWrongBean> getArtileWrongQuestion(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/artileQuestion")
    Single<ArticleTestQuestionBean> getArtileQuestion(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Commits for article questions, online exams and competitions all decode into
     * ArtileTestResultBean, and their papers all decode into ArticleTestQuestionBean.
     */
    @POST("app-business/v1.0/artileQuestion/commit")
    Single<ArtileTestResultBean> commitArtileQuestion(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @GET("app-business/v1.0/personalCenter/history")
    Single<HistoryDataBean> getMyHistoryData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/personalCenter/commentlist")
    Single<MyCommentDataBean> getMyCommentListData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/test")
    Single<ExamPaperBean> getExamPaperList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/competition/{id}")
    Single<ArticleTestQuestionBean> getKnowledgeContestPaper(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * Returns a bare list of ExamQuestionBean rather than a page bean, so no paging applies.
     */
    @GET("app-business/v1.0/test/wrong/{id}")
    Single<List<ExamQuestionBean>> getWrongQuestionRecord(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("app-business/v1.0/test/{id}")
    Single<ArticleTestQuestionBean> getExamPaper(@HeaderMap Map<String, String> headers, @Path("id") String id);


    @POST("app-business/v1.0/test/commit")
    Single<ArtileTestResultBean> commitOnlineExam(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @POST("app-business/v1.0/competition/commit")
    Single<ArtileTestResultBean> commitKnowledgeContest(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * Sends exactly the same DELETE as articleDeleteCollect, so either method removes a favourite
     * by the same id.
     */
    @DELETE("app-business/v1.0/favorite/{id}")
    Single<Object> deleteArticleCollect(@HeaderMap Map<String, String> headers, @Path("id") String id);

    //删除历史记录
    @DELETE("app-business/v1.0/personalCenter/delHistory/{id}")
    Single<Object> deleteHistoryData(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * A POST with neither body nor parameters: Retrofit sends an empty body, so the user can only
     * be identified by the headers. getSigninInfo below works the same way.
     */
    @POST("app-business/v1.0/userInfo/userSignIn")
    Single<UserSigninInfoBean> userSignIn(@HeaderMap Map<String, String> headers);

    @POST("app-business/v1.0/userInfo/userSignInInfo")
    Single<UserSigninInfoBean> getSigninInfo(@HeaderMap Map<String, String> headers);

    @GET("app-business/v1.0/article/rule")
    Single<NoticeBean> getNoticeRule(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * The reply is a bare list of types, filtered only by what the caller puts in the query map.
     */
    @GET("app-business/v1.0/article/type")
    Single<List<ArticleTypeBean>> getArticleType(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @POST("app-business/v1.0/user/updateUser")
    Single<UserInfoBean> updateUserInfo(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @POST("app-business/v1.0/user/updatePasswd")
    Single<UserInfoBean> updatePasswd(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL. The int is written as decimal text, for example type=2 gives
     * "?type=2", and no headers are passed.
     */
    @GET("/app-business/v1.0/dept/getUnit")
    Single<List<UserRegisterInfo>> getRegisterUnit(@Query("type") int type);

    @GET("app-business/v1.0/user/getJobs")
    Single<JobBean> getJobs(@HeaderMap Map<String, String> headers);

    /**
     * Paged lookups are sent as a JSON body, so the paging keys live in the caller's JSON rather
     * than in the URL.
     */
    @POST("app-business/v1.0/dept/getPage")
    Single<UserRegisterInfoBean> getRegisterinfo(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);


    /**
     * Point-transaction history is paged through the JSON body, like the activity lists.
     */
    @POST("app-business/v1.0/userInfo/getTransactionDataPage")
    Single<IntegralRecordBean> getIntegralRecordData(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @GET("app-business/v1.0/personalCenter/thumbsUpList")
    Single<MyCommentDataBean> getMyThumbsUpListData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/personalCenter/rule")
    Single<RuleBean> getRule(@HeaderMap Map<String, String> headers);

    @GET("app-business/v1.0/cert/signUpRr")
    Single<ArticleListDataBean> getMineBmData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/cert/signUpRr/{id}")
    Single<ArtilcleDetailBean> getMineBmDetailData(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("app-business/v1.0/cert/list")
    Single<ArticleListDataBean> getBmData(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * The form endpoint returns a list of ArtilcleDetailBean, while the other cert detail calls
     * return a single one.
     */
    @GET("app-business/v1.0/cert/form/{id}")
    Single<List<ArtilcleDetailBean>> getBmDetailData(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app-business/v1.0/cert/signUp")
    Single<Object> putBmInfo(@HeaderMap Map<String, String> headers, @Body BmBean bmDto);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app-business/v1.0/cert/pay")
    Single<Object> putBmInfos(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> bmDto);

    /**
     * Same request as putBmInfo; only the result type differs, so the reply is decoded into
     * RechargeDto. putBmInfoWx does the same with WEIXINREQ.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app-business/v1.0/cert/signUp")
    Single<RechargeDto> putBmInfoZfb(@HeaderMap Map<String, String> headers, @Body BmBean bmDto);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app-business/v1.0/cert/pay")
    Single<RechargeDto> putBmInfoZfbs(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> bmDto);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app-business/v1.0/cert/signUp")
    Single<WEIXINREQ> putBmInfoWx(@HeaderMap Map<String, String> headers, @Body BmBean bmDto);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app-business/v1.0/cert/pay")
    Single<WEIXINREQ> putBmInfoWxs(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> bmDto);

    /**
     * The path sits outside the app-business prefix, and this call and submitZfbOrder are the only
     * ones whose reply is wrapped in HttpResult, so their callers must take the payload out of the
     * wrapper.
     */
    @POST("api/pay/union")
    Single<HttpResult<WEIXINREQ>> payUnion(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params);

    /**
     * A GET under the app-business prefix whose payload is a plain String inside HttpResult.
     */
    @GET("app-business/v1.0/pay/union")
    Single<HttpResult<String>> submitZfbOrder(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/cert/isSignUp/{id}")
    Single<ArtilcleDetailBean> isSignUp(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * Decodes into LearnInfoRecordBean, the same bean getReadTimeInfo uses.
     */
    @GET("app-business/v1.0/cert/bankInfo")
    Single<LearnInfoRecordBean> getBankInfo(@HeaderMap Map<String, String> headers);

    @GET("app-business/v1.0/user/common/qiniu_token")
    Single<TokenBean> getQiNiuToken(@HeaderMap Map<String, String> headers);

    /**
     * Saves the ID card number, the position and the street, community and unit.
     */
    @POST("app-business/v1.0/user/updateIDcard")
    Single<UserInfoBean> updateIDcard(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * The cert image reply reuses VolunteerActionDetailBean rather than a bean of its own.
     */
    @GET("app-business/v1.0/test/certImg/{id}")
    Single<VolunteerActionDetailBean> getCertImg(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("app-business/v1.0/personalCenter/msgList")
    Single<List<MessageCenterBean>> getMsgList(@HeaderMap Map<String, String> headers);

    /**
     * Narrows the messages by whatever the caller puts in the query map; getMsgList returns them
     * all with no parameters.
     */
    @GET("app-business/v1.0/personalCenter/typeMsg")
    Single<MessageDetailBean> getMsgListByType(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/personalCenter/getTotalReadTime")
    Single<LearnInfoRecordBean> getReadTimeInfo(@HeaderMap Map<String, String> headers);

    @GET("app-business/v1.0/personalCenter/getReadTimeList")
    Single<LearnRecordBean> getReadTimeList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Test history and the personal exam list share HistoryResultBean, so both screens can decode
     * with the same type.
     */
    @GET("app-business/v1.0/test/history")
    Single<HistoryResultBean> getHistoryResult(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    @GET("app-business/v1.0/personalCenter/examRr")
    Single<HistoryResultBean> getExamRr(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * Posting a reply returns a list of ReplyCommentData rather than an empty success.
     */
    @POST("app-business/v1.0/article/replyCommont")
    Single<List<ReplyCommentData>> replyComment(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * The service phone and the about-us text both decode into UserInfoBean.
     */
    @GET("app-business/v1.0/personalCenter/serviceTel")
    Single<UserInfoBean> getAppPhone(@HeaderMap Map<String, String> headers);

    @GET("app-business/v1.0/personalCenter/aboutUs")
    Single<UserInfoBean> getAppInfo(@HeaderMap Map<String, String> headers);

    @POST("app-business/v1.0/userInfo/addAdvice")
    Single<Object> feedback(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * The four ranking calls take the same kind of JSON body and return UserIntegralRankBean; only
     * the path sets the scope of the ranking.
     */
    @POST("app-business/v1.0/userInfo/companyRank")
    Single<UserIntegralRankBean> getCompanyRank(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @POST("app-business/v1.0/userInfo/streetRank")
    Single<UserIntegralRankBean> getStreetRank(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @POST("app-business/v1.0/userInfo/communityRank")
    Single<UserIntegralRankBean> getCommunityRank(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @POST("app-business/v1.0/userInfo/userRank")
    Single<UserIntegralRankBean> getUserRank(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    /**
     * The trailing slash is kept in the request URL, and with no body Retrofit sends this POST
     * empty.
     */
    @POST("app-business/v1.0/user/getUserInfo/")
    Single<UserInfoBean> getUserInfo(@HeaderMap Map<String, String> headers);

    /**
     * Removal is requested with GET, not DELETE, so the id in the path alone selects the thumbs-up
     * record.
     */
    @GET("app-business/v1.0/personalCenter/deleteThumbsUp/{id}")
    Single<Object> deleteThumpsUpRecords(@HeaderMap Map<String, String> headers, @Path("id") String id);

    /**
     * Carries its values only as query parameters, and its Object result gives callers nothing
     * beyond success or error.
     */
    @GET("app-business/v1.0/homepage/recordRunAppTime")
    Single<Object> recordRunAppTime(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * The ThreeLevel object is serialised as the JSON body under the static JSON headers, and
     * getThreeLevelRr reads records back from the same path by GET.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app-business/v1.0/threeLevelRr")
    Single<Object> threeLevelRr(@HeaderMap Map<String, String> headers, @Body ThreeLevel jsonBody);

    @GET("app-business/v1.0/threeLevelRr")
    Single<ThreeDataBean> getThreeLevelRr(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * The login, register and relation calls all take raw JSON RequestBody values and decode into
     * UserInfoBean, like the password-based login above.
     */
    @POST("app-business/v1.0/user/wx/wxlogin")
    Single<UserInfoBean> wxLogin(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @POST("app-business/v1.0/user/wxRegister")
    Single<UserInfoBean> wxRegister(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

    @POST("app-business/v1.0/user/wx/relevanceWX")
    Single<UserInfoBean> wxRelation(@HeaderMap Map<String, String> headers, @Body RequestBody jsonBody);

}

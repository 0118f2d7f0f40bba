/*
 * Routes every backend call of the app through one shared instance. Each public method picks a
 * header builder and builds the request arguments. It then gets a Single from the Retrofit
 * service, maps it through HttpResultOtheData and hands it to subscribe, which runs the call on
 * the io scheduler and delivers the result to the caller's DefaultSingleObserver on the Android
 * main thread. The headers carry a millisecond timestamp and an MD5 sign of the request
 * parameters, that timestamp and a fixed token string, sorted by key and URL-encoded; most
 * builders also attach the stored appUserKey. Public methods return nothing, so callers see
 * results only through the observer they pass in.
 */
package com.beldano.junan.http.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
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
import com.beldano.junan.common.utils.LogUtil;
import com.beldano.junan.common.utils.MD5Utils;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.RetrofitHelper;
import com.beldano.junan.http.RetrofitService;
import com.beldano.junan.http.request.BaseRequestModel;
import com.beldano.junan.http.request.JobBean;
import com.beldano.junan.http.request.UserRegisterInfo;
import com.beldano.junan.http.response.HttpResult;
import com.beldano.junan.http.response.HttpResultMapper.HttpResultOtheData;
import com.beldano.junan.utils.ShareUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.QueryMap;

public class DataManager {

    /**
     * Used only to tag the JSON body that getRequestBody logs before each body is sent.
     */
    private static final String TAG = "DataManager";
    /**
     * The gson instance of this helper serializes request models both for signing and for JSON
     * bodies, so the signed keys and the sent keys come from the same serializer.
     */
    public RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
    /**
     * Obtained once, when INSTANCE is constructed; every request below goes through this one
     * service object.
     */
    private RetrofitService retrofitService = retrofitHelper.getServer();
    /**
     * Built during class initialization, which runs the instance field initializers above inside
     * its constructor; getInstance always returns this object, so all callers share one service.
     */
    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the network work run on an io thread and the observer callbacks run on the Android
     * main thread. The Disposable returned is the observer object itself; the public methods here
     * discard it, so a caller that needs to cancel must dispose the observer it passed in.
     */
    private <T> Disposable subscribe(Single<T> single,DefaultSingleObserver<T> subscriber) {
        // The logged id is that of the thread calling subscribe, not of the io thread that later
        // runs the request.
        LogUtil.i("-- RXLOG-Thread: subscribe()", Long.toString(Thread.currentThread().getId()));
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        return subscriber;
    }

    /**
     * Signs a flat string map by copying every entry, adding timestamp and token, sorting by key
     * and MD5-hashing the joined string. Example: params {size=10, page=1} at time 1234 give
     * page=1&size=10&timestamp=1234&token=... before hashing. Each value must be non-null, since
     * getStrFromMap calls toString on it. The timestamp and sign headers are always set;
     * appUserKey only when a non-empty key is stored.
     */
    public Map<String, String> getHeaders(Map<String, String> params) {
        Map<String, String> headers = new HashMap<>();
        // One clock reading feeds both the signed string and the timestamp header, so the server
        // can rebuild the exact string; two readings could differ by a millisecond and break the
        // match.
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<String, Object>();
        // Copying into a new map leaves the caller's map untouched, so callers can still send it
        // as request parameters without the added timestamp and token entries.
        for (String key : params.keySet()) {
            map.put(key, params.get(key));
        }
        // A caller key named timestamp or token is overwritten here, so params cannot supply their
        // own values for those two names.
        map.put("timestamp", "" + timeStamp);
        map.put("token", "SIGN_TOKEN_PLACEHOLDER");
        // TreeMap orders keys by String.compareTo, which is case-sensitive: pageNo sorts before
        // pageSize, and any uppercase key such as Name sorts before a lowercase one such as age.
        TreeMap<String, Object> treeMap = new TreeMap<>(map);
        String newUrl = getStrFromMap(treeMap);
        String sign = MD5Utils.getMD5Str(newUrl);
        LogUtil.e("tea", "加密后：" + sign);
        headers.put("timestamp", "" + timeStamp);
        headers.put("sign", sign);
        // The stored key is read once for the check and once for the value. An empty value, as
        // when no key has been saved, leaves the header out entirely.
        if (!TextUtils.isEmpty(getAppUserKey())) {
            headers.put("appUserKey", getAppUserKey());
        }
        return headers;
    }

    //不附带appUserKey的头
    private Map<String, String> getHeadersWithoutAppkey(Map<String, String> params) {
        Map<String, String> headers = new HashMap<>();
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<String, Object>();
        for (String key : params.keySet()) {
            map.put(key, params.get(key));
        }
        map.put("timestamp", "" + timeStamp);
        map.put("token", "SIGN_TOKEN_PLACEHOLDER");
        TreeMap<String, Object> treeMap = new TreeMap<>(map);
        String newUrl = getStrFromMap(treeMap);
        String sign = MD5Utils.getMD5Str(newUrl);
        LogUtil.e("tea", "加密后：" + sign);
        headers.put("timestamp", "" + timeStamp);
        headers.put("sign", sign);
        return headers;
    }

    /**
     * Signs a request model by serializing it with gson and parsing that JSON back into a map with
     * fastjson, so the signed keys are the JSON field names gson writes. Any field gson leaves out
     * is neither signed nor sent. A nested object comes back as a JSON object whose toString text
     * is what gets URL-encoded. getRequestBody serializes the model a second time, so the body
     * matches the sign only while the model stays unchanged between the two calls.
     */
    private Map<String, String> getHeaders(BaseRequestModel paramMap) {
        Map<String, String> headers = new HashMap<>();
        long timeStamp = System.currentTimeMillis();
        // The cast holds only when the model serializes to a JSON object, which every
        // BaseRequestModel passed here is expected to do.
        Map<String, Object> map = (Map<String, Object>) JSON.parse(retrofitHelper.gson.toJson(paramMap));
        map.put("timestamp", "" + timeStamp);
        map.put("token", "SIGN_TOKEN_PLACEHOLDER");
        TreeMap<String, Object> treeMap = new TreeMap<>(map);
        String newUrl = getStrFromMap(treeMap);
        String sign = MD5Utils.getMD5Str(newUrl);
        LogUtil.e("tea", "加密后：" + sign);
        headers.put("timestamp", "" + timeStamp);
        headers.put("sign", sign);
        if (!TextUtils.isEmpty(getAppUserKey())) {
            headers.put("appUserKey", getAppUserKey());
        }
        return headers;
    }

    /**
     * Serves requests whose values are not in a signable map, such as path ids, beans or
     * Object-valued maps. The hashed string is only timestamp=...&token=..., so those request
     * values are outside the sign.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("timestamp", "" + timeStamp);
        map.put("token", "SIGN_TOKEN_PLACEHOLDER");
        TreeMap<String, Object> treeMap = new TreeMap<>(map);
        String newUrl = getStrFromMap(treeMap);
        String sign = MD5Utils.getMD5Str(newUrl);
        LogUtil.e("tea", "加密后：" + sign);
        headers.put("timestamp", "" + timeStamp);
        headers.put("sign", sign);
        if (!TextUtils.isEmpty(getAppUserKey())) {
            headers.put("appUserKey", getAppUserKey());
        }
        return headers;
    }

    /**
     * No header map is built or passed for this call, unlike the other requests here, so it
     * carries neither timestamp, sign nor appUserKey.
     */
    public void getShopService(DefaultSingleObserver<DetailDto> subscriber){
        subscribe(retrofitService.getShopService()
                .map(new HttpResultOtheData<DetailDto>(null)),subscriber);
    }

    //登录时使用的头，不附带appkey
    private Map<String, String> getHeadersWithoutUserKey(BaseRequestModel paramMap) {
        Map<String, String> headers = new HashMap<>();
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> map = (Map<String, Object>) JSON.parse(retrofitHelper.gson.toJson(paramMap));
        map.put("timestamp", "" + timeStamp);
        map.put("token", "SIGN_TOKEN_PLACEHOLDER");
        TreeMap<String, Object> treeMap = new TreeMap<>(map);
        String newUrl = getStrFromMap(treeMap);
        String sign = MD5Utils.getMD5Str(newUrl);
        LogUtil.e("tea", "加密后：" + sign);
        headers.put("timestamp", "" + timeStamp);
        headers.put("sign", sign);
        return headers;
    }

    /**
     * Read from ShareUtil on every call rather than cached, so a key saved at any point applies to
     * the next header map built. The empty-string default is what the header builders treat as no
     * key.
     */
    private String getAppUserKey() {
        return ShareUtil.getInstance().getString("app_user_key", "");
    }

    /**
     * Joins the sorted entries as key=value pairs separated by ampersands, URL-encoding only the
     * values as UTF-8; a space becomes a plus, so name "a b" gives name=a+b. The trailing
     * ampersand is then cut off. Every caller adds timestamp and token first, so the map is never
     * empty and the substring always has at least one character to remove.
     */
    private String getStrFromMap(TreeMap<String, Object> map) {
        StringBuffer value_buf = new StringBuffer();
        for (String key : map.keySet()) {
            Object value = map.get(key);
            String codeUrl = "";
            try {
                // UTF-8 is a charset every Java platform must support, so this exception does not
                // arise in practice and codeUrl holds the encoded value.
                codeUrl = URLEncoder.encode(value.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            value_buf.append(key).append("=").append(codeUrl).append("&");
        }
        String value_str = value_buf.toString();
        return value_str.substring(0, value_str.length() - 1);
    }


    /**
     * Wraps the gson JSON of the model as a UTF-8 JSON body. This is the same serializer output
     * that getHeaders(BaseRequestModel) and getHeadersWithoutUserKey parse for the sign, so the
     * sign covers exactly the body fields.
     */
    private RequestBody getRequestBody(BaseRequestModel paramMap) {
        LogUtil.i(TAG,retrofitHelper.gson.toJson(paramMap));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), retrofitHelper.gson.toJson(paramMap));
    }

    /**
     * 个人注册获取企业信息
     * getHeadersWithoutUserKey(paramMap)
     */
    public void getRegisterinfo(DefaultSingleObserver<UserRegisterInfoBean> subscriber, BaseRequestModel paramMap) {
        // The model is both signed, without appUserKey, and sent as the JSON body; the mapped
        // result reaches the observer as UserRegisterInfoBean.
        subscribe(retrofitService.getRegisterinfo(getHeadersWithoutUserKey(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserRegisterInfoBean>(null)), subscriber);
    }

    /**
     * 银联支付
     */
    public void payUnion(DefaultSingleObserver<HttpResult<WEIXINREQ>> subscriber, Map<String, Object> map) {
        // The map is passed to the service as given, while the headers come from getHeaders(), so
        // none of its entries are in the sign. The observer is typed for the HttpResult wrapper
        // itself rather than a bare WEIXINREQ.
        subscribe(retrofitService.payUnion(
                getHeaders(), map)
                .map(new HttpResultOtheData<HttpResult<WEIXINREQ>>(null)), subscriber);
    }

    /**
     * 注册单位
     */
    public void getRegisterUnit(DefaultSingleObserver<List<UserRegisterInfo>> subscriber) {
        // Passes the literal 2 to the service and builds no header map for this request.
        subscribe(retrofitService.getRegisterUnit(2).map(new HttpResultOtheData<List<UserRegisterInfo>>(null)), subscriber);
    }

    /**
     * 获取验证码
     * getHeadersWithoutUserKey(paramMap)
     */
    public void getSmsCode(DefaultSingleObserver<Object> subscriber, BaseRequestModel paramMap) {
        // Signed without appUserKey, like the other account-entry calls, with the model sent as
        // the JSON body.
        subscribe(retrofitService.getSmsCode(getHeadersWithoutUserKey(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 注册
     * getHeadersWithoutUserKey(paramMap)
     */
    public void register(DefaultSingleObserver<UserInfoBean> subscriber, BaseRequestModel paramMap) {
        // Registration uses the same no-key signing, so the request has no appUserKey header even
        // if one is still stored.
        subscribe(retrofitService.register(getHeadersWithoutUserKey(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * 支付宝下单
     */
    public void submitZfbOrder(DefaultSingleObserver<HttpResult<String>> subscriber, Map<String, String> paramMap) {
        // The sign covers the same map that is sent, so every order parameter is hashed. The
        // observer receives the HttpResult wrapper with a String payload.
        subscribe(retrofitService.submitZfbOrder(getHeaders(paramMap), paramMap)
                .map(new HttpResultOtheData<HttpResult<String>>(null)), subscriber);
    }

    /**
     * 登录
     * getHeadersWithoutUserKey(paramMap)
     */
    public void login(DefaultSingleObserver<UserInfoBean> subscriber, BaseRequestModel paramMap) {
        // Signed without appUserKey, so a key stored from an earlier session does not go out with
        // the login request.
        subscribe(retrofitService.login(getHeadersWithoutUserKey(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(DefaultSingleObserver<UserInfoBean> subscriber) {
        // Takes no parameters, so the sign covers only timestamp and token, and appUserKey
        // identifies the user when it is stored.
        subscribe(retrofitService.getUserInfo(getHeaders())
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * app开启后请求接口获取个人信息
     */
    public void getAppInfo(DefaultSingleObserver<UserInfoBean> subscriber) {
        // Same header shape as getUserInfo and the same UserInfoBean result type, reached through
        // a different service method.
        subscribe(retrofitService.getAppInfo(getHeaders())
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * app获取客服电话
     */
    public void getAppPhone(DefaultSingleObserver<UserInfoBean> subscriber) {
        // The service phone number is delivered as a UserInfoBean, the same type the user info
        // calls map into.
        subscribe(retrofitService.getAppPhone(getHeaders())
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * Password reset signs without appUserKey, like login, and sends the model as the JSON body.
     */
    public void resetPassword(DefaultSingleObserver<Object> subscriber, BaseRequestModel paramMap) {
        subscribe(retrofitService.resetPassword(getHeadersWithoutUserKey(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 更新个人信息
     */
    public void updateUserInfo(DefaultSingleObserver<UserInfoBean> subscriber, BaseRequestModel paramMap) {
        // Unlike the account-entry calls, this update signs with getHeaders(BaseRequestModel), so
        // the stored appUserKey goes along with the signed body.
        subscribe(retrofitService.updateUserInfo(getHeaders(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * 修改密码
     */
    public void updatePasswd(DefaultSingleObserver<UserInfoBean> subscriber, BaseRequestModel paramMap) {
        // Same pattern as updateUserInfo: the model is signed, sent as the JSON body, and the
        // result is mapped to UserInfoBean.
        subscribe(retrofitService.updatePasswd(getHeaders(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * 身份证同步
     */
    public void updateIDcard(DefaultSingleObserver<UserInfoBean> subscriber, BaseRequestModel paramMap) {
        // Both updateIDcard overloads reach the same service method; this one takes a model, and
        // the string-map overload below signs a map instead.
        subscribe(retrofitService.updateIDcard(getHeaders(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * 实名认证：姓名、身份证号和证件照片，与身份证同步同一接口
     */
    public void updateIDcard(DefaultSingleObserver<UserInfoBean> subscriber, Map<String, String> paramMap) {
        // Signs the string map and sends that same map, serialized by gson, as the JSON body, so
        // the sign and the body carry the same entries without needing a BaseRequestModel.
        subscribe(retrofitService.updateIDcard(getHeaders(paramMap), RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                retrofitHelper.gson.toJson(paramMap))).map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * 获取职务列表
     */
    public void getJobs(DefaultSingleObserver<JobBean> subscriber) {
        // Parameterless lookup signed over timestamp and token only; the list arrives wrapped in a
        // JobBean.
        subscribe(retrofitService.getJobs(getHeaders())
                .map(new HttpResultOtheData<JobBean>(null)), subscriber);
    }

    /**
     * 获取七牛团token
     */
    public void getQiNiuToken(DefaultSingleObserver<TokenBean> subscriber) {
        // Parameterless call; the token for the upload service arrives as a TokenBean.
        subscribe(retrofitService.getQiNiuToken(getHeaders())
                .map(new HttpResultOtheData<TokenBean>(null)), subscriber);
    }

    /**
     * 获取个人消息列表
     */
    public void getMsgList(DefaultSingleObserver<List<MessageCenterBean>> subscriber) {
        // Parameterless list call that maps into a list of MessageCenterBean.
        subscribe(retrofitService.getMsgList(getHeaders())
                .map(new HttpResultOtheData<List<MessageCenterBean>>(null)), subscriber);
    }

    /**
     * 获取个人消息列表数据
     */
    public void getMsgListByType(DefaultSingleObserver<MessageDetailBean> subscriber, Map<String,String>paramMap) {
        // Map-taking calls like this sign the map and pass the very same map to the service, so
        // every entry sent is also in the hash.
        subscribe(retrofitService.getMsgListByType(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<MessageDetailBean>(null)), subscriber);
    }

    /**
     * 获取首页推荐数据
     */
    public void getHomeRecommendData(DefaultSingleObserver<HomeRecommendBean> subscriber) {
        // Parameterless call signed over timestamp and token only.
        subscribe(retrofitService.getHomeRecommendData(getHeaders())
                .map(new HttpResultOtheData<HomeRecommendBean>(null)), subscriber);
    }

    /**
     * 获取首页事故列表数据
     */
    public void getHomeAccidentData(DefaultSingleObserver<HomeAccidentDataBean> subscriber, Map<String,String> paramMap) {
        // Signs the same paging map that it sends, following the usual map pattern.
        subscribe(retrofitService.getHomeAccidentData(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<HomeAccidentDataBean>(null)), subscriber);
    }

    /**
     * 用户阅读app时长
     */
    public void recordRunAppTime(DefaultSingleObserver<Object> subscriber,Map<String,String> paramMap) {
        // Uses the builder that omits appUserKey, so this reading-time report goes out without the
        // stored user key even while one is saved.
        subscribe(retrofitService.recordRunAppTime(getHeadersWithoutAppkey(paramMap),paramMap)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 获取志愿活动列表数据
     */
    public void getActionData(DefaultSingleObserver<VolunteerActionBean> subscriber, BaseRequestModel paramMap) {
        // Model-based list request: the sign covers the serialized model, which is also the JSON
        // body.
        subscribe(retrofitService.getActionData(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<VolunteerActionBean>(null)), subscriber);
    }

    /**
     * 获取志愿活动详情
     */
    public void getActionDetail(DefaultSingleObserver<VolunteerActionDetailBean> subscriber, String id) {
        // The id is passed to the service separately and is not part of the hashed string; only
        // timestamp and token are.
        subscribe(retrofitService.getActionDetail(getHeaders(),id)
                .map(new HttpResultOtheData<VolunteerActionDetailBean>(null)), subscriber);
    }

    /**
     * 获取志愿活动证书图
     */
    public void getCertImg(DefaultSingleObserver<VolunteerActionDetailBean> subscriber, String id) {
        // Same id-based shape as getActionDetail and the same VolunteerActionDetailBean result
        // type, through a different service method.
        subscribe(retrofitService.getCertImg(getHeaders(),id)
                .map(new HttpResultOtheData<VolunteerActionDetailBean>(null)), subscriber);
    }

    /**
     * 志愿活动申编
     */
    public void actionApply(DefaultSingleObserver<ActionApplyBean> subscriber, BaseRequestModel paramMap) {
        // Application payload is signed and sent as the JSON body; the result maps into
        // ActionApplyBean.
        subscribe(retrofitService.actionApply(getHeaders(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<ActionApplyBean>(null)), subscriber);
    }

    /**
     * 志愿活动取消申请
     */
    public void actionCancelApply(DefaultSingleObserver<Object> subscriber, BaseRequestModel paramMap) {
        // Cancel uses the same signed-body pattern; an Object observer means the result payload is
        // not read as a typed bean.
        subscribe(retrofitService.actionCancelApply(getHeaders(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 获取知识分类
     */
    public void getArticleType(DefaultSingleObserver<List<ArticleTypeBean>>subscriber,Map<String,String> paramMap){
        // Signs and sends the same string map; the result is a list of ArticleTypeBean.
        subscribe(retrofitService.getArticleType(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<List<ArticleTypeBean>>(null)), subscriber);
    }

    /**
     * 获取文章列表
     */
    public void getArticleListData(DefaultSingleObserver<ArticleListDataBean>subscriber,Map<String,String> paramMap){
        // Paging parameters are signed and sent together; results map into ArticleListDataBean.
        subscribe(retrofitService.getArticleListData(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<ArticleListDataBean>(null)), subscriber);
    }

    /**
     * 获取三级联动数据
     * @param subscriber
     * @param paramMap
     */
    public void getThreeLevelRr(DefaultSingleObserver<ThreeDataBean> subscriber,Map<String,String>paramMap){
        // The same map is signed and sent, and the result maps into ThreeDataBean; threeLevelRr
        // further down takes a ThreeLevel bean instead.
        subscribe(retrofitService.getThreeLevelRr(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<ThreeDataBean>(null)), subscriber);
    }

    /**
     * 专题列表数据
     */
    public void getBmData(DefaultSingleObserver<ArticleListDataBean>subscriber,Map<String,String> paramMap){
        // Reuses ArticleListDataBean as its result type, the same as the article list.
        subscribe(retrofitService.getBmData(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<ArticleListDataBean>(null)), subscriber);
    }

    /**
     * 我的报名列表数据
     */
    public void getMineBmData(DefaultSingleObserver<ArticleListDataBean>subscriber,Map<String,String> paramMap){
        // Same map pattern and result type as getBmData, through a different service method.
        subscribe(retrofitService.getMineBmData(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<ArticleListDataBean>(null)), subscriber);
    }

    /**
     * 获取文章评论数据
     */
    public void getArticleCommontListData(DefaultSingleObserver<ArticleCommentBean>subscriber,Map<String,String> paramMap){
        // Comment paging map is signed and sent; results map into ArticleCommentBean.
        subscribe(retrofitService.getArticleCommontListData(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<ArticleCommentBean>(null)), subscriber);
    }

    /**
     * 获取文章详情内容
     */
    public void getArticleDetailData(DefaultSingleObserver<ArtilcleDetailBean>subscriber,String id){
        // Article id is passed separately and stays outside the sign.
        subscribe(retrofitService.getArticleDetailData(getHeaders(),id)
                .map(new HttpResultOtheData<ArtilcleDetailBean>(null)), subscriber);
    }



    /**
     * 获取报名详情内容
     */
    public void getBmDetailData(DefaultSingleObserver<List<ArtilcleDetailBean>>subscriber,String id){
        // Unlike getArticleDetailData, this maps into a list of ArtilcleDetailBean.
        subscribe(retrofitService.getBmDetailData(getHeaders(),id)
                .map(new HttpResultOtheData<List<ArtilcleDetailBean>>(null)), subscriber);
    }

    /**
     * 获取我的报名详情内容
     */
    public void getMineBmDetailData(DefaultSingleObserver<ArtilcleDetailBean>subscriber,String id ){
        // Single ArtilcleDetailBean result, with the id passed outside the sign.
        subscribe(retrofitService.getMineBmDetailData(getHeaders(),id)
                .map(new HttpResultOtheData<ArtilcleDetailBean>(null)), subscriber);
    }

    /**
     * 判断是否可报名
     */
    public void isSignUp(DefaultSingleObserver<ArtilcleDetailBean>subscriber,String id){
        // The check result also arrives as an ArtilcleDetailBean, read from the mapped response.
        subscribe(retrofitService.isSignUp(getHeaders(),id)
                .map(new HttpResultOtheData<ArtilcleDetailBean>(null)), subscriber);
    }

    /**
     * Passes the BmBean to putBmInfoZfb; the headers come from getHeaders(), so none of the bean's
     * fields are signed, and the result maps into RechargeDto.
     */
    public void getAccountInfoZfb(DefaultSingleObserver<RechargeDto>subscriber,BmBean paramMap){
        subscribe(retrofitService.putBmInfoZfb(getHeaders(),paramMap)
                .map(new HttpResultOtheData<RechargeDto>(null)), subscriber);
    }

    /**
     * Map variant of the call above: the map goes to putBmInfoZfbs unsigned, and the result still
     * maps into RechargeDto.
     */
    public void putBmInfoZfbs(DefaultSingleObserver<RechargeDto>subscriber,Map<String,String> paramMap){
        subscribe(retrofitService.putBmInfoZfbs(getHeaders(),paramMap)
                .map(new HttpResultOtheData<RechargeDto>(null)), subscriber);
    }


    /**
     * Passes the BmBean to putBmInfoWx with timestamp-and-token-only headers; the result maps into
     * WEIXINREQ.
     */
    public void getAccountInfoWx(DefaultSingleObserver<WEIXINREQ>subscriber,BmBean paramMap){
        subscribe(retrofitService.putBmInfoWx(getHeaders(),paramMap)
                .map(new HttpResultOtheData<WEIXINREQ>(null)), subscriber);
    }


    /**
     * Map variant that uses putBmInfoWxs; the map entries are not part of the sign.
     */
    public void getAccountInfoWxs(DefaultSingleObserver<WEIXINREQ>subscriber,Map<String,String> paramMap){
        subscribe(retrofitService.putBmInfoWxs(getHeaders(),paramMap)
                .map(new HttpResultOtheData<WEIXINREQ>(null)), subscriber);
    }

    /**
     * Sends the map through putBmInfos with an untyped Object result.
     */
    public void getAccountInfos(DefaultSingleObserver<Object>subscriber,Map<String,String> paramMap){
        subscribe(retrofitService.putBmInfos(getHeaders(),paramMap)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * Sends the BmBean through putBmInfo; its fields are not hashed and the result is untyped.
     */
    public void getAccountInfo(DefaultSingleObserver<Object>subscriber,BmBean paramMap){
        subscribe(retrofitService.putBmInfo(getHeaders(),paramMap)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     *三级联动
     */
    public void threeLevelRr(DefaultSingleObserver<Object>subscriber,ThreeLevel paramMap){
        // The ThreeLevel bean is passed as is, outside the sign, and the result is untyped.
        subscribe(retrofitService.threeLevelRr(getHeaders(),paramMap)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 文章点赞操作
     */
    public void articleThumpsUp(DefaultSingleObserver<Object> subscriber, BaseRequestModel paramMap) {
        // The thumbs-up model is signed and sent as the JSON body.
        subscribe(retrofitService.articleThumpsUp(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 文章取消点赞
     */
    public void articleCancelThumpsUp(DefaultSingleObserver<Object> subscriber, String articleId) {
        // Unlike articleThumpsUp, cancelling passes only the article id, which is not part of the
        // sign.
        subscribe(retrofitService.articleCancelThumpsUp(getHeaders(),articleId)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 删除文章收藏
     */
    public void articleDeleteCollect(DefaultSingleObserver<Object> subscriber, String articleId) {
        // Id-only call through articleDeleteCollect; it and deleteArticleCollect below reach
        // different service methods.
        subscribe(retrofitService.articleDeleteCollect(getHeaders(),articleId)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 文章收藏
     */
    public void articleCollect(DefaultSingleObserver<Object> subscriber, BaseRequestModel paramMap) {
        // Collect model is signed and sent as the JSON body.
        subscribe(retrofitService.articleCollect(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 文章评论
     */
    public void articleComment(DefaultSingleObserver<Object> subscriber, BaseRequestModel paramMap) {
        // Comment model is signed and sent as the JSON body.
        subscribe(retrofitService.articleComment(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 文章评论删除
     */
    public void articleDeleteComment(DefaultSingleObserver<Object> subscriber, String commtId) {
        // The comment id goes outside the sign.
        subscribe(retrofitService.articleDeleteComment(getHeaders(),commtId)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 评论点赞
     */
    public void commentThumsUp(DefaultSingleObserver<Object> subscriber, BaseRequestModel paramMap) {
        // Comment thumbs-up sends a signed body, while deteleCommentThumsUp below sends only an
        // id.
        subscribe(retrofitService.commentThumsUp(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 取消评论点赞
     */
    public void deteleCommentThumsUp(DefaultSingleObserver<Object> subscriber, String commtId) {
        subscribe(retrofitService.deteleCommentThumsUp(getHeaders(),commtId)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 获取我的评论数据
     */
    public void getMyCommentListData(DefaultSingleObserver<MyCommentDataBean> subscriber, Map<String, String> paramMap) {
        // The comment, thumbs-up and collect list calls that follow share this map pattern and the
        // MyCommentDataBean result type.
        subscribe(retrofitService.getMyCommentListData(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<MyCommentDataBean>(null)), subscriber);
    }

    /**
     * 获取我的点赞列表
     */
    public void getMyThumbsUpListData(DefaultSingleObserver<MyCommentDataBean> subscriber, Map<String, String> paramMap) {
        subscribe(retrofitService.getMyThumbsUpListData(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<MyCommentDataBean>(null)), subscriber);
    }

    /**
     * 获取我的收藏列表
     */
    public void getMyCollectListData(DefaultSingleObserver<MyCommentDataBean> subscriber, Map<String, String> paramMap) {
        subscribe(retrofitService.getMyCollectListData(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<MyCommentDataBean>(null)), subscriber);
    }

    /**
     * 取消我的收藏
     */
    public void deleteArticleCollect(DefaultSingleObserver<Object> subscriber, String articleId) {
        // Id-only removal through deleteArticleCollect, separate from articleDeleteCollect above.
        subscribe(retrofitService.deleteArticleCollect(getHeaders(),articleId)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * 评论内回复评论一级评论的回复
     */
    public void replyComment(DefaultSingleObserver<List<ReplyCommentData>> subscriber, BaseRequestModel paramMap) {
        // The reply is signed and sent as the JSON body, and the result maps into a list of
        // ReplyCommentData.
        subscribe(retrofitService.replyComment(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<List<ReplyCommentData>>(null)), subscriber);
    }

    /**
     * 浏览痕迹
     */
    public void getMyHistoryData(DefaultSingleObserver<HistoryDataBean> subscriber, Map<String, String> paramMap) {
        // Signed paging map; results map into HistoryDataBean.
        subscribe(retrofitService.getMyHistoryData(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<HistoryDataBean>(null)), subscriber);
    }

    /**
     * 删除浏览痕迹
     */
    public void deleteHistoryData(DefaultSingleObserver<Object> subscriber, String logId) {
        // The log id is passed outside the sign.
        subscribe(retrofitService.deleteHistoryData(getHeaders(),logId)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }


    /**
     * 我的志愿活动列表
     */
    public void getMyActionData(DefaultSingleObserver<MyVolunteerActionBean> subscriber, BaseRequestModel paramMap) {
        // Model-based list call, signed over the body it sends.
        subscribe(retrofitService.getMyActionData(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<MyVolunteerActionBean>(null)), subscriber);
    }

    /**
     * 志愿活动签到
     */
    public void actionSingin(DefaultSingleObserver<SingInBean> subscriber,BaseRequestModel paramMap) {
        // Sign-in model is signed and sent as the JSON body; the result maps into SingInBean.
        subscribe(retrofitService.actionSingin(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<SingInBean>(null)), subscriber);
    }

    /**
     * 意见反馈+工单提交APP
     */
    public void feedback(DefaultSingleObserver<Object> subscriber, BaseRequestModel paramMap) {
        // Feedback model is signed and sent as the JSON body; the result is untyped.
        subscribe(retrofitService.feedback(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }


    /**
     * 获取签到信息
     */
    public void getSigninInfo(DefaultSingleObserver<UserSigninInfoBean> subscriber) {
        // Reads sign-in state with no parameters; userSignIn below maps into the same
        // UserSigninInfoBean type.
        subscribe(retrofitService.getSigninInfo(getHeaders())
                .map(new HttpResultOtheData<UserSigninInfoBean>(null)), subscriber);
    }

    /**
     * 签到
     */
    public void userSignIn(DefaultSingleObserver<UserSigninInfoBean> subscriber) {
        // Takes no parameters, so only timestamp, token and the stored appUserKey identify the
        // request.
        subscribe(retrofitService.userSignIn(getHeaders())
                .map(new HttpResultOtheData<UserSigninInfoBean>(null)), subscriber);
    }


    /**
     * 个人积分明细
     */
    public void getIntegralRecordData(DefaultSingleObserver<IntegralRecordBean> subscriber, BaseRequestModel paramMap) {
        // Paged points history as a signed model body.
        subscribe(retrofitService.getIntegralRecordData(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<IntegralRecordBean>(null)), subscriber);
    }

    /**
     * 获取个人积分排行
     */
    public void getUserRank(DefaultSingleObserver<UserIntegralRankBean> subscriber, BaseRequestModel paramMap) {
        // The four rank calls share one shape: signed model body in, UserIntegralRankBean out,
        // each through its own service method.
        subscribe(retrofitService.getUserRank(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserIntegralRankBean>(null)), subscriber);
    }

    /**
     * 获取单位积分排行
     */
    public void getCompanyRank(DefaultSingleObserver<UserIntegralRankBean> subscriber, BaseRequestModel paramMap) {
        subscribe(retrofitService.getCompanyRank(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserIntegralRankBean>(null)), subscriber);
    }

    /**
     * 获取社区积分排行
     */
    public void getCommunityRank(DefaultSingleObserver<UserIntegralRankBean> subscriber, BaseRequestModel paramMap) {
        subscribe(retrofitService.getCommunityRank(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserIntegralRankBean>(null)), subscriber);
    }

    /**
     * 获取街道积分排行
     */
    public void getStreetRank(DefaultSingleObserver<UserIntegralRankBean> subscriber, BaseRequestModel paramMap) {
        subscribe(retrofitService.getStreetRank(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserIntegralRankBean>(null)), subscriber);
    }

    /**
     * 获取文章答题案例
     */
    public void getArtileQuestion(DefaultSingleObserver<ArticleTestQuestionBean> subscriber, Map<String, String> paramMap) {
        // Signs and sends the same map; the result maps into ArticleTestQuestionBean.
        subscribe(retrofitService.getArtileQuestion(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<ArticleTestQuestionBean>(null)), subscriber);
    }

    /**
     * 获取答题错题记录
     */
    public void getArtileWrongQuestion(DefaultSingleObserver<ArticleTestWrongBean> subscriber, Map<String, String> paramMap) {
        // Same map pattern, with results mapped into ArticleTestWrongBean.
        subscribe(retrofitService.getArtileWrongQuestion(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<ArticleTestWrongBean>(null)), subscriber);
    }

    /**
     * 提交文章答题结果
     */
    public void commitArtileQuestion(DefaultSingleObserver<ArtileTestResultBean> subscriber, BaseRequestModel paramMap) {
        // Answers go as a signed model body; the score maps into ArtileTestResultBean.
        subscribe(retrofitService.commitArtileQuestion(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<ArtileTestResultBean>(null)), subscriber);
    }

    /**
     * 获取线上考试卷
     */
    public void getExamPaperList(DefaultSingleObserver<ExamPaperBean> subscriber, @QueryMap Map<String, String> paramMap) {
        // The map is signed and passed to the service; the list maps into ExamPaperBean.
        subscribe(retrofitService.getExamPaperList(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<ExamPaperBean>(null)), subscriber);
    }

    /**
     * The exam id stays outside the sign, and the paper maps into ArticleTestQuestionBean, the
     * same type as the article and contest questions.
     */
    public void getExamPaper(DefaultSingleObserver<ArticleTestQuestionBean> subscriber, String examId) {
        subscribe(retrofitService.getExamPaper(getHeaders(),examId)
                .map(new HttpResultOtheData<ArticleTestQuestionBean>(null)), subscriber);
    }

    /**
     * 提交线上考试结果
     */
    public void commitOnlineExam(DefaultSingleObserver<ArtileTestResultBean> subscriber, BaseRequestModel paramMap) {
        // Same result type as the article and contest submissions, ArtileTestResultBean.
        subscribe(retrofitService.commitOnlineExam(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<ArtileTestResultBean>(null)), subscriber);
    }

    /**
     * 获取学习进度线上考试
     */
    public void getLastExamRecord(DefaultSingleObserver<ExamRecordBean> subscriber) {
        // Parameterless call; the last record maps into ExamRecordBean.
        subscribe(retrofitService.getLastExamRecord(getHeaders())
                .map(new HttpResultOtheData<ExamRecordBean>(null)), subscriber);
    }

    /**
     * 线上考试的错题结果
     */
    public void getWrongQuestionRecord(DefaultSingleObserver<List<ExamQuestionBean>> subscriber, String examId) {
        // Exam id passed outside the sign; the result is a list of ExamQuestionBean.
        subscribe(retrofitService.getWrongQuestionRecord(getHeaders(),examId)
                .map(new HttpResultOtheData<List<ExamQuestionBean>>(null)), subscriber);
    }

    /**
     * 知识竞答历史记录和线上考试历史记录
     */
    public void getHistoryResult(DefaultSingleObserver<HistoryResultBean> subscriber, Map<String,String> paramMap) {
        // getHistoryResult and getExamRr both map into HistoryResultBean from a signed map,
        // through different service methods.
        subscribe(retrofitService.getHistoryResult(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<HistoryResultBean>(null)), subscriber);
    }

    /**
     *  知识竞赛
     */
    public void getExamRr(DefaultSingleObserver<HistoryResultBean> subscriber, Map<String,String> paramMap){
        subscribe(retrofitService.getExamRr(getHeaders(paramMap),paramMap)
        .map(new HttpResultOtheData<HistoryResultBean>(null)),subscriber);
    }

    /**
     * 知识竞赛列表数据
     */
    public void getKnowledgeContestList(DefaultSingleObserver<KnowledgeContestBean> subscriber) {
        // Parameterless, unlike getKnowledgePracticeList below, which signs and sends a map but
        // maps into the same KnowledgeContestBean type.
        subscribe(retrofitService.getKnowledgeContestList(getHeaders())
                .map(new HttpResultOtheData<KnowledgeContestBean>(null)), subscriber);
    }

    /**
     * 知识练习列表数据
     */
    public void getKnowledgePracticeList(DefaultSingleObserver<KnowledgeContestBean> subscriber, Map<String, String> paramMap) {
        subscribe(retrofitService.getKnowledgePracticeList(getHeaders(paramMap), paramMap)
                .map(new HttpResultOtheData<KnowledgeContestBean>(null)), subscriber);
    }

    /**
     * 知识竞赛
     */
    public void getKnowledgeContestPaper(DefaultSingleObserver<ArticleTestQuestionBean> subscriber, String activityId) {
        // Activity id passed outside the sign; the paper maps into ArticleTestQuestionBean.
        subscribe(retrofitService.getKnowledgeContestPaper(getHeaders(),activityId)
                .map(new HttpResultOtheData<ArticleTestQuestionBean>(null)), subscriber);
    }

    /**
     * 提交竞赛答案结果
     */
    public void commitKnowledgeContest(DefaultSingleObserver<ArtileTestResultBean> subscriber, BaseRequestModel paramMap) {
        // Contest answers go as a signed model body.
        subscribe(retrofitService.commitKnowledgeContest(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<ArtileTestResultBean>(null)), subscriber);
    }

    /**
     * 学习明细表
     */
    public void getReadTimeList(DefaultSingleObserver<LearnRecordBean> subscriber, Map<String,String> paramMap) {
        // Signed paging map; results map into LearnRecordBean.
        subscribe(retrofitService.getReadTimeList(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<LearnRecordBean>(null)), subscriber);
    }

    /**
     * 获取学习日志
     * @param subscriber
     */
    public void getReadTimeInfo(DefaultSingleObserver<LearnInfoRecordBean> subscriber) {
        // Parameterless; result in LearnInfoRecordBean.
        subscribe(retrofitService.getReadTimeInfo(getHeaders())
                .map(new HttpResultOtheData<LearnInfoRecordBean>(null)), subscriber);
    }

    /**
     * 获取开户银行
     * @param subscriber
     */
    public void getBankInfo(DefaultSingleObserver<LearnInfoRecordBean> subscriber) {
        // Maps into LearnInfoRecordBean, the same type getReadTimeInfo uses.
        subscribe(retrofitService.getBankInfo(getHeaders())
                .map(new HttpResultOtheData<LearnInfoRecordBean>(null)), subscriber);
    }

    /**
     * 获取规则
     * @param subscriber
     */
    public void getRule(DefaultSingleObserver<RuleBean> subscriber) {
        // Parameterless; result in RuleBean.
        subscribe(retrofitService.getRule(getHeaders())
                .map(new HttpResultOtheData<RuleBean>(null)), subscriber);
    }

    /**
     * 微信注册微信信息
     */
    public void wxRegister(DefaultSingleObserver<UserInfoBean> subscriber, BaseRequestModel paramMap) {
        // The three WeChat account calls sign without appUserKey and send their model as the JSON
        // body, each mapping into UserInfoBean.
        subscribe(retrofitService.wxRegister(getHeadersWithoutUserKey(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * 微信登录的时候自己后台查询是否有绑定的微信信息
     */
    public void wxLogin(DefaultSingleObserver<UserInfoBean> subscriber, BaseRequestModel paramMap) {
        subscribe(retrofitService.wxLogin(getHeadersWithoutUserKey(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * 既有账号的绑定微信账号
     */
    public void wxRelation(DefaultSingleObserver<UserInfoBean> subscriber, BaseRequestModel paramMap) {
        subscribe(retrofitService.wxRelation(getHeadersWithoutUserKey(paramMap), getRequestBody(paramMap))
                .map(new HttpResultOtheData<UserInfoBean>(null)), subscriber);
    }

    /**
     * 获取活动背景色和图
     * @param subscriber
     */
    public void getActivityBg(DefaultSingleObserver<BgBean> subscriber) {
        // Parameterless; result in BgBean.
        subscribe(retrofitService.getActivityBg(getHeaders())
                .map(new HttpResultOtheData<BgBean>(null)), subscriber);
    }

    /**
     * 获取规则
     * @param subscriber
     */
    public void getNoticeRule(DefaultSingleObserver<NoticeBean> subscriber,Map<String,String> paramMap) {
        // Signs and sends the same map; result in NoticeBean.
        subscribe(retrofitService.getNoticeRule(getHeaders(paramMap),paramMap)
                .map(new HttpResultOtheData<NoticeBean>(null)), subscriber);
    }

    /**
     * 取消点赞记录
     */
    public void deleteThumpsUpRecords(DefaultSingleObserver<Object> subscriber, String recordId) {
        // The record id is passed outside the sign.
        subscribe(retrofitService.deleteThumpsUpRecords(getHeaders(),recordId)
                .map(new HttpResultOtheData<Object>(null)), subscriber);
    }

    /**
     * Object-valued map sent with timestamp-and-token-only headers, so its entries are not hashed;
     * results map into IntegralOrderBean.
     */
    public void billList(DefaultSingleObserver<IntegralOrderBean> subscriber,Map<String,Object>paramMap){
        subscribe(retrofitService.billList(getHeaders(),paramMap)
        .map(new HttpResultOtheData<IntegralOrderBean>(null)),subscriber);
    }

    /**
     * The only bill call that signs its payload: the model is both signed and sent as the JSON
     * body.
     */
    public void billCommit(DefaultSingleObserver<IntegralBean>subscriber,BaseRequestModel paramMap){
        subscribe(retrofitService.billCommit(getHeaders(paramMap),getRequestBody(paramMap))
                .map(new HttpResultOtheData<IntegralBean>(null)),subscriber);
    }

    /**
     * Id-only call; the result is untyped.
     */
    public void billFinish(DefaultSingleObserver<Object>subscriber,String id){
        subscribe(retrofitService.billFinish(getHeaders(),id)
        .map(new HttpResultOtheData<Object>(null)),subscriber);
    }

    /**
     * Object-valued map sent unsigned, like billList; results map into IntegralGoodsBean.
     */
    public void billGoods(DefaultSingleObserver<IntegralGoodsBean>subscriber,Map<String,Object>paramMap){
        subscribe(retrofitService.billGoods(getHeaders(),paramMap)
        .map(new HttpResultOtheData<IntegralGoodsBean>(null)),subscriber);
    }

    /**
     * Id passed outside the sign; the result maps into IntegralBean.
     */
    public void billGoodsDetail(DefaultSingleObserver<IntegralBean>subscriber,String id){
        subscribe(retrofitService.billGoodsDetail(getHeaders(),id)
        .map(new HttpResultOtheData<IntegralBean>(null)),subscriber);
    }

    /**
     * Parameterless; the result is a list of BillRangeBean.
     */
    public void billRange(DefaultSingleObserver<List<BillRangeBean>>subscriber){
        subscribe(retrofitService.billRange(getHeaders())
        .map(new HttpResultOtheData<List<BillRangeBean>>(null)),subscriber);
    }

    /**
     * Parameterless; result in IntegralBean.
     */
    public void billUsable(DefaultSingleObserver<IntegralBean>subscriber){
        subscribe(retrofitService.billUsable(getHeaders())
        .map(new HttpResultOtheData<IntegralBean>(null)),subscriber);
    }

    /**
     * Same shape and result type as billGoodsDetail, through a different service method.
     */
    public void billDetail(DefaultSingleObserver<IntegralBean>subscriber,String id){
        subscribe(retrofitService.billDetail(getHeaders(),id)
        .map(new HttpResultOtheData<IntegralBean>(null)),subscriber);
    }

    /**
     * Parameterless; the result is a list of AddressDto.
     */
    public void getAddressList(DefaultSingleObserver<List<AddressDto>>subscriber){
        subscribe(retrofitService.getAddressList(getHeaders())
        .map(new HttpResultOtheData<List<AddressDto>>(null)),subscriber);
    }

    /**
     * addAddress and updateAddress sign the model and send it as the JSON body.
     */
    public void addAddress(DefaultSingleObserver<Object>subscriber,BaseRequestModel paramMap){
        subscribe(retrofitService.addAddress(getHeaders(paramMap),getRequestBody(paramMap))
        .map(new HttpResultOtheData<Object>(null)),subscriber);
    }

    public void updateAddress(DefaultSingleObserver<Object>subscriber,BaseRequestModel paramMap){
        subscribe(retrofitService.updateAddress(getHeaders(paramMap),getRequestBody(paramMap))
        .map(new HttpResultOtheData<Object>(null)),subscriber);
    }

    /**
     * getProvice takes no id, while getCity and getArea take a pid passed outside the sign; all
     * three map into a list of strings.
     */
    public void getArea(DefaultSingleObserver<List<String>>subscriber,String pid){
        subscribe(retrofitService.getArea(getHeaders(),pid)
        .map(new HttpResultOtheData<List<String>>(null)),subscriber);
    }

    public void getCity(DefaultSingleObserver<List<String>>subscriber,String pid){
        subscribe(retrofitService.getCity(getHeaders(),pid)
        .map(new HttpResultOtheData<List<String>>(null)),subscriber);
    }

    public void getProvice(DefaultSingleObserver<List<String>>subscriber){
        subscribe(retrofitService.getProvice(getHeaders())
        .map(new HttpResultOtheData<List<String>>(null)),subscriber);
    }

    /**
     * Address id passed outside the sign; the result is untyped.
     */
    public void deletedAddress(DefaultSingleObserver<Object>subscriber,String id){
        subscribe(retrofitService.deletedAddress(getHeaders(),id)
        .map(new HttpResultOtheData<Object>(null)),subscriber);
    }

    /**
     * Although it fetches one address, the observer is typed as Object, so the caller handles an
     * untyped value.
     */
    public void getAddressDetail(DefaultSingleObserver<Object>subscriber,String id){
        subscribe(retrofitService.getAddressDetail(getHeaders(),id)
        .map(new HttpResultOtheData<Object>(null)),subscriber);
    }

    /**
     * The Object-valued map goes to the service unsigned; the results reuse ArticleListDataBean.
     */
    public void activitiesReport(DefaultSingleObserver<ArticleListDataBean> subscriber, Map<String, Object> map) {
        subscribe(retrofitService.activitiesReport(
                getHeaders(), map)
                .map(new HttpResultOtheData<ArticleListDataBean>(null)), subscriber);
    }

    /**
     * The announcement id stays outside the sign, and the detail maps into ArtilcleDetailBean like
     * the article detail.
     */
    public void activitiesReportDetail(DefaultSingleObserver<ArtilcleDetailBean> subscriber, String annouceId){
        subscribe(retrofitService.activitiesReportDetail(getHeaders(),annouceId)
        .map(new HttpResultOtheData<ArtilcleDetailBean>(null)),subscriber);
    }


}

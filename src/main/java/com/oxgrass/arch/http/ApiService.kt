/*
 * A Retrofit interface whose suspend methods map the backend's endpoints, relative to ApiClient's
 * base URL. Each one answers a BaseResponse envelope that BaseViewModel.request unwraps, except
 * getJsonUrl. Paged endpoints take a page number and answer an ApiPagerResponse; the rest answer a
 * bare list or object. GET endpoints send their arguments as query parameters and POST endpoints
 * mostly as form fields; FormUrlEncoded requires at least one Field, while createDubbingTask and
 * uploadFile send a body instead.
 */
package com.oxgrass.arch.http

import com.oxgrass.arch.data.UserBean
import com.oxgrass.arch.model.bean.BgmBean
import com.oxgrass.arch.model.bean.CopywritingListBean
import com.oxgrass.arch.model.bean.DubberBean
import com.oxgrass.arch.model.bean.DubberCategoryBean
import com.oxgrass.arch.model.bean.DubberDetailsBean
import com.oxgrass.arch.model.bean.DubberVideoBean
import com.oxgrass.arch.model.bean.DubbingTaskBean
import com.oxgrass.arch.model.bean.DubbingTaskInfoBean
import com.oxgrass.arch.model.bean.HomeSoundsBean
import com.oxgrass.arch.model.bean.HotBean
import com.oxgrass.arch.model.bean.LinkTaskBean
import com.oxgrass.arch.model.bean.MoreVideoBean
import com.oxgrass.arch.model.bean.PurchaseInfo
import com.oxgrass.arch.model.bean.RecognitionBean
import com.oxgrass.arch.model.bean.SoundBean
import com.oxgrass.arch.model.bean.SoundCategoryBean
import com.oxgrass.arch.model.bean.SoundComposeCategoryBean
import com.oxgrass.arch.model.bean.TemplateBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The backend's API (BaseViewModel.baseRequest). Pages start at 1. */
interface ApiService {

    // ---- sounds
    @GET("sound/category/first")
    suspend fun getSoundFirstCategory(): BaseResponse<ArrayList<SoundCategoryBean>>

    /**
     * The second-level categories under first-level category cid, as the other category calls
     * answer them, in SoundCategoryBean form.
     */
    @GET("sound/category/second")
    suspend fun getSoundSecondCategory(@Query("cid") cid: String): BaseResponse<ArrayList<SoundCategoryBean>>

    /** the second-level categories of a first-level one, each with its third-level tags */
    @GET("sound/category/compose")
    suspend fun getSoundSecondThirdCategory(@Query("cid") cid: String): BaseResponse<ArrayList<SoundComposeCategoryBean>>

    /** the third-level categories of a second-level one */
    @GET("sound/category/third")
    suspend fun getSoundThirdCategory(@Query("sid") sid: String): BaseResponse<ArrayList<SoundCategoryBean>>

    /** hot second-level categories: id, title and cid (the first-level parent) */
    @GET("sound/category/hot")
    suspend fun getHotCategory(): BaseResponse<ArrayList<HotBean>>

    /** the home page's groups, one a third-level category with its first sounds */
    @GET("sound/home")
    suspend fun getHomeSoundsList(@Query("page") page: Int): BaseResponse<ApiPagerResponse<HomeSoundsBean>>

    /** the sounds of third-level category tid (or of all of second-level sid when tid is empty) */
    @GET("sound/list")
    suspend fun getSoundsList(@Query("page") page: Int, @Query("sid") sid: String, @Query("tid") tid: String): BaseResponse<ApiPagerResponse<SoundBean>>

    /**
     * Hot search entries, in the same HotBean shape that getHotCategory answers.
     */
    @GET("sound/search/hot")
    suspend fun getHotSearch(): BaseResponse<ArrayList<HotBean>>

    /**
     * Search results for keyword, one page at a time; Retrofit URL-encodes keyword in the query
     * string.
     */
    @GET("sound/search")
    suspend fun getSearchResult(@Query("page") page: Int, @Query("keyword") keyword: String): BaseResponse<ApiPagerResponse<SoundBean>>

    // ---- sign-in, user, config
    /** sends an SMS code to the phone */
    @FormUrlEncoded
    @POST("user/sms/send")
    suspend fun loginWithGetVerify(@Field("phone") phone: String, @Field("packageName") packageName: String): BaseResponse<Boolean>

    /**
     * Signs in with the code sent by loginWithGetVerify; ApiClient's interceptor keeps the token
     * header of the reply.
     */
    @FormUrlEncoded
    @POST("user/login/sms")
    suspend fun loginWithPhoneVerify(@Field("phone") phone: String, @Field("code") code: String): BaseResponse<UserBean>

    /** one-tap sign-in with the sign-in service's token */
    @FormUrlEncoded
    @POST("user/login/onekey")
    suspend fun loginWithPhone(@Field("loginToken") loginToken: String): BaseResponse<UserBean>

    /**
     * Takes no argument: the user is known from the token header that ApiClient adds while someone
     * is signed in.
     */
    @GET("user/info")
    suspend fun getUserInfo(): BaseResponse<UserBean>

    /**
     * userId goes as a string; for example, UserBean.userId 42 is sent as "42".
     */
    @GET("user/vip/purchase")
    suspend fun getUserVipPurchaseInfo(@Query("userId") userId: String): BaseResponse<ArrayList<PurchaseInfo>>

    // ---- member packages and orders
    @GET("vip/packages")
    suspend fun getVipPackage(): BaseResponse<VipPackageResponse>

    /**
     * Places an order for goodsId and answers its orderNo and signature.
     */
    @FormUrlEncoded
    @POST("pay/wechat")
    suspend fun chooseWechatPay(@Field("goodsId") goodsId: String): BaseResponse<WechatOrderResponse>

    /**
     * Places an order for goodsId; the payUrl in the answer goes to PayTask.payV2, whose result
     * AliPayResult wraps.
     */
    @FormUrlEncoded
    @POST("pay/alipay")
    suspend fun chooseAlipayPay(@Field("goodsId") goodsId: String): BaseResponse<AlipayOrderResponse>

    // ---- dubbers, music, templates
    /** vip 1 also lists the members' categories */
    @GET("dubber/category")
    suspend fun getDubberCategory(@Query("vip") vip: Int): BaseResponse<ArrayList<DubberCategoryBean>>

    /**
     * Dubbers of categoryId, a DubberCategoryBean id, one page at a time.
     */
    @GET("dubber/list")
    suspend fun getDubbersList(@Query("page") page: Int, @Query("categoryId") categoryId: Int): BaseResponse<ApiPagerResponse<DubberBean>>

    /** the signed-in user's favourite dubbers */
    @GET("dubber/collect/list")
    suspend fun getCollectDubberList(@Query("page") page: Int): BaseResponse<ApiPagerResponse<DubberBean>>

    /** marks a dubber as a favourite, or unmarks it */
    @FormUrlEncoded
    @POST("dubber/collect")
    suspend fun collectDubber(@Field("dubberId") dubberId: Int): BaseResponse<CollectResponse>

    /**
     * A short list of recommended dubbers, answered whole without paging.
     */
    @GET("dubber/recommend")
    suspend fun getRecommendDubbers(): BaseResponse<ArrayList<DubberBean>>

    /**
     * One dubber's page, including isCollect for the signed-in user.
     */
    @GET("dubber/detail")
    suspend fun getDubberDetail(@Query("id") id: Int): BaseResponse<DubberDetailsBean>

    /**
     * Here dubberId comes before page, unlike the other paged calls, so keep the order when
     * calling.
     */
    @GET("dubber/videos")
    suspend fun getDubberVideos(@Query("dubberId") dubberId: Int, @Query("page") page: Int): BaseResponse<ApiPagerResponse<DubberVideoBean>>

    /**
     * Category names as plain strings, to pass back as the category of getBgmList.
     */
    @GET("bgm/category")
    suspend fun getBgmCategory(): BaseResponse<ArrayList<String>>

    /** background music of a category (all when it is empty) */
    @GET("bgm/list")
    suspend fun getBgmList(@Query("page") page: Int, @Query("category") category: String): BaseResponse<ApiPagerResponse<BgmBean>>

    /**
     * Templates, one page at a time.
     */
    @GET("template/list")
    suspend fun getTemplateList(@Query("page") page: Int): BaseResponse<ApiPagerResponse<TemplateBean>>

    // ---- dubbing tasks
    /** map: DubbingContentBean.dubbingMap */
    @POST("dubbing/task/create")
    suspend fun createDubbingTask(@Body map: @JvmSuppressWildcards Map<String, Any?>): BaseResponse<DubbingTaskBean>

    /** format: "mp3", "mp4" or "wav"; query the task until that format's status is 2 */
    @FormUrlEncoded
    @POST("dubbing/task/submit")
    suspend fun submitDubbingTask(@Field("taskId") taskId: String, @Field("format") format: String): BaseResponse<DubbingTaskBean>

    /**
     * One task's state, polled after submitDubbingTask until the chosen format is ready.
     */
    @GET("dubbing/task/query")
    suspend fun queryDubbingTask(@Query("taskId") taskId: String): BaseResponse<DubbingTaskInfoBean>

    /** the signed-in user's dubbing tasks, newest first */
    @GET("dubbing/task/list")
    suspend fun queryUserAllDubbingTask(@Query("page") page: Int): BaseResponse<ApiPagerResponse<DubbingTaskInfoBean>>

    // ---- text extraction and video tools
    /** taskType "video", "audio" or "image"; url: the file to read the text from */
    @FormUrlEncoded
    @POST("recognition/task/create")
    suspend fun createRecognitionTask(@Field("taskType") taskType: String, @Field("url") url: String): BaseResponse<RecognitionBean>

    /** a local file to read the text from (raw bytes; suffix: its type, e.g. "mp3"): answers the url it is kept at */
    @POST("file/upload")
    suspend fun uploadFile(@Query("suffix") suffix: String, @Body file: RequestBody): BaseResponse<String>

    /** status 2 = done (text at textAddress), -1 = failed, else still running */
    @GET("recognition/task/query")
    suspend fun queryRecognitionTask(@Query("taskId") taskId: String, @Query("type") type: String): BaseResponse<RecognitionBean>

    /** the text of a finished recognition task: RecognitionBean.textAddress, a plain document */
    @GET
    suspend fun getJsonUrl(@Url textAddress: String): RecognitionTextResponse

    /** a pasted share link: its video, and a "link" recognition task for its words */
    @FormUrlEncoded
    @POST("link/parse")
    suspend fun parseVideoLink(@Field("link") link: String): BaseResponse<LinkTaskBean>

    /** the videos of a pasted profile link */
    @GET("link/profile")
    suspend fun getProfileVideos(@Query("link") link: String): BaseResponse<ArrayList<MoreVideoBean>>

    /**
     * Copywritings of the library, one page at a time; formatTextList splits each item's words
     * into lines.
     */
    @GET("copywriting/list")
    suspend fun getCopywritingList(@Query("page") page: Int): BaseResponse<ApiPagerResponse<CopywritingListBean>>
}

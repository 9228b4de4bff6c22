/*
 * Declares the Retrofit endpoints the app calls, with each path resolved against the base URL of
 * whichever factory creates the service through getService. Most calls are suspend functions that
 * return the server's BaseResp wrapper, so they must run inside a coroutine and depend on the
 * client's converter to parse the reply. Request data goes out as @Body objects serialized to
 * JSON, and files go out as multipart parts. Two calls break that pattern: downLoadFile returns
 * the raw streamed body, and uploadFile_inThread returns a Call that the caller must execute or
 * enqueue.
 */
package com.alveren.http.net.api

import com.alveren.http.data.request.AppVersionRequest
import com.alveren.http.data.request.CreateOrderRequest
import com.alveren.http.data.request.FaceFuseRequest
import com.alveren.http.data.request.FeedBackRequest
import com.alveren.http.data.request.LoginSmsRequest
import com.alveren.http.data.request.LoginUserRequest
import com.alveren.http.data.request.QueryPayInfoRequest
import com.alveren.http.data.request.SucaiListRequest
import com.alveren.http.data.response.AppBaseDataBean
import com.alveren.http.data.response.AppVersionBean
import com.alveren.http.data.response.BannerListBean
import com.alveren.http.data.response.CreateOrderResultBean
import com.alveren.http.data.response.FaceFuseResultBean
import com.alveren.http.data.response.FileUploadBean
import com.alveren.http.data.response.HomeJxBean
import com.alveren.http.data.response.LoginSmsBean
import com.alveren.http.data.response.LoginUserBean
import com.alveren.http.data.response.QueryPayInfoResultBean
import com.alveren.http.data.response.SucaiListDataBean
import com.alveren.http.data.response.UserInfoBean
import com.alveren.http.net.BaseRequest
import com.alveren.http.net.BaseResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    // 获取焦点列表
    @POST("banner/list")
    suspend fun reqBannerList(): BaseResp<Array<BannerListBean>>

    @POST("common/sendMessage")
    suspend fun sendSms(@Body req: LoginSmsRequest): BaseResp<LoginSmsBean>

    @POST("user/login")
    suspend fun reqLoginUser(@Body req: LoginUserRequest): BaseResp<LoginUserBean>

    /**
     * Logout and account closing both send a plain BaseRequest body and expect only a String as
     * the response data.
     */
    @POST("user/logout")
    suspend fun reqLoginOut(@Body req: BaseRequest): BaseResp<String>

    @POST("home/index")
    suspend fun reqHomeJxList(): BaseResp<HomeJxBean>

    @POST("feedback/add")
    suspend fun reqFeedBack(@Body req: FeedBackRequest): BaseResp<String>

    @POST("user/myInfo")
    suspend fun reqUserInfo(): BaseResp<UserInfoBean>

    @POST("common/getVersion")
    suspend fun reqAppVersion(@Body req: AppVersionRequest): BaseResp<AppVersionBean>

    @POST("user/closeAccount")
    suspend fun reqCloseAccount(@Body req: BaseRequest): BaseResp<String>

    @POST("common/getInfo")
    suspend fun reqAppBaseData(): BaseResp<AppBaseDataBean>

    /**
     * Sends one file as a single multipart part, so the caller must build the part with its form
     * name and file name.
     */
    @Multipart
    @POST("common/uploadFile")
    suspend fun uploadFile(@Part file: MultipartBody.Part): BaseResp<FileUploadBean>

    @Streaming
    @GET
    suspend fun downLoadFile(@Url apkUrl:String): ResponseBody

    /**
     * The description goes as a named text part, while the two files are unnamed parts that carry
     * their own form names, and all three are non-null.
     */
    @Multipart
    @POST("common/uploadMultipleFiles")
    suspend fun uploadMultipleFiles(@Part("description") description: RequestBody,@Part file1: MultipartBody.Part,@Part file2: MultipartBody.Part): BaseResp<FileUploadBean>

    @POST("material/queryMaterialList")
    suspend fun queryMaterialList(@Body req: SucaiListRequest): BaseResp<SucaiListDataBean>

    @POST("face/fuse")
    suspend fun reqFaceFuse(@Body req: FaceFuseRequest): BaseResp<FaceFuseResultBean>

    @POST("order/createOrder")
    suspend fun reqCreateOrder(@Body req: CreateOrderRequest): BaseResp<CreateOrderResultBean>

    @POST("order/queryPayInfo")
    suspend fun reqQueryPayInfo(@Body req: QueryPayInfoRequest): BaseResp<QueryPayInfoResultBean>

    /**
     * Hits the same endpoint as uploadFile without suspending; execute() runs the call on the
     * calling thread, and enqueue() runs it on OkHttp's dispatcher.
     */
    @Multipart
    @POST("common/uploadFile")
    fun uploadFile_inThread(@Part file: MultipartBody.Part): Call<BaseResp<FileUploadBean>>

}

/*
 * Wraps each backend call the app makes in a suspend function that asks the shared
 * HttpRetrofitFactory instance for ApiService, invokes one endpoint and passes its BaseResp to
 * dataConvert to get the typed payload. Callers pass either plain values, which some methods pack
 * into request objects themselves, or ready-made request objects. reqFaceFuse alone returns the
 * raw BaseResp. Image upload has two paths onto the same endpoint: one compresses the picture with
 * Luban first, the other sends the file unchanged.
 */
package com.alveren.http.net.api

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils

import com.alveren.common.MyLog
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
import com.alveren.http.data.response.SuCaiContentBean
import com.alveren.http.data.response.SucaiListDataBean
import com.alveren.http.data.response.UserInfoBean
import com.alveren.http.net.BaseRequest
import com.alveren.http.net.BaseResp
import com.alveren.http.net.retrofit.HttpRetrofitFactory
import com.alveren.http.utils.dataConvert

import java.io.File
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import top.zibin.luban.Luban

/**
 * Holds no state; every method asks the factory for the service on each call, so one instance can
 * be shared or created per use.
 */
class ApiServiceModel {

    //首页轮播图
suspend fun reqBannerList():Array<BannerListBean> {
    // The response's payload type is an array, and dataConvert hands that array straight back to
    // the caller.
    val response: BaseResp<Array<BannerListBean>> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqBannerList()
    return dataConvert(response)
}

    //执行换脸脸融合
    suspend fun reqFaceFuse(req: FaceFuseRequest): BaseResp<FaceFuseResultBean>{
        // Unlike the other methods, this skips dataConvert, so the caller receives and handles the
        // whole BaseResp wrapper itself.
        return HttpRetrofitFactory.instance.getService(ApiService::class.java).reqFaceFuse(req)
    }
    //意见反馈
    suspend fun reqFeedBack(req: FeedBackRequest): String{
        val response: BaseResp<String> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqFeedBack(req)
        return dataConvert(response)
    }

//登录
suspend fun reqLoginUser(mobile: String, verificationCode: String):LoginUserBean {
    // Both arguments go into LoginUserRequest in this order, the mobile number first and then the
    // code.
    val req = LoginUserRequest(mobile, verificationCode)
    val response: BaseResp<LoginUserBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqLoginUser(req)
    return dataConvert(response)
}
    //获取登录用户信息
    suspend fun reqUserInfo():UserInfoBean {
        val response: BaseResp<UserInfoBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqUserInfo()
        return dataConvert(response)
    }
    //退出登录
    suspend fun reqLoginOut():String {
        // A bare BaseRequest with no extra fields is the body here, the same as for account
        // closing below.
        val req = BaseRequest()
        val response: BaseResp<String> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqLoginOut(req)
        return dataConvert(response)
    }
    //注销账号
    suspend fun reqCloseAccount():String {
        val req = BaseRequest()
        val response: BaseResp<String> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqCloseAccount(req)
        return dataConvert(response)
    }
    //素材列表查询
    suspend fun queryMaterialList(req: SucaiListRequest):SucaiListDataBean {
        val response: BaseResp<SucaiListDataBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).queryMaterialList(req)
        return dataConvert(response)
    }
    //查询交易支付状态
    suspend fun reqQueryPayInfo(req: QueryPayInfoRequest):QueryPayInfoResultBean {
        val response: BaseResp<QueryPayInfoResultBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqQueryPayInfo(req)
        return dataConvert(response)
    }
    //创建订单
    suspend fun reqCreateOrder(req: CreateOrderRequest):CreateOrderResultBean {
        val response: BaseResp<CreateOrderResultBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqCreateOrder(req)
        return dataConvert(response)
    }
    //发送验证码
    suspend fun reqLoginSms(mobile: String):LoginSmsBean{
        // The phone number is wrapped in LoginSmsRequest and sent to the sendSms endpoint.
        val req = LoginSmsRequest(mobile)
        val response: BaseResp<LoginSmsBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).sendSms(req)
        return dataConvert(response)
    }
    //查询APP数据
    suspend fun reqAppBaseData(): AppBaseDataBean {
        val response: BaseResp<AppBaseDataBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqAppBaseData()
        return dataConvert(response)
    }
    //APP版本更新查询
    suspend fun reqAppVersion(versionCode: Int): AppVersionBean {
        // The integer version code travels to the server wrapped in AppVersionRequest.
        val req = AppVersionRequest(versionCode)
        val response: BaseResp<AppVersionBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqAppVersion(req)
        return dataConvert(response)
    }
    //文件上传
    suspend fun uploadFile(context: Context, fileUrl: String): FileUploadBean{
        // Luban's get() compresses synchronously, so this call blocks its thread while it works.
        // Files under 300 KB are left uncompressed, and the filter skips empty paths and .gif
        // files, with the name lower-cased first so that .GIF also matches.
        val imagePath: List<File> = Luban.with(context)
            .load(fileUrl)
            .ignoreBy(300)
            .maxWidthHeight(2000, 2000)
            .filter { path ->
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif"))
            }
            .get()

        // Only the bounds are decoded, so no bitmap memory is allocated; the width and height read
        // here feed just the log line and don't change what is uploaded.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        // Only the first file of Luban's result is used, and indexing it throws if that list is
        // empty.
        BitmapFactory.decodeFile(imagePath[0].absolutePath, options)
        MyLog.e("image", "kai, options.outWidth = " + options.outWidth +" , options.outHeight = " + options.outHeight)

        // The media type is image/jpg whatever the real format. The multipart field is named file
        // and carries the compressed file's own name.
        val requestFile: RequestBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), imagePath[0])
        val body = MultipartBody.Part.createFormData("file", imagePath[0].name, requestFile)
        val response: BaseResp<FileUploadBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).uploadFile(body)
        return dataConvert(response)
    }
    //文件上传
    suspend fun uploadFile2(fileUrl: String): FileUploadBean{
        // Sends the file at fileUrl unchanged, with no compression or size check, to the same
        // upload endpoint and form field as uploadFile.
        val file = File(fileUrl)
        val requestFile  = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val response: BaseResp<FileUploadBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).uploadFile(body)
        return dataConvert(response)
    }

    suspend fun reqHomeJxList(): List<SuCaiContentBean>{
        val response: BaseResp<HomeJxBean> = HttpRetrofitFactory.instance.getService(ApiService::class.java).reqHomeJxList()
        // Only the jxListData list of the converted HomeJxBean reaches the caller; the bean's
        // other fields are dropped.
        val bean: HomeJxBean = dataConvert(response)
        return bean.jxListData
    }

}

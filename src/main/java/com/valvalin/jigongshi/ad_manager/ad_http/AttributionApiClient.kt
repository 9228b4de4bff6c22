/*
 * Posts an ad attribution request as JSON and hands the parsed reply to a caller callback on the
 * UI thread. The request is built from the device's Android id, the given package name and the
 * current time in milliseconds. A system property can override the endpoint. Network errors, a
 * non-2xx status, an empty body and parse errors all reach the callback as a failure Result.
 */
package com.valvalin.jigongshi.ad_manager.ad_http

import android.content.Context

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.alveren.common.AndroidIdUtil
import com.alveren.widget.utils.HandlerUtils

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object AttributionApiClient {

    // 网络超时设置
    private const val TIMEOUT = 15L
    /**
     * One client is shared by every call, and the 15-second limit applies separately to connect,
     * read and write.
     */
    private val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()

    // Gson实例（全局复用，避免重复创建）
    private val gson = Gson()


    /**
     * 发送广告归因请求
     */
    fun sendAttributionRequest(
        context: Context,
        packageName: String,
        callback: (Result<AttributionResponse>) -> Unit
    ) {
        // idfv is always null here and android_id may be null. customerActiveTime is milliseconds
        // since the epoch, written as decimal text.
        val requestParams = AttributionRequestParams(
            platform = "android",
            idfv = null,
            android_id = AndroidIdUtil.getCompatibleAndroidId(context),
            packageName = packageName,
            customerActiveTime = System.currentTimeMillis().toString())

        // 构建请求体（JSON格式）
        val mediaType = "application/json; charset=utf-8".toMediaType()
        // Gson's default settings leave null fields such as idfv out of the JSON.
        val requestBody = gson.toJson(requestParams).toRequestBody(mediaType)

        // 构建请求对象
        val request = Request.Builder()
            .url(System.getProperty("baibian.attribution.url", "https://analytics.oceanengine.com/sdk/app/attribution"))
            .post(requestBody)
            .build()

        // 异步发起网络请求
        client.newCall(request).enqueue(object : Callback {
            // 网络请求失败（如无网络、超时等）
            override fun onFailure(call: Call, e: IOException) {
                HandlerUtils.runOnUiThread {
                    callback(Result.failure(e))
                }
            }

            // 网络请求成功（包含HTTP状态码非200的情况）
            override fun onResponse(call: Call, response: Response) {
                // The body is read on the OkHttp worker thread, before the UI block runs. A read
                // error is kept in this Result and rethrown by getOrThrow below, where the catch
                // reports it.
                val body = runCatching { response.body?.string() ?: "" }
                HandlerUtils.runOnUiThread {
                    try {
                        // 检查HTTP状态码
                        if (!response.isSuccessful) {
                            callback(Result.failure(IOException("请求失败，http--code: ${response.code}")))
                            return@runOnUiThread
                        }

                        val resultData = body.getOrThrow()
                        if (resultData.isNotEmpty()){
                            // Gson matches fields by name or by @SerializedName. A body that is
                            // not valid JSON for this type throws, and the catch passes the error
                            // to the callback.
                            val bean = gson.fromJson(resultData, AttributionResponse::class.java)
                            callback(Result.success(bean))
                        } else {
                            callback(Result.failure(IllegalStateException("响应体为空")))
                        }
                    } catch (e: Exception) {
                        callback(Result.failure(e))
                    } finally {
                        // Closing in finally releases the response on every path, including the
                        // early return for a failed status.
                        response.close()
                    }
                }
            }
        })
    }

    /**
     * 广告归因请求参数
     */
    data class AttributionRequestParams(
        val platform: String,
        val idfv: String? = null,
        val android_id: String?,
        @SerializedName("package_name") val packageName: String,
        @SerializedName("customer_active_time") val customerActiveTime: String
    )
}

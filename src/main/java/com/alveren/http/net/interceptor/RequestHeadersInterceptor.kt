/*
 * Copies each outgoing request and stamps the app's common headers on it before passing it down
 * the chain. The headers are a JSON-wrapped access token when the user is logged in, plus the
 * platform, device identifiers and app version code.
 */
package com.alveren.http.net.interceptor

import com.blankj.utilcode.util.AppUtils
import com.alveren.http.data.cache.LocalSpUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RequestHeadersInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder = originRequest.newBuilder()
        // token验证
        if(LocalSpUtils.isLogined()){
            // The token is sent as a JSON object string that holds accessToken, and header()
            // replaces any value the call already set.
            builder.header("authorization", "{\"accessToken\":\"${LocalSpUtils.token}\"}")
        }
        builder.header("Accept", "*/*")
        builder.header("Cache-Control", "no-cache")
        builder.header("Content-Type","application/json")
        builder.header("OsType","Android")
        builder.header("oaid",LocalSpUtils.oaid)
        builder.header("androidId",LocalSpUtils.androidID)
        builder.header("AppVersionCode",AppUtils.getAppVersionCode().toString())
        return chain.proceed(builder.build())
    }

}

/*
 * Passes every request through unchanged and logs the request URL only when the server answers
 * 401.
 */
package com.alveren.http.net.interceptor

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        request.url.toString().contains("Credit/GetCreditApprovalList")
        // Only status 401 is checked, and the response is returned as is either way.
        if(response.code==401){
            LogUtils.i("reflect, host-url:${request.url}  ; debug = false")// 上报重复登录，token过期情况
        }
        return response
    }

}

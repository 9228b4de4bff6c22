/*
 * Holds one lazily built Retrofit for file traffic, using the main factory's base URL, timeouts
 * and interceptors. It registers no converter or call-adapter factory, so only Retrofit's built-in
 * ones apply. getService creates an implementation of the given interface backed by that single
 * client.
 */
package com.alveren.http.net.retrofit

import com.alveren.http.constants.ServiceConstants
import com.alveren.http.net.interceptor.RequestHeadersInterceptor
import com.alveren.http.net.interceptor.TokenInterceptor
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class FileRetrofitFactory private constructor() {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ServiceConstants.serverUrl)
        .client(initOkhttpClient())
        .build()

    private fun initOkhttpClient(): OkHttpClient {
        // Interceptors run in the order they are added: TokenInterceptor sees the final response,
        // and the logger sees the headers that RequestHeadersInterceptor set.
        val builder = OkHttpClient.Builder()
            .connectTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .addInterceptor(TokenInterceptor())
            .addInterceptor(RequestHeadersInterceptor())
            .addInterceptor(initLogInterceptor())

        return builder.build()
    }

    private fun initLogInterceptor(): HttpLoggingInterceptor {
        // 这里可以根据debug来做开关
        val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { })
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        return httpLoggingInterceptor
    }

    fun <T> getService(service: Class<T>): T {
        return retrofit.create(service)
    }

    companion object {
        val instance: FileRetrofitFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED)  { FileRetrofitFactory() }
    }
}

/*
 * Builds the app's main Retrofit once, on first access to instance, with lenient Gson parsing and
 * an RxJava2 call adapter next to native suspend support. Its OkHttp client uses 50-second
 * timeouts, HTTP/1.1 only and the shared interceptors. mContext must be assigned before instance
 * is first read, because the constructor reads it to look up the proxy, and an unset lateinit
 * throws. The system's default proxy is copied into the client only at that moment, so later proxy
 * changes are not picked up.
 */
package com.alveren.http.net.retrofit

import android.content.Context
import android.net.ConnectivityManager
import android.net.ProxyInfo
import android.util.Log
import com.google.gson.Gson
import com.alveren.http.constants.ServiceConstants
import com.alveren.http.net.interceptor.RequestHeadersInterceptor
import com.alveren.http.net.interceptor.TokenInterceptor
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HttpRetrofitFactory private constructor() {
    private  val retrofit: Retrofit

    init {
        // setLenient lets Gson accept malformed JSON, such as unquoted names or single-quoted
        // strings.
        val gson = Gson().newBuilder().setLenient().create()
        retrofit = Retrofit.Builder()
            .baseUrl(ServiceConstants.serverUrl)
            .client(initOkhttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        Log.i("Retrofit:lin ", "lin init retrofit")
    }

    private fun initOkhttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor())
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .addInterceptor(RequestHeadersInterceptor())
            .addInterceptor(initLogInterceptor())
        setAppProxy(mContext,builder)

        return builder.build()
    }

    /**
     * Reads the default HTTP proxy from ConnectivityManager and, if one exists, routes the client
     * through its host and port. With no proxy set, OkHttp keeps its usual proxy selection.
     */
    fun setAppProxy(context: Context, okHttpBuilder: OkHttpClient.Builder) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

// 获取默认代理设置
        val proxy: ProxyInfo? = connectivityManager.getDefaultProxy()
        if (proxy != null) {
// 当前应用使用代理
            okHttpBuilder.proxy(
                Proxy(
                    Proxy.Type.HTTP,
                    InetSocketAddress(
                        proxy.getHost(),
                        proxy.getPort()
                    )
                )
            )
        }

    }

    /**
     * 初始化log拦截器
     */
    private fun initLogInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor(
            HttpLoggingInterceptor.Logger { }
        )
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        return httpLoggingInterceptor
    }

    fun <T> getService(service: Class<T>): T {
        return retrofit.create(service)
    }

    companion object {
        val instance: HttpRetrofitFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpRetrofitFactory() }
        lateinit var mContext:Context;
    }
}

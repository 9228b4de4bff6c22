package com.alveren.http.data.request

/**
 * @description: 请求app更新的参数bean
 */
data class AppVersionRequest(
    val appVersion: Int,
    val appType: String = "Android"
)

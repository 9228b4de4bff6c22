package com.alveren.http.data.response

/**
 * 登录 返回类
 */
data class LoginUserBean(
    val accessToken: String = "",
)

package com.alveren.http.data.request

/**
 * 登录bean
 */
data class LoginUserRequest(
    val mobile: String ,        //手机号码
    val verificationCode: String  //验证码
)

/*
 * Eight-digit string codes for success and login-related server results.
 */
package com.alveren.http.constants

object ResponseCode {
    const val SUCCESS = "00000000" //成功
    const val LOGIN_TIMEOUT = "00000027" //登陆超时
    const val LOGIN_YMZ_ERROR = "00000027" //验证码错误
}

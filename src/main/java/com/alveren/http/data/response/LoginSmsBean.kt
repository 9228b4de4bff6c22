package com.alveren.http.data.response

/**
 * 发送短信验证码 返回类
 */
class LoginSmsBean

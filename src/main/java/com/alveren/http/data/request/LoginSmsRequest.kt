package com.alveren.http.data.request

import com.alveren.http.net.BaseRequest

/**
 * @Description: 发送验证码
 *
 */
data class LoginSmsRequest(
    var mobile: String,
    var messageType: Int = 1        // 消息类型
) : BaseRequest()

package com.alveren.http.data.request

import com.alveren.http.net.BaseRequest

/**
 * @Description: 意见反馈请求参数
 *
 */
data class FeedBackRequest(
    var content: String,
    var phone: String
) : BaseRequest()

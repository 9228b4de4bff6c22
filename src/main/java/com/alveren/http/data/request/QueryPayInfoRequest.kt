package com.alveren.http.data.request

import com.alveren.http.net.BaseRequest

/**
 * @Description: 查询支付参数的bean
 *
 */
data class QueryPayInfoRequest(
    var type: Int,
    var materialId: String      //素材id
) : BaseRequest()

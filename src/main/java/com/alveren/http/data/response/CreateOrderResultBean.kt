package com.alveren.http.data.response

/**
 * 下单 返回类
 */
data class CreateOrderResultBean(
    val orderId: String = "",
    val payParamsBean: PayParamsBean = PayParamsBean(),
)

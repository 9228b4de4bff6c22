package com.alveren.http.data.response

/**
 * 支付参数：支付宝 tn，微信 appid…sign
 */
data class PayParamsBean(
    val tn: String = "",
    val appid: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    val noncestr: String = "",
    val timestamp: String = "",
    val pkg: String = "",
    val sign: String = "",
)

package com.alveren.http.data.response

/**
 * 首页精选 返回类
 */
data class HomeJxBean(
    val jxListData: List<SuCaiContentBean> = listOf(),
)

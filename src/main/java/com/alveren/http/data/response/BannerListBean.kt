package com.alveren.http.data.response

/**
 * 首页广告封面
 */
data class BannerListBean(
    val imageUrl: String = "",
    val name: String = "",
    val nameImageUrl: String = "",//首页标题
    val description:String? = "",
    val paramsJson: String = "",
    val type: Int = -1,
)

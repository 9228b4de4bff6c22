package com.alveren.banner_anim

/** 轮播图信息*/
data class BannerListBean(val imageUrl: String = "",
                          val name: String = "",
                          val nameImageUrl: String = "",
                          val description: String? = "",
                          val imageResId: Int = -1,
                          val paramsJson: String = "",
                          val type: Int = -1
)

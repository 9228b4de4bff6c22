package com.alveren.http.data.response

import com.google.gson.annotations.SerializedName

/**
 * 分类列表
 */
data class CategoryBean(
   @SerializedName("portrait")
    val portraitList: MutableList<SuCaiTypeBean>,
   @SerializedName("magicHead1")
    val magicHeadList1: MutableList<SuCaiTypeBean>,
   @SerializedName("magicHead2")
    val magicHeadList2: MutableList<SuCaiTypeBean>,
    @SerializedName("versionQ")
    val versionQList: MutableList<SuCaiTypeBean>,
) : java.io.Serializable

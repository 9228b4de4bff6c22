package com.alveren.http.data.response

import com.google.gson.annotations.SerializedName

//素材数据封装Data 类
data class SucaiListDataBean(
    val current: Int,//当前页码
    val pages: Int,//总页数
    val size: Int,//每页数量
    val total: Int,//总数据
    @SerializedName("records")
    val scDataList: List<SuCaiContentBean>//素材数据集合

)

package com.alveren.http.data.request

import com.alveren.http.net.BaseRequest

/**
 * @Description: 获取素材列表
 *
 */
data class SucaiListRequest(
    var type: Int,
    var categoryId: String,
    var pageNum: Int,
    var pageSize: Int
) : BaseRequest()

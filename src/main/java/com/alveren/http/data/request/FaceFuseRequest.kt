package com.alveren.http.data.request

import com.alveren.http.net.BaseRequest

import java.util.ArrayList

/**
 * @Description: 换脸请求参数
 *
 */
data class FaceFuseRequest(
    var orderId: String,        // 订单id
    var type: Int,              // 类型
    var materialId: String,     // 素材id
    var imageUrl: ArrayList<String>,   // 需要换脸的图片
    var gender: Int = -1        // 性别
) : BaseRequest()

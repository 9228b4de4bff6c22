package com.alveren.http.data.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * 查询支付信息  返回类
 */
data class QueryPayInfoResultBean(
    var isVip: Int,      //0： 不是vip；1：是vip
    var needPay: Int,    // 0： 无需支付；1：需要支付
    var payType: Int,    //0 ： 单月/单次付费  1：连续包月付费
    var productList: ArrayList<QueryPay_ProductVO>,
    @SerializedName("comments")
    var commentsList: ArrayList<CommentBean>,
)

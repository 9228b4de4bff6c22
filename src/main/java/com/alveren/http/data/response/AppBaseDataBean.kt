/*
 * Holds base app configuration (category lists, magicHeadPrice, hidPortrait and agreement URLs)
 * and is Serializable, so it can travel as one object.
 */
package com.alveren.http.data.response

import com.google.gson.annotations.SerializedName

data class AppBaseDataBean(
    val hidPortrait: Boolean = true,
    val category: CategoryBean,      //分类列表
    @SerializedName("magicHeadPrice")
    val magicHeadPrice: Double? = 0.0,
    @SerializedName("privacyAgreementUrl")
    val me_ysxy_url: String,
    @SerializedName("userAgreementUrl")
    val me_yhxy_url: String,
    @SerializedName("copyrightUrl")
    val me_bqsm_url: String,
    val userMemberAgreementUrl: String,
) : java.io.Serializable

/*
 * User profile data; its text fields are nullable but default to empty, and vipType defaults to
 * zero.
 */
package com.alveren.http.data.response

data class UserInfoBean(
    val header: String? = "",
    val mobile: String? = "",
    val nickName: String? = "",
    val vipExpireTime: String? = "",
    val vipType: Int = 0,
)

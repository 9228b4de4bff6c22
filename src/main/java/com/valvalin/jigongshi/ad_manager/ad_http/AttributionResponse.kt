/*
 * Holds the attribution reply parsed by Gson, mapping snake_case JSON keys to fields; only
 * advAndroidId is declared nullable.
 */
package com.valvalin.jigongshi.ad_manager.ad_http

import com.google.gson.annotations.SerializedName

data class AttributionResponse(
    val code: Int,
    val message: String,
    @SerializedName("adv_android_id") val advAndroidId: String?, // 可为null
    @SerializedName("is_dp_open") val isDpOpen: Boolean,
    val callback_param: String,
)

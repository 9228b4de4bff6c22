/*
 * Holds details of an available update: version name and code, download URL, change text, times
 * and a force flag.
 */
package com.alveren.http.data.response

data class UpdateApkBean(
    val createTime: String = "",
    val downloadUrl: String = "",
    val osType: String = "",
    val updateContent: String = "",
    val updateTime: String = "",
    var versionCode: Int = 0,
    val versionName: String = "",
    val forceUpdate: Boolean = false,
)

/*
 * Carries app version details: type, reminder text, appUpdate code, URL and version name.
 */
package com.alveren.http.data.response

data class AppVersionBean(
    val appType: String,
    val appRemind: String,
    val appUpdate: Int,
    val appUrl: String,
    val appVersionName: String,
)

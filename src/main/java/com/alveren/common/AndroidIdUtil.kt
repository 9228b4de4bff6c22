/*
 * Reads the Settings.Secure ANDROID_ID for the given context and returns it, logging whether the
 * device runs Android 10 or later. Any exception is logged and an empty string is returned.
 */
package com.alveren.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.alveren.widget.utils.StringUtil

object AndroidIdUtil {

    private const val TAG = "AndroidIdUtil"

    /**
     * 获取 Android 10+ 沙箱隔离后的 Android ID（兼容全版本）
     */
    @SuppressLint("HardwareIds")
    fun getCompatibleAndroidId(context: Context): String {
        var androidId = ""
        try {
            val id = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ).takeIf { it.isNotEmpty() }
            if (StringUtil.isNotEmpty(id)) {
                // The takeIf has already turned an empty value into null, so this branch runs only
                // for a non-empty id.
                androidId = id!!
            }
            // 日志：标记 Android 10+ 下获取的是隔离后的 ID
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MyLog.d(TAG, "Android 10+ 环境，Android ID 已应用沙箱隔离, id = $androidId")
            } else {
                MyLog.d(TAG, "Android 10 以下环境，Android ID 为设备级标识, id = $androidId")
            }
        } catch (e: Exception) {
            MyLog.e(TAG, "获取Android ID失败, $e")
        }
        return androidId
    }
}

/*
 * Unwraps a BaseResp into its body and logs the outcome; on any non-success code it also shows
 * desc as a short toast on the UI thread, and clears stored login info when the code is
 * LOGIN_TIMEOUT.
 */
package com.alveren.http.utils

import com.blankj.utilcode.util.LogUtils
import com.alveren.http.constants.ResponseCode
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.net.BaseResp
import com.alveren.widget.MyToastUtil
import com.alveren.widget.utils.HandlerUtils

/**
 * 数据转换
 */
fun <T : Any> BaseResp<T>.dataConvert(): T {
    return when {
        code == ResponseCode.SUCCESS -> {
            LogUtils.i("dataConvert, data = $body}")
            body
        }
        else -> {
            LogUtils.i("dataConvert, code = ${code}}")
            if (code == ResponseCode.LOGIN_TIMEOUT) {
                LocalSpUtils.Utils.cleanLoginInfo()
            }
            HandlerUtils.runOnUiThread {
                MyToastUtil.showShort(desc)
            }
            // A failed response still returns body, so callers get a value either way and must
            // judge it themselves.
            body
        }
    }
}

@JvmName("dataConvertResponse")
fun <T : Any> dataConvert(response: BaseResp<T>): T = response.dataConvert()

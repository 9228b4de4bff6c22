package com.alveren.http.utils

import com.blankj.utilcode.util.LogUtils
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.net.BaseResp
import com.alveren.widget.MyToastUtil
import com.alveren.widget.utils.HandlerUtils

/**
 * 数据转换
 */
fun <T : Any> BaseResp<T>.dataConvert(): T {
    return when {
        code == "00000000" -> {
            LogUtils.i("dataConvert, data = $body}")
            body
        }
        else -> {
            LogUtils.i("dataConvert, code = ${code}}")
            if (code == "00000027") {
                LocalSpUtils.Utils.cleanLoginInfo()
            }
            HandlerUtils.runOnUiThread {
                MyToastUtil.showShort(desc)
            }
            body
        }
    }
}

@JvmName("dataConvertResponse")
fun <T : Any> dataConvert(response: BaseResp<T>): T = response.dataConvert()

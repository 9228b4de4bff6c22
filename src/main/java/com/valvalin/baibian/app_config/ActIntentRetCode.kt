/*
 * Defines result codes that tell which screen an activity result came from, and two helpers: one
 * sends a single string extra back with RESULT_OK, the other reads the "orderId" extra back on the
 * receiving side.
 */
package com.valvalin.baibian.app_config

import android.app.Activity
import android.content.Intent

/**
 * 用于Activity跳转返回值
 */
class ActIntentRetCode {
    companion object {
        /**
         * 每个返回场景定义一个code，用来确认返回结果来自哪个场景
         */
        val payRet_ResultCode: Int = 991001
        val DEMO_ResultCode: Int = 991002

        /**
         * The caller picks the key, but getActResult only reads "orderId", so the two match only
         * when the payment screen passes that key.
         */
        fun returnActResult(act: Activity, key: String, value: String) {
            val intent = Intent()
            intent.putExtra(key, value)
            act.setResult(Activity.RESULT_OK, intent) //调用setResult后，会回到源Activity的 onActivityResult
        }

        /**
         * @param requestCode 是返回该act的code。这里用来区分是哪个act
         */
        fun getActResult(requestCode: Int, resultCode: Int, data: Intent?): String {
            // Returns the extra only when the request code is payRet_ResultCode, the result is
            // RESULT_OK and data is present; otherwise it returns "".
            if (requestCode == payRet_ResultCode) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val orderId = data.getStringExtra("orderId")
                        return orderId.toString()
                    }
                }
            }
            return ""
        }
    }
}

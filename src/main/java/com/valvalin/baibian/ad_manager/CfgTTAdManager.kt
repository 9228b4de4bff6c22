/*
 * Central setup for the ByteDance open ad SDK. It keeps the app id and ad slot ids, and
 * initializes the SDK once through a TTAdConfig with mediation and multi-process support. It also
 * exposes the SDK's ad manager, which banner loaders use to build their ad requests. start wraps
 * the caller's callback so that each result is logged before it is passed on. The remaining
 * helpers decide whether ads may show: by the app's ad switch, or by an hour having passed since
 * install or night time. Another helper turns that switch on in local storage.
 */
package com.valvalin.baibian.ad_manager

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.valvalin.baibian.app_config.AppRunningConfig
import com.alveren.common.DateUtils
import com.alveren.common.MyLog
import com.alveren.http.data.cache.LocalSpUtils

object CfgTTAdManager {

    const val TAG = "TTAdManagerHolder"

    //是否初始化
    var sInit = false

    const val appid = "5392836"
    const val Banner_Ad_id = "103300404" //banner
    const val Draw_Ad_id = "" //模版feed

    //欢迎页广告
    const val Welcome_Ad_id = "103188977"
    const val Welcome_Ad_id_bak = "103188977"

    const val AiCamera_Ad_jili = "103188773" //激励

    const val ChaPin_Ad_id = "103327902" //插屏

    const val Info_Flow_Ad_id = "103457722" //信息流

    const val XinXiLiu_Ad_id = "103541220" //信息流

    fun get(): TTAdManager {
        return TTAdSdk.getAdManager()
    }

    fun init(context: Context) {
        // The sInit flag turns repeated calls into no-ops, so only the first call passes a config
        // to TTAdSdk.init.
        if (!sInit) {
            MyLog.i(TAG, "ttad, init: ")
            TTAdSdk.init(context, buildConfig(context))
            sInit = true
        }
    }

    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(appid)
            .useMediation(true)
            .supportMultiProcess(true)
            .build()
    }

    fun start(cb: TTAdSdk.Callback) {
        // The wrapper logs the outcome, and on success also logs TTAdSdk.isSdkReady. It then hands
        // the same code and message to cb.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                MyLog.i(TAG, "ttad, start success: " + TTAdSdk.isSdkReady())
                cb.success()
            }

            override fun fail(code: Int, msg: String?) {
                MyLog.i(TAG, "ttad, start fail: " + " code = " + code + " msg = " + msg)
                cb.fail(code, msg)
            }
        })
    }

    /**
     * 插屏 广告 - 头条广告开关开启了；
     */
    fun isCanShow_ChaPin(activity: Activity): Boolean {
        // Interstitial display depends only on the toutiao ad switch that AppRunningConfig reads.
        return AppRunningConfig.isOpen_TTad(activity)
    }

    //是否可以 投放广告了
    fun isReleaseUserMode(): Boolean {
        //安装1小时之后；
        return DateUtils.getNowTimeMillis()-LocalSpUtils.installTime > 60*60*1000 ||//1h
                DateUtils.isInNightTime()
    }

    //开启头条广告；
    fun openTTad(context: Context) {
        LocalSpUtils.openTTad=true
    }
}

/*
 * Sets up process-wide state at app start: it stores itself in a static holder, gives the HTTP and
 * handler utilities a context, makes the context language match the applied one, sets the
 * pull-to-load footer texts and refresh header and footer creators, and then starts the ad and
 * tracking SDKs. onCreate runs the ad setup only when AppPermissionConfirm.checkPnNoticedOk passes
 * and skips it otherwise; initThirdPartyAds is public, so it can also be called after start-up.
 * That method saves the Android ID and OAID in LocalSpUtils before it initialises the ad SDKs.
 */
package com.valvalin.baibian

import android.content.Context
import android.provider.Settings

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.bun.miitmdid.core.JLibrary
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback
import com.valvalin.baibian.ad_manager.CfgTTAdManager
import com.valvalin.baibian.app_config.oaid_tool.OaidHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alveren.common.AndroidIdUtil
import com.alveren.common.MyLog
import com.alveren.common.permission.AppPermissionConfirm
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.net.retrofit.HttpRetrofitFactory
import com.alveren.lib_base.BaseApp
import com.alveren.widget.utils.HandlerUtils

class MyApplication : BaseApp() {
    companion object {
        /**
         * Reading this or instance before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: MyApplication

        val instance: MyApplication
            get() = application
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so JLibrary is set up before anything in
        // onCreate, including the OAID lookup in initThirdPartyAds.
        JLibrary.InitEntry(base)
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        LogUtils.i("RaiseApp onCreate")
        //这行代码一定要放在前面
        /**
         * 初始化Application对象，避免为null
         */
        HttpRetrofitFactory.mContext = this
        HandlerUtils.init(this)
        LanguageUtils.attachBaseContext(this)//语言配置使用初始化，这行代码会根据SP文件中保存的语言值，重置当前应用的上下文配置，使得应用一次就被设定为指定的语言环境。
        LogUtils.i("当前系统语言:" + LanguageUtils.getSystemLanguage().language)
        LogUtils.i("app存储的语言:" + LocalSpUtils.language)
        // 如果用户设置的语言和上下文语言不一样，就修改为用户设置的语言
        if (LanguageUtils.isAppliedLanguage()) {
            // The context is updated only when an applied language exists and its language code
            // differs from the context's; the callback only logs the result.
            if (!(LanguageUtils.getAppliedLanguage().language == LanguageUtils.getAppContextLanguage().language)) {
                /** 当前上下文语言和期望语言不匹配，直接设定为期望语言。*/
                LanguageUtils.updateAppContextLanguage(LanguageUtils.getAppliedLanguage()) {
                    //返回值不要用，
                    LogUtils.i("统一语言环境")
                    LogUtils.i("当前上下文语言getAppContextLanguage:" + LanguageUtils.getAppContextLanguage().language)
                    LogUtils.i("Applied的语言getAppliedLanguage:" + LanguageUtils.getAppliedLanguage().language)
                }
            }
        }

        ClassicsFooter.REFRESH_FOOTER_PULLING = "奋力加载中，请稍后..."
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "奋力加载中，请稍后..."
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "奋力加载中，请稍后......"
        ClassicsFooter.REFRESH_FOOTER_LOADING = "奋力加载中，请稍后......"
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成"
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了"
        //自定义头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(MyDefaultRefreshHeaderCreator())
        //自定义底部
        SmartRefreshLayout.setDefaultRefreshFooterCreator(MyDefaultRefreshFooterCreator())

        // The ad SDKs and device identifier reads run here only if this check passes; otherwise
        // onCreate just logs and skips them.
        if (AppPermissionConfirm.checkPnNoticedOk(this)) {
            MyLog.i(
                "atzc",
                "app_init, l_create -- now"
            )
            initThirdPartyAds()
        } else {
            MyLog.i(
                "atzc",
                "app_init, l_create -- after"
            )
        }
    }

    fun initThirdPartyAds() {
        //初始化第三方广告
        val androidID: String = Settings.System.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        // The ID is saved so other code can read it from LocalSpUtils.
        LocalSpUtils.androidID = androidID
        MyLog.i(
            "atzc",
            "app_init, androidID = " + LocalSpUtils.androidID
        )
        // A value is set before the asynchronous lookup, so the field is filled until the callback
        // overwrites it; if the callback never runs, this value stays.
        LocalSpUtils.oaid = "12345678"
        OaidHelper.getDeviceOaid(application) { oaid: String ->
            LocalSpUtils.oaid = oaid
        }

        //补一个穿山甲的初始化
        CfgTTAdManager.init(this)

        val bdConvertConfig = BDConvertConfig()
        //高级功能开关
        bdConvertConfig.setAutoSendLaunchEvent(true) // 开启自动发送 app_launch 事件
        bdConvertConfig.setEnableLog(true)// 是否开启日志

        /** 操作回调示例   */
        bdConvertConfig.setCustomAndroidIDCallback(object : CustomAndroidIDCallback {
            // BDConvert gets its Android ID from AndroidIdUtil through this callback, not from the
            // value saved above.
            override fun get(): String {
                return AndroidIdUtil.getCompatibleAndroidId(this@MyApplication)
            }
        })
        //BDConvert是火山引擎AdTracking
        BDConvert.init(this, bdConvertConfig)
    }
}

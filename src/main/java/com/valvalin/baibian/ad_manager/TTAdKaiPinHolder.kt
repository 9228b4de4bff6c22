/*
 * Starts the ad SDK through CfgTTAdManager, then loads a CSJ splash ad, shows it inside a
 * caller-supplied FrameLayout and reports progress through TTAdKaiPinCb. On a successful start,
 * showAd passes control to l_showAd, which builds an AdSlot, installs both listeners and requests
 * the ad with a 3500 ms timeout. The load listener keeps the rendered ad in mCSJSplashAd and
 * attaches the interaction listener to it, so initListeners must run before loadSplashAd. A failed
 * start, a load or render failure, and closing the ad each end in onNextAct. onDestroy and
 * printShowInfo work on the stored ad.
 */
package com.valvalin.baibian.ad_manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.alveren.common.MyLog
import com.alveren.widget.utils.HandlerUtils
import com.alveren.widget.utils.UIUtils

class TTAdKaiPinHolder {
    val TAG = "TTAdKaiPinHolder"
    /**
     * Set only in onSplashRenderSuccess, so it stays null until an ad renders and onDestroy or
     * printShowInfo before then does nothing.
     */
    var mCSJSplashAd: CSJSplashAd? = null
    /**
     * Assigned in l_showAd, but the load there goes through a local loader of the same name.
     */
    lateinit var adNativeLoader: TTAdNative
    var mCSJSplashAdListener: TTAdNative.CSJSplashAdListener? = null
    /**
     * Attached to the ad at render time, so its close callback only fires for an ad that rendered.
     */
    var mCSJSplashInteractionListener: CSJSplashAd.SplashAdListener? = null

    /**
     * Starts the SDK with callbacks that do nothing, so nothing is shown or reported either way.
     */
    fun onlyLoad() {
        CfgTTAdManager.start(object : TTAdSdk.Callback{
            override fun success() {
            }

            override fun fail(
                code: Int,
                msg: String?
            ) {

            }
        })
    }

    /**
     * onReady fires once the ad has rendered; onNextAct fires on start, load or render failure and
     * on close.
     */
    interface TTAdKaiPinCb {
        fun onReady()
        fun onNextAct()
    }

    fun showAd(
        activity: Activity, splashContainer: FrameLayout,
        widthPx: Int, heightPx: Int, kaiPinCb: TTAdKaiPinCb
    ) {
        CfgTTAdManager.start(object : TTAdSdk.Callback{
            override fun success() {
                l_showAd(activity, splashContainer, widthPx, heightPx, kaiPinCb)
            }

            override fun fail(code: Int, msg: String?) {
                // On start failure the caller still moves on, after a 600 ms delay on the UI
                // thread.
                HandlerUtils.runOnUiThreadDelay({
                    kaiPinCb.onNextAct()
                }, 600)
            }
        })
    }

    private fun l_showAd(
        activity: Activity,
        splashContainer: FrameLayout, widthPx: Int, heightPx: Int, kaiPinCb: TTAdKaiPinCb
    ) {
        MyLog.e(
            TAG, "ttad,  .showAd " +
                    "  ---widthPx = $widthPx; heightPx = $heightPx"
        )
        adNativeLoader = CfgTTAdManager.get().createAdNative(activity)
        val mediationSplashRequestInfo: MediationSplashRequestInfo =
            object : MediationSplashRequestInfo("pangle", CfgTTAdManager.Welcome_Ad_id_bak, CfgTTAdManager.appid, null) {}
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(CfgTTAdManager.Welcome_Ad_id)
            .setImageAcceptedSize(widthPx, heightPx)
            .setMediationAdSlot(
                MediationAdSlot.Builder().setMediationSplashRequestInfo(
                    mediationSplashRequestInfo
                ).build()
            )
            .build()
        val adNativeLoader: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // Fills mCSJSplashAdListener, which the next step needs to start the load.
        initListeners(splashContainer, kaiPinCb)
        mCSJSplashAdListener?.let {
            // 3500 is the load timeout in milliseconds; a load failure reaches onSplashLoadFail.
            adNativeLoader.loadSplashAd(adSlot, it, 3500)
        } ?: kaiPinCb.onNextAct()
    }

    private fun initListeners(
        splashContainer: FrameLayout, kaiPinCb: TTAdKaiPinCb
    ) {
        mCSJSplashAdListener = object : TTAdNative.CSJSplashAdListener {
            fun onSplashLoadSuccess() {
                MyLog.d(TAG, "ttad, splash load success")
            }

            // Nothing is displayed here; the view is added only after rendering succeeds.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                MyLog.d(
                    TAG, "ttad, splash load fail, " +
                            "errCode: " + csjAdError.code + ", errMsg: " + csjAdError.msg
                )
                kaiPinCb.onNextAct()
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                // onReady is reported before the view is attached to the container.
                kaiPinCb.onReady()
                MyLog.d(TAG, "ttad, kai-pin, splash render success")
                mCSJSplashAd = csjSplashAd
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener)
                val splashView: View = csjSplashAd.splashView
                // A View can have only one parent, so it is detached first and the container is
                // emptied to hold just this ad.
                UIUtils.removeFromParent(splashView)
                splashContainer.removeAllViews()
                splashContainer.addView(splashView)
            }

            override fun onSplashRenderFail(
                csjSplashAd: CSJSplashAd, csjAdError: CSJAdError
            ) {
                MyLog.d(
                    TAG, "ttad, splash render fail, " +
                            "errCode: " + csjAdError.code + ", errMsg: " + csjAdError.msg
                )
                kaiPinCb.onNextAct()
            }
        }
        mCSJSplashInteractionListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                MyLog.d(TAG, "ttad, splash show")
            }

            override fun onSplashAdClick(ad: CSJSplashAd) {
                MyLog.d(TAG, "ttad, splash click")
            }

            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                MyLog.d(TAG, "ttad, splash close")
                // Closing the ad, for any closeType, hands control back to the caller.
                kaiPinCb.onNextAct()
            }
        }
    }

    fun onDestroy() {
        // Releases the mediation manager only if an ad rendered and that ad has one.
        if (mCSJSplashAd != null && mCSJSplashAd!!.mediationManager != null) {
            mCSJSplashAd!!.mediationManager.destroy()
        }
    }

    /**
     * 打印 ecpm 信息
     */
    fun printShowInfo(adInfo: MediationBaseManager) {
       // Logs the shown ad's eCPM only when an ad is stored and a value is available; otherwise
       // nothing is logged.
       mCSJSplashAd?.mediationManager?.getShowEcpm()?.let {
           logEcpmInfo(it)
       }
    }

    fun logEcpmInfo(item: MediationAdEcpmInfo) {
        // trimIndent removes the shared leading indentation, so each field is logged on its own
        // line.
        MyLog.d(
            TAG, """
             EcpmInfo: 
             SdkName: ${item.sdkName},
             CustomSdkName: ${item.customSdkName},
             SlotId: ${item.slotId},
             Ecpm: ${item.ecpm},
             ReqBiddingType: ${item.reqBiddingType},
             ErrorMsg: ${item.errorMsg},
             RequestId: ${item.requestId},
             RitType: ${item.ritType},
             AbTestId: ${item.abTestId},
             ScenarioId: ${item.scenarioId},
             SegmentId: ${item.segmentId},
             Channel: ${item.channel},
             SubChannel: ${item.subChannel},
             customData: ${item.customData}
             """.trimIndent()
        )
    }

}

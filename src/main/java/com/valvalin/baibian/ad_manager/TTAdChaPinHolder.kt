/*
 * Requests a vertical full-screen video ad and shows it as soon as its video is cached, but only
 * when AppRunningConfig reports ads as open. init_loadAd checks that gate, creates a loader and
 * builds the slot, and then reqVideoAd starts the load. The cached callback stores the ad and
 * calls showAd, which attaches a logging interaction listener and shows the ad in the same
 * activity. onDestroy releases the ad's mediation manager, and the companion gate is shared with
 * the draw-feed holder.
 */
package com.valvalin.baibian.ad_manager

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.valvalin.baibian.app_config.AppRunningConfig
import com.alveren.common.MyLog

class TTAdChaPinHolder {
    val TAG = "TTAdChaPinHolder"

    var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null

    /**
     * Assigned only after the gate passes; when ads are off it stays uninitialized and no load is
     * started.
     */
    lateinit var adNativeLoader: TTAdNative



    fun init_loadAd(activity: Activity) {
        MyLog.i(TAG, "ttad, init_loadAd: 插屏广告----b")
        if(!isCanShow_ChaPin(activity))
            return;

        adNativeLoader = CfgTTAdManager.get().createAdNative(activity)

        MyLog.i(TAG, "ttad, init_loadAd: 插屏广告----1")
        // The mute flag, the 0.7 volume and bid notification are passed through the slot's
        // mediation extension.
        val mAdSlot = AdSlot.Builder()
            .setCodeId(CfgTTAdManager.ChaPin_Ad_id) //广告代码位Id
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .build()
            ) //扩展请求参数，非必传
            .build()
        MyLog.i(TAG, "ttad, init_loadAd: 插屏广告----2")
        reqVideoAd(activity,mAdSlot)
        MyLog.i(TAG, "ttad, init_loadAd: 插屏广告----e")
    }

    private fun reqVideoAd(activity: Activity,mAdSlot: AdSlot) {
        adNativeLoader.loadFullScreenVideoAd(mAdSlot, object : TTAdNative.FullScreenVideoAdListener {
            // Errors are only logged: there is no retry, and the ad never appears.
            override fun onError(code: Int, message: String) {
                MyLog.i(TAG, "InterstitialFull onError code = " + code + " msg = " + message)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                MyLog.i(TAG, "InterstitialFull onFullScreenVideoLoaded")
                mTTFullScreenVideoAd = ad
            }

            override fun onFullScreenVideoCached() {
                MyLog.i(TAG, "InterstitialFull onFullScreenVideoCached")
            }

            // Showing here instead of in onFullScreenVideoAdLoad means the ad is displayed only
            // once its video is cached.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                MyLog.i(TAG, "InterstitialFull onFullScreenVideoCached")
                mTTFullScreenVideoAd = ad
                showAd(activity)
            }
        })
    }


    //在视频缓存成功后调用showFullScreenVideoAd()方法展示广告
    private fun showAd(activity:Activity) {
        //在获取到广告后展示
        mTTFullScreenVideoAd!!.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                MyLog.i(TAG, "InterstitialFull onAdShow")
            }

            override fun onAdVideoBarClick() {
                MyLog.i(TAG, "InterstitialFull onAdVideoBarClick")
            }


            override fun onAdClose() {
                MyLog.i(TAG, "InterstitialFull onAdClose")
            }

            override fun onVideoComplete() {
                MyLog.i(TAG, "InterstitialFull onVideoComplete")
            }

            override fun onSkippedVideo() {
                MyLog.i(TAG, "InterstitialFull onSkippedVideo")
            }
        })

        mTTFullScreenVideoAd!!.showFullScreenVideoAd(activity)
    }


    /**
     * Frees the mediation manager when an ad was stored, but keeps the ad reference itself; if
     * loading never finished, nothing happens.
     */
    fun onDestroy() {
        if (mTTFullScreenVideoAd != null) {
            if (mTTFullScreenVideoAd!!.mediationManager != null) {
                mTTFullScreenVideoAd!!.mediationManager.destroy()
            }
        }
    }

    companion object {
        fun isCanShow_ChaPin(activity: Activity):Boolean {
            val isOpen = AppRunningConfig.isOpen_TTad(activity)
            return isOpen;
        }
    }
}

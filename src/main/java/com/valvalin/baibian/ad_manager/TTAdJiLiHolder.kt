/*
 * Loads and shows rewarded video ads through the ad SDK and counts how many valid rewards the user
 * has earned. init_loadAd must be called first: it stores the callback and activity, builds the ad
 * slot and loader, creates both listeners, then starts a load. The load listener keeps the newest
 * loaded or cached ad, and showRewardVideoAd plays it with the interaction listener attached.
 * Closing the ad or a playback error starts another load. Each valid reward raises
 * isWatchAd_ok_count, which isWatchAd_ok compares with MIN_COUNT until reset clears it.
 */
package com.valvalin.baibian.ad_manager

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.alveren.common.MyLog
import com.alveren.widget.utils.HandlerUtils

/**
 * 穿山甲广告，激励视频
 */
class TTAdJiLiHolder {

    val TAG = "TTAdJiLiHolder"

    /**
     * 至少需要看一次广告
     */
    val MIN_COUNT = 1
    /**
     * Receives every load error, each valid reward as onSuccess and each failed reward check as
     * onError; it is assigned in init_loadAd before any listener exists.
     */
    lateinit var mTTAdJiLiCb: TTAdJiLiCb

    fun init_loadAd(activity: Activity, cb: TTAdJiLiCb) {
        MyLog.i(
            "TTAdManagerHolder",
            "ttad, init_loadAd: 激励视频"
        )

        mTTAdJiLiCb = cb
        mActivity = activity
        //step2:创建TTAdNative对象

        //创建广告位
        adSlot = AdSlot.Builder()
            . setCodeId(CfgTTAdManager.AiCamera_Ad_jili) // 广告位id
            .setOrientation(TTAdConstant.VERTICAL) // 期望视频的播放方向，这里设置的竖版
            .setAdCount(2) //请求广告数量
            .build();


        adNativeLoader = CfgTTAdManager.get().createAdNative(activity)
        // Must run before cacheVideoAd so the load request carries the listener assigned here
        // instead of null.
        initListeners() //增加处理事件
        cacheVideoAd()
    }

    /**
     * Number of automatic reloads left after a load error; each retry decrements it, so with the
     * start value 1 a failed load is retried once.
     */
    var retryLoadCount = 1

    /**
     * Asynchronous request whose result arrives in mRewardVideoListener; it needs adNativeLoader
     * and adSlot, so init_loadAd must have run.
     */
    fun cacheVideoAd() {
        //step5:请求广告，调用激励视频异步请求接口
        adNativeLoader.loadRewardVideoAd(adSlot, mRewardVideoListener)
    }

    /**
     * 至少需要看一次广告
     */
    fun isWatchAd_ok(): Boolean {
        // With MIN_COUNT 1, one valid reward since the last reset is enough: a count of 0 returns
        // false and a count of 1 returns true.
        if (isWatchAd_ok_count >= MIN_COUNT) {
            return true
        }
        if (isWatchAd_ok_count >= 1) {
            HandlerUtils.runOnUiThreadDelay({
                showRewardVideoAd()
            }, 1200)
        }

        return false
    }

    fun reset() {
        // The user must earn MIN_COUNT new valid rewards before isWatchAd_ok returns true again.
        isWatchAd_ok_count=0
    }

    lateinit var mActivity: Activity
    /**
     * Stays null until a load or cache callback arrives; while it is null, showRewardVideoAd does
     * nothing.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    lateinit var adNativeLoader: TTAdNative
    lateinit var adSlot: AdSlot

    //step4:创建广告监听器
    private fun initListeners() {
        mRewardVideoListener = object : TTAdNative.RewardVideoAdListener {
            override fun onError(errCode: Int, errMsg: String) {
                MyLog.i(
                    TAG,
                    "reward load fail: errCode: $errCode, errMsg: $errMsg"
                )

                // The caller hears every load failure, even one that the retry below may still
                // recover from.
                mTTAdJiLiCb.onError(errCode, errMsg)

                // The retry waits 2000 ms on the UI thread, and the counter is lowered only when
                // the retry runs.
                if(retryLoadCount>0){
                    HandlerUtils.runOnUiThreadDelay({
                        retryLoadCount--
                        cacheVideoAd()
                    }, 2000)
                }
            }

            override fun onRewardVideoCached() {
                MyLog.i(TAG, "reward cached success")
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                MyLog.i(TAG, "reward load success")
                // Whichever of this and the cache callback fires later decides which ad object is
                // shown.
                mTTRewardVideoAd = ttRewardVideoAd
            }

            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                MyLog.i(
                    TAG,
                    "reward cached success 2"
                )
                //缓存到本地的激励视频广告
                mTTRewardVideoAd = ttRewardVideoAd
            }
        }

        mRewardVideoAdInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                MyLog.i(TAG, "reward show")
            }

            override fun onAdVideoBarClick() {
                MyLog.i(TAG, "reward click")
            }

            override fun onAdClose() {
                MyLog.i(TAG, "reward close")
                // Loads the next ad after one is shown, so a later showRewardVideoAd has something
                // to play.
                cacheVideoAd()
            }

            override fun onVideoComplete() {
                //视频播放完毕
                MyLog.i(TAG, "reward onVideoComplete")
            }

            override fun onVideoError() {
                MyLog.i(TAG, "reward onVideoError")
                cacheVideoAd()
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
                MyLog.i(TAG, "reward onRewardVerify")
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                MyLog.i(TAG, "reward onRewardArrived")
                var model = RewardBundleModel(extraInfo)
                Log.e(
                    TAG, "Callback --> rewardVideoAd has onRewardArrived " +
                            " " +
                            //奖励是否有效
                            "奖励是否有效：$isRewardValid" + "\n" +
                            "奖励类型：$rewardType" + "\n" +
                            "奖励名称：" + model.rewardName + "\n" +
                            "奖励数量：" + model.rewardAmount + "\n" +
                            "建议奖励百分比：" + model.rewardPropose
                )
                // Only a valid reward counts toward isWatchAd_ok; an invalid one passes the
                // server's code and message from the extra bundle to the callback.
                if (isRewardValid) {
                    isWatchAd_ok_count++
                    mTTAdJiLiCb.onSuccess()
                } else {
                    // 奖励校验失败
                    mTTAdJiLiCb.onError(model.serverErrorCode, model.serverErrorMsg)
                    MyLog.e(
                        TAG, "发送奖励失败 code：" + model.serverErrorCode + "; msg = " + model.serverErrorMsg
                    )
                }
            }

            override fun onSkippedVideo() {}

        }
    }

    private var mRewardVideoAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    private var mRewardVideoListener: TTAdNative.RewardVideoAdListener? = null


    /**
     * Valid rewards since creation or the last reset.
     */
    var isWatchAd_ok_count = 0
    fun showRewardVideoAd() {
        mTTRewardVideoAd?.let {
            // Attached on each show so that close, error and reward events reach this holder.
            it.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
            it.showRewardVideoAd(mActivity)
        }
    }

    fun onDestroy() {
        // The ?. chain makes this do nothing when no ad has loaded or the ad has no mediation
        // manager.
        mTTRewardVideoAd?.mediationManager?.destroy()
    }

    /**
     * Implemented by the caller of init_loadAd to learn whether a reward was granted.
     */
    interface TTAdJiLiCb {
        fun onSuccess()
        fun onError(code: Int, reason: String)
    }
}

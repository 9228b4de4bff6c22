/*
 * Loads one mediated feed ad and puts its rendered view into a container supplied by the caller.
 * init_loadAd stores the activity, the callback and a new loader, builds the ad slot, and starts
 * the request on an IO coroutine. The load listener keeps the first returned ad. On the UI thread
 * it calls showBannerAd and then the callback. showBannerAd starts rendering only for template
 * (express) ads, and the render listener swaps the finished view into the container. The caller's
 * callback and mTTFeedAd are shared across these steps, and onDestroy releases the ad.
 */
package com.valvalin.baibian.ad_manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption
import com.alveren.common.MyLog
import com.alveren.widget.utils.HandlerUtils
import com.alveren.widget.utils.UIUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class TTAdInfoFlowHolder {
    val TAG = "TTAdInfoFlowHolder"

    /**
     * Holds the first ad from the most recent successful load. It stays null until a load
     * succeeds, and showBannerAd, the render listener and onDestroy all read it.
     */
    var mTTFeedAd: TTFeedAd? = null
    /**
     * These lateinit fields are first set in init_loadAd. Reading any of them before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adSlot :AdSlot
    lateinit var adNativeLoader: TTAdNative
    lateinit var mTTAdInfoFlowCb: TTAdInfoFlowCb
    lateinit var mActivity: Activity
    /**
     * 首页广告
     */
    fun init_loadAd(activity: Activity, bannerContainer: ViewGroup, widthPx:Int, heightPx:Int, cb: TTAdInfoFlowCb ) {
        MyLog.i(TAG,"ttad, init_loadAd: 首页广告----b")
        mTTAdInfoFlowCb = cb
        mActivity = activity
        // A new loader is created for the given activity on every init_loadAd call.
        adNativeLoader = CfgTTAdManager.get().createAdNative(activity)
        MyLog.i(TAG,"ttad, init_loadAd: 首页广告----1")
        // Requests a single ad sized to the caller's pixel width and height. Each setExtraObject
        // key passes options that are meant for one specific mediated network.
        adSlot = AdSlot.Builder()
            .setCodeId(CfgTTAdManager.Info_Flow_Ad_id)
            .setImageAcceptedSize(widthPx, heightPx) //根据广告平台规则，传入用于请求广告的view的宽高，单位px
            .setAdCount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject(
                        "key_gdt_video_option",
                        VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build()
                    )
                    .setExtraObject(
                        "key_baidu_request_parameters",
                        RequestParameters.Builder().downloadAppConfirmPolicy(2).build()
                    )
                    .setExtraObject(
                        "key_baidu_cache_video_only_wifi",
                        false
                    )
                    .setExtraObject(
                        "key_gdt_min_video_duration",
                        1000
                    )
                    .setExtraObject(
                        "key_gdt_max_video_duration",
                        2000
                    )
                    .setExtraObject(
                        "key_gdt_down_app_config_policy",
                        DownAPPConfirmPolicy.NOConfirm
                    )
                    .build()
            )
            .build()
        MyLog.i(TAG,"ttad, init_loadAd: 首页广告----2")
        // Because the request runs in a launched coroutine, init_loadAd returns at once, and
        // results arrive later only through the FeedAdListener.
        MainScope().launch(Dispatchers.IO){
            reqVideoAd(activity, bannerContainer)
        }

        MyLog.i(TAG,"ttad, init_loadAd: 首页广告----e")
    }

    private suspend fun reqVideoAd(activity: Activity,  bannerContainer: ViewGroup ) {
        MyLog.i(TAG,"ttad, reqVideoAd ---b")
        // Every result from this listener ends in one of the callback's methods, except when
        // showBannerAd itself returns early.
        adNativeLoader.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(errCode: Int, errMsg: String) {
                MyLog.d(TAG,"banner load fail: errCode: $errCode, errMsg: $errMsg")
                mTTAdInfoFlowCb.onError(errCode, errMsg)
            }

            override fun onFeedAdLoad(list: List<TTFeedAd>) {
                MyLog.i(TAG,"ttad, onFeedAdLoad ---ok")
                // Only list[0] is used, so any further ads are ignored. An empty list is reported
                // as an error with code 0.
                if (list.size > 0) {
                    MyLog.i(TAG,"ttad, banner load success， list.size = " + list.size)
                    mTTFeedAd = list[0]

                    // Showing the ad touches views, so it is posted to the UI thread. onSuccess
                    // runs right after showBannerAd returns, which means it reports a loaded ad,
                    // not a rendered one.
                    HandlerUtils.runOnUiThread{
                        showBannerAd(activity, bannerContainer)

                        //成功
                        mTTAdInfoFlowCb.onSuccess()
                    }
                } else {
                    MyLog.i(TAG,"ttad, banner load success, but list is null")
                    mTTAdInfoFlowCb.onError(0, "list is null")
                }
            }
        })
    }

    /**
     * 展示聚合的首页广告
     */
    private fun showBannerAd(activity: Activity,feedContainer:ViewGroup) {
        MyLog.i(TAG,"ttad, mTTFeedAd = $mTTFeedAd")
        if (mTTFeedAd != null) {
            if (mTTFeedAd == null) {
                MyLog.i(TAG,"ttad, 请先加载广告或等待广告加载完毕后再调用show方法");
                return
            }

            // The dislike callback is attached before rendering, so it is in place when the ad
            // view first appears.
            mTTFeedAd!!.setDislikeCallback(activity, getDislikeCallback())
            // If the ad has no mediation manager, or it is not an express ad, nothing is rendered
            // and the container is left unchanged.
            val mediationManager: MediationNativeManager? = mTTFeedAd!!.getMediationManager()
            if (mediationManager != null) {
                MyLog.i(TAG, "ttad, banner manager.isExpress = ${mediationManager.isExpress()}")
                if (mediationManager.isExpress()) {
                    //模板类型使用该方法展示
                    mTTFeedAd!!.setExpressRenderListener(getExpressAdInteractionListener(feedContainer))
                    // Rendering is asynchronous, and the ad view is placed only in
                    // onRenderSuccess.
                    mTTFeedAd!!.render()
                }
            }
        } else {
            MyLog.d(TAG, "ttad, 请先加载广告或等待广告加载完毕后再展示广告")
        }
    }

    /**
     * 模板广告交互监听
     */
    private fun getExpressAdInteractionListener( feedContainer:ViewGroup): MediationExpressRenderListener {
        MyLog.e(TAG,"ttad, getExpressAdInteractionListener ---b")
        return object : MediationExpressRenderListener {
            override fun onAdClick() {
                MyLog.i(TAG,"feed express click")
            }

            override fun onAdShow() {
                MyLog.i(TAG,"feed express show")
            }

            /**
             * 当渲染失败时回调
             *
             * @param errCode 渲染失败的错误码
             * @param errMsg  渲染失败信息
             */
            override fun onRenderFail(
                view: View,
                errMsg: String,
                errCode: Int
            ) {
                // A render failure is only logged. The container keeps its old content, and the
                // caller's callback is not told.
                MyLog.i(TAG,"feed express render fail, errCode: $errCode, errMsg: $errMsg")
            }

            override fun onRenderSuccess(
                view: View,
                expressViewWidth: Float,
                expressViewHeight: Float,
                isRenderFromCache: Boolean
            ) {
                MyLog.i(TAG,"feed express render success, mTTFeedAd = ${mTTFeedAd}")
                if (mTTFeedAd != null) {
                    // The ad view is detached from any current parent first, because Android
                    // throws if you add a view that already has a parent. The container is then
                    // cleared so that it holds only this one ad view.
                    val adView = mTTFeedAd!!.getAdView()
                    UIUtils.removeFromParent(adView)
                    feedContainer.removeAllViews()
                    feedContainer.addView(adView)
                }
            }
        }
    }

    /**
     * Returns a listener whose methods only log clicks, creative clicks and shows.
     */
    private fun getAdInteractionListener(): TTNativeAd.AdInteractionListener {
        return object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View, ad: TTNativeAd) {
                MyLog.d(TAG,"feed click")
            }

            override fun onAdCreativeClick(view: View, ad: TTNativeAd) {
                MyLog.d(TAG,"feed creative click")
            }

            override fun onAdShow(ad: TTNativeAd) {
                MyLog.d(TAG,"feed show")
            }
        }
    }

    /**
     * 模板取消按钮点击监听
     */
    private fun getDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        // Every method here is empty, so choosing a dislike option leaves the ad view in the
        // container.
        return object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}
            override fun onSelected(
                position: Int,
                value: String,
                enforce: Boolean
            ) {
                //点击取消后的回调
            }

            override fun onCancel() {}
        }
    }


    /**
     * Releases the SDK resources of the current ad, if there is one. It does not reset mTTFeedAd
     * or clear the container, and because it is protected, callers reach it through a subclass.
     */
    protected fun onDestroy() {
        if (mTTFeedAd != null) {
            mTTFeedAd!!.destroy()
        }
    }

    /**
     * The caller gets onError when the load fails or the list is empty, and onSuccess after
     * display has been attempted.
     */
    interface TTAdInfoFlowCb {
        fun onError(code: Int, reason: String)
        fun onSuccess()
    }
}

/*
 * Loads banner express ads from the ByteDance ad SDK and places each ad into a container view.
 * init_loadAd stores the activity and callback, creates a TTAdNative loader through CfgTTAdManager
 * and builds an AdSlot sized to the screen width. It then starts the request on the IO dispatcher.
 * When ads arrive, the listener moves to the UI thread, fills the first container and, if a second
 * ad came back, the second container, then reports success. Load errors go straight to the
 * callback. showBannerAd attaches interaction and dislike listeners that only log, then adds the
 * ad view.
 */
package com.valvalin.baibian.ad_manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bun.miitmdid.core.JLibrary
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.alveren.common.MyLog
import com.alveren.widget.utils.HandlerUtils
import com.alveren.widget.utils.UIUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 穿山甲 banner 广告的加载与展示
 */
class TTAdBannerHolder {
    /**
     * init_loadAd sets all four fields before the request starts, and reqVideoAd and its listener
     * read them, so the request must not run before init_loadAd.
     */
    lateinit var adSlot: AdSlot
    lateinit var mTTAdBannerCb: TTAdBannerCb
    lateinit var mActivity: Activity
    lateinit var adNativeLoader: TTAdNative

    /**
     * onSuccess fires on the UI thread after the ads are placed, and onError carries the SDK's
     * load error code and message. When the SDK returns an empty list, neither method is called.
     */
    interface TTAdBannerCb {
        fun onSuccess()
        fun onError(code: Int, reason: String)
    }

    fun init_loadAd(activity: Activity,
                    bannerContainer: ViewGroup,
                    heightDp: Float,
                    cb: TTAdBannerCb) {
        // Wraps the single container in a list so that both overloads share the list-based loading
        // path.
        val list = ArrayList<ViewGroup>()
        list.add(bannerContainer)
        init_loadAd(activity, list, heightDp, cb)
    }

    /**
     *    每个 bannerContainer 展示一条加载到的广告
     */
    fun init_loadAd(
        activity: Activity,
        bannerContainerList: List<ViewGroup>,
        heightDp: Float,
        cb: TTAdBannerCb
    ) {
        MyLog.i("TTAdHomeBannerHolder", "ttad, init_loadAd: 首页广告")
        mTTAdBannerCb = cb
        mActivity = activity
        adNativeLoader = CfgTTAdManager.get().createAdNative(activity)

        // 广告位尺寸：宽为屏幕宽度(px)，高为 heightDp 换算的 px
        adSlot = AdSlot.Builder()
            .setCodeId(CfgTTAdManager.Banner_Ad_id)
            .setImageAcceptedSize(
                UIUtils.getScreenWidthInPx(activity),
                UIUtils.dp2px(activity, heightDp)
            )
            .setExpressViewAcceptedSize(
                UIUtils.getScreenWidthDp(JLibrary.context).toFloat(),
                0f
            )
            .setAdCount(1) //请求广告数量
            .build()

        // The load request is issued off the main thread, and view work returns to the UI thread
        // later through HandlerUtils.runOnUiThread.
        MainScope().launch(Dispatchers.IO) {
            reqVideoAd(activity, bannerContainerList)
        }
    }

    private suspend fun reqVideoAd(activity: Activity,bannerContainerList: List<ViewGroup>) {
        adNativeLoader.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                MyLog.d("TTAdHomeBannerHolder", "banner load fail: errCode: $code, errMsg: $message")
                mTTAdBannerCb.onError(code, message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result is only logged, and the caller is not notified.
                if (ads.size > 0) {
                    MyLog.e("TTAdHomeBannerHolder", "shen,banner load success, list.size = " + ads.size)
                    // Views may only be changed on the UI thread, so the ads are placed and
                    // onSuccess is called there.
                    HandlerUtils.runOnUiThread {
                        if (ads.size >= 1) {
                            showBannerAd(activity, bannerContainerList.get(0), ads.get(0))
                        }
                        // With an ad count of 1 in the slot, the second container is filled only
                        // if the SDK returns two ads anyway.
                        if (ads.size >= 2) {
                            showBannerAd(activity, bannerContainerList.get(1), ads.get(1))
                        }

                        mTTAdBannerCb.onSuccess()
                    }
                } else {
                    MyLog.d("TTAdHomeBannerHolder", "banner load success, but list is null")
                }
            }
        })

    }

    private fun showBannerAd(activity: Activity,
                             bannerContainer: ViewGroup?,
                             bannerAd: TTNativeExpressAd?) {
        if (bannerAd == null || bannerContainer == null) {
            MyLog.d("TTAdHomeBannerHolder", "请先加载广告或等待广告加载完毕后再展示广告")
            return
        }

        bannerContainer.removeAllViews()

        // 设置广告互动监听回调
        bannerAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            // These callbacks only log, so click, show and render outcomes never reach
            // TTAdBannerCb.
            override fun onAdClicked(view: View, type: Int) {
                MyLog.d("TTAdHomeBannerHolder", "banner clicked")
            }

            override fun onAdShow(view: View, type: Int) {
                MyLog.d("TTAdHomeBannerHolder", "banner showed")
            }

            override fun onRenderFail(
                view: View,
                msg: String,
                code: Int
            ) {
                MyLog.d("TTAdHomeBannerHolder", "banner renderFail, errCode" + code + ", errMsg: " + msg);
            }

            override fun onRenderSuccess(
                view: View,
                width: Float,
                height: Float
            ) {
                MyLog.d("TTAdHomeBannerHolder", "banner render success");
            }

        });

        //dislike设置 TTAdDislike
        bannerAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            // Choosing a dislike reason only logs. The ad view stays in its container.
            override fun onSelected(position: Int,
                                    value: String,
                                    enforce: Boolean) {
                MyLog.d("TTAdHomeBannerHolder", "banner closed")
            }

            override fun onCancel() {}

            override fun onShow() {}
        })

        //express_ad_view即为广告view
        val adView: View = bannerAd.getExpressAdView();
        // Clearing again right before addView makes sure the container holds only this ad view.
        bannerContainer.removeAllViews()
        bannerContainer.addView(adView)
    }

    protected fun onDestroy() {
    }
}

/*
 * Shows a single draw-feed ad inside a dialog opened through DialogUtils.showDlgAtWindowBottom,
 * using the same config gate as the interstitial holder. showAdDialog inflates the dialog, creates
 * a holder and calls init_loadAd, which clears the container, builds the listeners and requests
 * one ad. The load callback keeps the first ad, showAd asks it to render as a template, and on
 * render success the ad view is moved into the container. A load error and the close button both
 * dismiss the dialog and destroy the holder's ad.
 */
package com.valvalin.baibian.ad_manager

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.valvalin.baibian.R
import com.alveren.common.MyLog
import com.alveren.widget.my_dialog.DialogUtils
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.utils.UIUtils

class TTAdDrawHolder {
    val TAG: String = "TTAdDrawHolder"


    /**
     * The first ad of the loaded list; it stays null until onDrawFeedAdLoad delivers a non-empty
     * list.
     */
    private var feedAd: TTFeedAd? = null
    lateinit var adNativeLoader: TTAdNative
    lateinit var mFeedContainer: FrameLayout
    private var drawFeedAdListener: TTAdNative.DrawFeedAdListener? = null

    private var adInteractionListener: TTNativeAd.AdInteractionListener? = null

    private var mediationExpressRenderListener: MediationExpressRenderListener? = null

    /**
     * Invoked when the load fails; in showAdDialog it dismisses the dialog and destroys the
     * holder.
     */
    lateinit var mAdCloseCallback:onAdCloseCallback;

    public interface onAdCloseCallback {
        fun onClose()
    }

    fun init_loadAd(
        activity: Activity,
        feedContainer: FrameLayout,
        cb: onAdCloseCallback
    ) {
        MyLog.i(TAG, "ttad, init_loadAd: 信息流-弹窗广告----b ")
        if(! TTAdChaPinHolder.isCanShow_ChaPin(activity)) {
            return
        }

        mFeedContainer = feedContainer
        mAdCloseCallback = cb
        // Clears whatever the container held, so a reused container shows only the new ad.
        mFeedContainer.removeAllViews()
        adNativeLoader = CfgTTAdManager.get().createAdNative(activity)



        MyLog.i(TAG, "ttad, init_loadAd: 信息流-弹窗广告----1")
        // The accepted image size is the screen width in pixels by 720, for example 1080×720 on a
        // 1080-pixel-wide screen. Only one ad is requested, so the loaded list holds at most one
        // entry.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(CfgTTAdManager.Draw_Ad_id) //广告位id
            .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), 720)
            .setAdCount(1) //请求广告数量为1条
            .build()

        MyLog.i(TAG, "ttad, init_loadAd: 信息流-弹窗广告----2")
        // Must run before loadDrawFeedAd, because drawFeedAdListener stays null until
        // initListeners assigns it.
        initListeners()
        adNativeLoader.loadDrawFeedAd(adSlot, drawFeedAdListener)
        MyLog.i(TAG, "ttad, init_loadAd: 信息流-弹窗广告----e")
    }

    private fun showAd() {
        //展示广告
        if (feedAd == null) {
            MyLog.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法")
        }

        // Only template-rendered (express) ads are handled; for any other ad nothing is rendered
        // and the container stays empty.
        if (feedAd != null && feedAd!!.getMediationManager().isExpress()) {
            //模板渲染
            feedAd!!.setExpressRenderListener(mediationExpressRenderListener)
            feedAd!!.render()
        }
    }

    private fun initListeners() {
        drawFeedAdListener = object : TTAdNative.DrawFeedAdListener {
            override fun onError(code: Int, msg: String?) {
                MyLog.i(TAG, "onError code = $code msg = $msg")
                mAdCloseCallback.onClose()
            }

            override fun onDrawFeedAdLoad(list: List<TTDrawFeedAd>?) {
                MyLog.i(TAG, "onFeedAdLoad list.size = " + list?.size)
                // A null or empty list is ignored: there is no render and no close callback, so
                // the dialog stays until the user closes it.
                if (list != null && list.size > 0) {
                    feedAd = list.get(0)
                    showAd()
                }
            }
        }

        mediationExpressRenderListener = object : MediationExpressRenderListener {
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                MyLog.i(TAG, "onRenderSuccess")
                val ad: TTFeedAd? = feedAd
                if(ad == null) return;
                val adView = ad.adView
                if(adView == null) return;
                // An Android view can have only one parent, so the ad view is detached before it
                // is added to the container.
                UIUtils.removeFromParent(adView)

                if (mFeedContainer != null) {
                    mFeedContainer.addView(adView)
                }
            }

            override fun onRenderFail(
                view: View?,
                msg: String?,
                code: Int
            ) {
                MyLog.i(TAG, "onRenderFail")
            }

            override fun onAdClick() {
                MyLog.i(TAG, "onAdClick")
            }

            override fun onAdShow() {
                MyLog.i(TAG, "onAdShow")
            }
        }

        adInteractionListener = object : TTNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View?, ad: TTNativeAd?) {
                MyLog.i(TAG, "onAdClicked")
            }

            override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                MyLog.i(TAG, "onAdCreativeClick")
            }

            override fun onAdShow(ad: TTNativeAd?) {
                MyLog.i(TAG, "onAdShow")
            }
        }
    }


    /**
     * If the load has not returned yet, feedAd is null and nothing is destroyed.
     */
    fun onDestroy() {
        //释放资源
        if (feedAd != null) {
            feedAd!!.destroy()
        }
    }


    companion object {
        fun showAdDialog(activity: Activity) {
            if (!TTAdChaPinHolder.isCanShow_ChaPin(activity)) return
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.ad_dialog, null)
            val frameContent : FrameLayout = dialogView.findViewById(R.id.frameContent)
            val closeBtn = dialogView.findViewById<View>(R.id.closeBtn)

            // The dialog is shown before the ad loads, so the empty frame and the close button
            // appear first.
            val dialog = DialogUtils.showDlgAtWindowBottom(activity, dialogView, true)

            val holder = TTAdDrawHolder()
            holder.init_loadAd(activity, frameContent, object : TTAdDrawHolder.onAdCloseCallback {
                override fun onClose() {
                    dialog.dismiss()
                    holder.onDestroy()
                }
            })

            // The close button performs the same dismiss-and-destroy steps as the load-error
            // callback.
            closeBtn.setOnClickListener(object : OnMultiClickListener(){
                override fun onMultiClick(v:View?) {
                    dialog.dismiss()
                    holder.onDestroy()
                }

            })
        }
    }

}

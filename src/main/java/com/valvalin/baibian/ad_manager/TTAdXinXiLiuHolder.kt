/*
 * Loads one feed ad through the ad SDK and shows it inside a dialog. showAdDialog builds the
 * dialog, creates a holder and posts init_loadAd to the ad container. init_loadAd stores the
 * container and close callback, builds an AdSlot and requests the ad through the listener that
 * initListeners creates. A successful load goes to showFeedAd, which renders express ads, and the
 * render listener then places the ad view in the container. Load failures, empty results and
 * render failures all call the close callback, which dismisses the dialog and calls onDestroy,
 * just as the close button does.
 */
package com.valvalin.baibian.ad_manager

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.valvalin.baibian.R
import com.alveren.common.MyLog
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.my_dialog.DialogUtils
import com.alveren.widget.utils.UIUtils

/**
 * 信息流-弹窗广告 处理器
 *
 */
class TTAdXinXiLiuHolder {
    val TAG = "TTAdXinXiLiuHolder"

    companion object {

        public fun showAdDialog(activity: Activity) {
            // The same check runs again in init_loadAd; returning here means no dialog is built at
            // all.
            if (!TTAdChaPinHolder.isCanShow_ChaPin(activity)) return
            val dialogLayout =
                LayoutInflater.from(activity).inflate(R.layout.ad_dialog, null)
            val fl_ad = dialogLayout.findViewById<FrameLayout>(R.id.frameContent)
            val closeBtn = dialogLayout.findViewById<View>(R.id.closeBtn)
            var dialog = DialogUtils.showDlgAtWindowBottom(activity, dialogLayout, true)

            // Each dialog gets its own holder, so the loaded ad and the listeners belong to this
            // dialog only.
            val holder: TTAdXinXiLiuHolder = TTAdXinXiLiuHolder()

            // Loading is queued on the container's message queue, so it starts after the dialog's
            // views are in place rather than inside this call.
            fl_ad.post {
                holder.init_loadAd(activity, fl_ad, object : onAdCloseCallback {
                    override fun onClose() {
                        dialog.dismiss()
                        holder.onDestroy()
                    }
                })
            }

            // The close button does the same two steps as onClose, so the ad is released whichever
            // way the dialog closes.
            closeBtn.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    dialog.dismiss()
                    holder.onDestroy()
                }
            })
        }
    }

    interface onAdCloseCallback {
        fun onClose()
    }

    lateinit var adNativeLoader: TTAdNative
    private var mTTFeedAd: TTFeedAd? = null

    private var mFeedAdListener: TTAdNative.FeedAdListener? = null
    private var mExpressAdInteractionListener: MediationExpressRenderListener? = null


    /**
     * Set only once init_loadAd passes its check; the listeners read this field and
     * mAdCloseCallback, so they must not fire before that.
     */
    lateinit var mFeedContainer: FrameLayout
    lateinit var mAdCloseCallback: onAdCloseCallback

    fun init_loadAd(
        activity: Activity,
        feedContainer: FrameLayout,
        cb: onAdCloseCallback
    ) {
        MyLog.i(TAG, "ttad, init_loadAd: 信息流-弹窗广告----b ")
        if (!TTAdChaPinHolder.isCanShow_ChaPin(activity)) {
            return
        }

        mFeedContainer = feedContainer
        mAdCloseCallback = cb
        // Clears any earlier ad view so that a reused container never shows two ads.
        mFeedContainer.removeAllViews()
        //step1:初始化sdk
        val ttAdManager = CfgTTAdManager.get()
        //step2:创建TTAdNative对象,用于调用广告请求接口
        adNativeLoader = ttAdManager.createAdNative(activity)
        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        MyLog.i(TAG, "ttad, init_loadAd: 信息流-弹窗广告002----1")

        // Requests a single ad with an accepted image size of the screen width in pixels by 720,
        // for example 1080 x 720 on a screen 1080 pixels wide.
        val adSlot = AdSlot.Builder()
            .setCodeId(CfgTTAdManager.XinXiLiu_Ad_id) // 广告位id
            .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), 720)

            .setAdCount(1) // 请求广告数量为1条
            .build()
        // initListeners must run before loadFeedAd, because mFeedAdListener is null until then and
        // the load result would have no receiver.
        MyLog.i(TAG, "ttad, init_loadAd: 信息流-弹窗广告----2")

        //step4:初始化监听器
        initListeners()

        //step5:请求广告，调用feed广告异步请求接口，加载广告数据
        adNativeLoader.loadFeedAd(adSlot, mFeedAdListener)
        MyLog.i(TAG, "ttad, init_loadAd: 信息流-弹窗广告----e")
    }


    /**
     * Called from onFeedAdLoad once mTTFeedAd is set; it only starts rendering, and the ad view
     * reaches the container later in onRenderSuccess.
     */
    fun showFeedAd() {
        if (mTTFeedAd == null) {
            MyLog.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }

        /**
         * 设置广告互动监听回调
         */
        val activityMediationManager = mTTFeedAd!!.getMediationManager()
        // Only express ads are rendered; for a non-express ad nothing is added to the container,
        // and the dialog stays empty until it is closed.
        if (activityMediationManager.isExpress) {
            MyLog.i(TAG, "展示广告... manager.isExpress = true")
            //该广告是渲染广告，直接调用render()即可展示广告，内部逻辑由sdk自动处理
            mTTFeedAd!!.setExpressRenderListener(mExpressAdInteractionListener)
            mTTFeedAd!!.render()
        } else {
            //该广告是自渲染广告，开发者需要自己设计模板，用广告里的元素填充模版(控件)
            MyLog.i(TAG, "展示广告... manager.isExpress = false")
        }
    }

    private fun initListeners() {
        mFeedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {     //请求广告错误回调
                MyLog.d(TAG, "feed load fail, errCode: $code, errMsg: $message")
                mAdCloseCallback.onClose()
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {   //广告请求成功回调，ads 是加载到的广告资源列表
                MyLog.i(TAG, "onFeedAdLoad list.size = ${ads?.size}")
                // Only the first ad is kept; a null or empty list is treated like a failure and
                // closes the dialog.
                if (null != ads && ads.size > 0) {
                    mTTFeedAd = ads[0]
                    showFeedAd()
                } else {
                    mAdCloseCallback.onClose()
                }
            }
        }

        mExpressAdInteractionListener = object : MediationExpressRenderListener {
            //广告渲染失败回调
            override fun onRenderFail(view: View, msg: String, code: Int) {
                MyLog.d(TAG, "feed express render fail, errCode: $code, errMsg: $msg")
                mAdCloseCallback.onClose()
            }

            //广告渲染成功
            override fun onRenderSuccess(
                view: View, width: Float, height: Float,
                isExpress: Boolean
            ) {
                MyLog.d(TAG, "feed express render success")

                // This local takes its view from mTTFeedAd and shadows the callback's view
                // parameter.
                var view = mTTFeedAd?.getAdView()
                if (view != null) {
                    // A view can have only one parent, so it is detached first; calling addView on
                    // a view that still has a parent throws.
                    UIUtils.removeFromParent(view)
                    mFeedContainer?.addView(view)
                }
            }

            //广告点击回调
            override fun onAdClick() {
                MyLog.d(TAG, "feed express click")
            }

            override fun onAdShow() {
                MyLog.d(TAG, "feed express show")
            }

        }
    }

    /**
     * Releases the ad stored by onFeedAdLoad; before any ad has loaded it does nothing.
     */
    fun onDestroy() {
        if (null != mTTFeedAd) {
            if (mTTFeedAd != null) {
                mTTFeedAd!!.destroy()
            }
        }
    }
}

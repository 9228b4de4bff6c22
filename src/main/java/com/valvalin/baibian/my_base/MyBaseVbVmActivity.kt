/*
 * Base activity that pairs a view binding with a view model and manages interstitial, reward and
 * banner ads, each gated by AppRunningConfig.isOpen_TTad. initViewModel obtains the view model
 * through ViewModelProvider, forwards its load state to stateViewManager and then hands off to the
 * subclass. initData preloads the interstitial and reward ads unless a subclass turns that off.
 * showJiliAd stores a callback and plays the reward video, and onResume fires that callback once
 * the reward holder reports the video was watched. It also provides an optional press-back-twice
 * exit and a helper that applies the stored app locale.
 */
package com.valvalin.baibian.my_base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.widget.FrameLayout
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.valvalin.baibian.ad_manager.TTAdBannerHolder
import com.valvalin.baibian.ad_manager.TTAdChaPinHolder
import com.valvalin.baibian.ad_manager.TTAdJiLiHolder
import com.valvalin.baibian.app_config.AppRunningConfig
import com.alveren.lib_base.bae_ui.activity.BaseViewBindingActivity
import com.alveren.lib_base.view_model.BaseViewModel

import java.util.Locale

abstract class MyBaseVbVmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseViewBindingActivity<VB>() {

    /**
     * Renames the generated Java getter so it does not clash with the explicit getVm() below,
     * which would otherwise compile to the same JVM signature.
     */
    @get:JvmName("vm")
    lateinit var vm: VM

    fun getVm(): VM = vm

    /*--------------------广告---------------------------*/
    private val mTTAdJiLiHolder: TTAdJiLiHolder = TTAdJiLiHolder()
    private var mTTAdChaPinHolder: TTAdChaPinHolder = TTAdChaPinHolder()
    private var mTTAdBannerHolder: TTAdBannerHolder = TTAdBannerHolder()

    override fun initData() {
        super.initData()
        // A subclass returns false from isNeedChaPin to skip preloading both the interstitial and
        // the reward ad.
        if (isNeedChaPin()) {
            /*加载插屏*/
            if (AppRunningConfig.isOpen_TTad(this)) {
                mTTAdChaPinHolder.init_loadAd(this)

                /*加载激励*/
                mTTAdJiLiHolder.init_loadAd(this, object : TTAdJiLiHolder.TTAdJiLiCb {
                    override fun onSuccess() {
                        /*无需操作*/
                    }

                    override fun onError(code: Int, reason: String) {
                        /*无需操作*/
                    }
                })
            }

        }

    }

    interface onJiLiAdCallback {
        fun onAdSucess()
    }

    // 定义一个全局变量来接收传进来的对象
    private var mJiLiAdCallback: onJiLiAdCallback? = null
    open fun isNeedChaPin(): Boolean {
        return true
    }
    /**
     * When ads are disabled, the callback runs synchronously, so callers still get the reward path
     * without an ad being shown.
     */
    protected fun showJiliAd(cb: onJiLiAdCallback) {
        mJiLiAdCallback = cb
        if (!AppRunningConfig.isOpen_TTad(this)) {
            mJiLiAdCallback?.onAdSucess()
            return
        }
        mTTAdJiLiHolder.showRewardVideoAd()
    }

    fun showBanner(bannerLayout: FrameLayout) {
        // The layout is cleared first so repeated calls do not stack banners, and it stays empty
        // when ads are off.
        bannerLayout.removeAllViews()
        if (AppRunningConfig.isOpen_TTad(this)) {
            mTTAdBannerHolder.init_loadAd(this, bannerLayout, 50f, object :
                TTAdBannerHolder.TTAdBannerCb {
                override fun onSuccess() {
                }

                override fun onError(code: Int, reason: String) {
                }
            })
        }
    }


    /**
     * The reward holder is always destroyed, while the interstitial holder is destroyed only when
     * ads are enabled.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTTAdJiLiHolder.onDestroy()
        if (AppRunningConfig.isOpen_TTad(this)) {
            mTTAdChaPinHolder.onDestroy()
        }
    }


    /**
     * Returning from the reward video resumes the activity; reset() stops the next resume from
     * firing the callback a second time.
     */
    override fun onResume() {
        super.onResume()

        if (mTTAdJiLiHolder.isWatchAd_ok()) {
            mJiLiAdCallback?.let {
                it.onAdSucess()
                mTTAdJiLiHolder.reset()
            }
        }

    }

    /**
     * Order matters: vm must be assigned and given its lifecycle owner before it is observed, and
     * observeViewModel runs last so subclasses see a ready vm.
     */
    override fun initViewModel() {
        vm = ViewModelProvider(this)[getViewModelClass()]
        vm.lifecycleOwner = this
        lifecycle.addObserver(vm)
        /*监听状态*/
        vm.loadState.observe(vm.lifecycleOwner) { state ->
            stateViewManager.handleViewState(state)
        }
        observeViewModel()
    }

    abstract fun getViewModelClass(): Class<VM>

    abstract fun observeViewModel()


    var isNeedDoubleBack = false
    var lastBackTimeMillis: Long = 0

    /**
     * For example, with lastBackTimeMillis at 0, a press at 10000 ms shows the toast and stores
     * 10000; a press at 11500 ms (1500 ms later) finishes the activity, but one at 13000 ms shows
     * the toast again. With isNeedDoubleBack false, every press finishes the activity.
     */
    override fun onBackPressed() {
        if (isNeedDoubleBack && (System.currentTimeMillis() - lastBackTimeMillis > 2000)) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
            lastBackTimeMillis = System.currentTimeMillis()
        } else {
            finish()
        }
    }


    /**
     * A null locale leaves both the activity and the application unchanged, and any exception is
     * printed and swallowed.
     */
    fun applyLanguage() {
        try {

            val locale = LanguageUtils.getAppliedLanguage()
            if (null != locale) {
                updateConfiguration(this, locale)
                val application = Utils.getApp()
                updateConfiguration(application, locale)
            }
        } catch (tempE: Exception) {
            tempE.printStackTrace()
        }
    }

    /**
     * Mutates the context's current Configuration in place and pushes it back with the existing
     * display metrics, using setLocale from API 17 and the locale field below that.
     */
    fun updateConfiguration(context: Context, destLocal: Locale) {
        val resources: Resources = context.getResources()
        val configuration: Configuration = resources.getConfiguration()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(destLocal)
        } else {
            configuration.locale = destLocal
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics())
    }
}

/*
 * Runs the launch screen: it records the first install time, waits for the permission confirmation
 * when needed, and then either shows a full-screen open ad or moves on to AppHMainActivity.
 * Control goes from initData to l_create, then to l_startPage, which ends in gotoMainAct either
 * from a timer or from the ad holder's onNextAct callback. When AppRunningConfig.isOpen_TTad is
 * false on entry, l_create first sends the launch event and an attribution request, and calls
 * l_startPage only from that request's callback. mTTAdKaiPinHolder is set by whichever l_startPage
 * branch runs and is released in onDestroy.
 */
package com.valvalin.baibian.welcome_ui

import android.view.View

import com.bytedance.ads.convert.BDConvert
import com.valvalin.baibian.MyApplication
import com.valvalin.baibian.ad_manager.CfgTTAdManager
import com.valvalin.baibian.ad_manager.TTAdKaiPinHolder
import com.valvalin.baibian.app_config.AppRunningConfig
import com.valvalin.baibian.databinding.WelcomeActivityBinding
import com.valvalin.baibian.main_ui.AppHMainActivity
import com.valvalin.jigongshi.ad_manager.ad_http.AttributionApiClient
import com.alveren.common.DateUtils
import com.alveren.common.MyLog
import com.alveren.common.permission.AppPermissionConfirm
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.widget.utils.HandlerUtils
import com.alveren.widget.utils.UIUtils

class WelcomeActivity : BaseVbVmActivity<WelcomeActivityBinding, WelcomeModel>() {
    override fun getViewModelClass(): Class<WelcomeModel> {
        return WelcomeModel::class.java
    }

    override fun getViewBinding(): WelcomeActivityBinding {
        return WelcomeActivityBinding.inflate(layoutInflater)
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    override fun observeViewModel() {

    }

    override fun initData() {
        super.initData()

        //----check install times
        if (LocalSpUtils.installTime <= 0) {
            // Written only while the stored value is zero or negative, so the first launch time is
            // kept on every later start.
            LocalSpUtils.installTime = DateUtils.getNowTimeMillis()
        }
        if (AppPermissionConfirm.checkPnNoticedOk(this)) {
            // 权限都已经同意，可以启动app逻辑
            l_create()
        } else {
            // Only onConfirm is handled here: it sets up the third-party ad SDKs first, and
            // l_create runs 200 ms later on the UI thread, so startup waits for the dialog to be
            // confirmed.
            AppPermissionConfirm.showPermission(
                this,
                object : AppPermissionConfirm.GuidePermissionCb {
                    override fun onConfirm() {
                        MyApplication.instance.initThirdPartyAds()

                        HandlerUtils.runOnUiThreadDelay({
                            l_create()
                        }, 200)
                    }
                })
        }


    }

    private fun l_create() {
        if (AppRunningConfig.isOpen_TTad(this)) {
            l_startPage()
            return
        }

        //----上报启动事件
        BDConvert.sendLaunchEvent(this)
        // 请求归因结果，成功且 code 为 0 时打开广告
        AttributionApiClient.sendAttributionRequest(this, "com.valvalin.baibian") { result ->
            if (result.isSuccess) {
                val response = result.getOrNull()
                // 处理成功响应
                MyLog.d("Attribution", "状态码: ${response?.code}")
                MyLog.d("Attribution", "信息: ${response?.message}")
                MyLog.d("Attribution", "adv_android_id: ${response?.advAndroidId ?: "空"}")
                MyLog.d("Attribution", "is_dp_open: ${response?.isDpOpen}")
                MyLog.d("Attribution", "callback_param: ${response?.callback_param}")

                // A null response fails this test because null == 0 is false, so only an explicit
                // code 0 calls openTTad; l_startPage runs on success and on failure alike.
                if (response?.code == 0) {
                    CfgTTAdManager.openTTad(this)
                }

                l_startPage()
            } else {
                val exception = result.exceptionOrNull()
                // 处理错误
                MyLog.e("Attribution", "请求失败: $exception")
                l_startPage()
            }
        }
    }

    private fun l_startPage() {
        // The flag is read again here, after any openTTad call in l_create. The ad branch leaves
        // navigation to onNextAct, while the other branch only preloads the ad and opens the main
        // screen after 600 ms whether or not that load has finished.
        if (AppRunningConfig.isOpen_TTad(this)) {
            showTTAdKaiPin()
        } else {
            loadTTAdKaiPin()

            HandlerUtils.runOnUiThreadDelay({
                gotoMainAct()
            }, 600L)
        }
    }

    private fun gotoMainAct() {
        AppHMainActivity.startThisAct(this)
        // finish removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    /**
     * Stays null until l_startPage runs, for example while the permission dialog is still open,
     * which is why onDestroy checks it.
     */
    private var mTTAdKaiPinHolder: TTAdKaiPinHolder? = null
    private fun showTTAdKaiPin() {
        mTTAdKaiPinHolder = TTAdKaiPinHolder()
        val w = UIUtils.getScreenWidthInPx(this)
        val h = UIUtils.getScreenHeight(this)
        // The ad is given the screen width and height in pixels, and the container is made visible
        // only once the holder reports onReady.
        mTTAdKaiPinHolder!!.showAd(this, binding.splashContainer, w, h, object : TTAdKaiPinHolder.TTAdKaiPinCb {
            override fun onReady() {
                binding.splashContainer.setVisibility(View.VISIBLE)
            }

            override fun onNextAct() {
                gotoMainAct()
            }
        })
    }

    private fun loadTTAdKaiPin() {
        mTTAdKaiPinHolder = TTAdKaiPinHolder()
        mTTAdKaiPinHolder!!.onlyLoad()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (null != mTTAdKaiPinHolder) {
            mTTAdKaiPinHolder!!.onDestroy()
        }
    }
}

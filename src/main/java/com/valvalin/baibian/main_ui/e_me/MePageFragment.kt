/*
 * Drives the "me" page, which shows the user header in a logged-in or logged-out state and offers
 * a menu of shortcuts, a VIP banner and a logout button. Clicks either open other activities or
 * call view-model requests (user info, logout, version check, VIP pay info). The results come back
 * through LiveData observers that refresh the header, clear stored login data, show an update
 * dialog or start payment. onResume re-runs initData and reloads the banner ad, so the page
 * re-reads login state from LocalSpUtils each time it returns to the foreground.
 */
package com.valvalin.baibian.main_ui.e_me

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.valvalin.baibian.R
import com.valvalin.baibian.ad_manager.TTAdBannerHolder
import com.valvalin.baibian.app_config.AppRunningConfig
import com.valvalin.baibian.app_config.MyAppUpdateParam
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.MainFmeMePageBinding
import com.valvalin.baibian.history_ui.HistoryResultGroupActivity
import com.valvalin.baibian.login_ui.LoginActivity
import com.valvalin.baibian.main_ui.e_me.sub.MePageMenuView
import com.valvalin.baibian.other_ui.about.AboutUsActivity
import com.valvalin.baibian.other_ui.demo.ScDemoModeActivity
import com.valvalin.baibian.other_ui.feedback.FeedbackActivity
import com.valvalin.baibian.other_ui.user.UserEditActivity
import com.valvalin.baibian.sucai_ui.details_ui.CheckPayUtils
import com.valvalin.baibian.wxapi.WxUtils
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.image_load.GlideUtils
import com.alveren.lib_base.bae_ui.fragment.BaseVbVmFragment
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.app_update.ApkUpdateWidget
import com.alveren.widget.my_dialog.MyDialogWidget
import com.alveren.widget.utils.StringUtil

/**
 * The type parameters tie the fragment to its generated view binding and its view model, which the
 * base class builds from getViewBinding and getViewModelClass.
 */
class MePageFragment: BaseVbVmFragment<MainFmeMePageBinding, MePageViewMode>() {
    override fun getViewBinding(): MainFmeMePageBinding {
        return MainFmeMePageBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<MePageViewMode> {
        return MePageViewMode::class.java
    }

    object Util{
        /**
         * Puts processId into the argument bundle under the key "processId" before handing back a
         * fresh fragment.
         */
        fun newInstance(processId:String):MePageFragment{
            val args = Bundle()
            args.putString("processId", processId)
            val fragment = MePageFragment()
            fragment.setArguments(args)
            return fragment
        }
    }


    /**
     * Holds the banner ad loader that reflushBanner reuses on every resume.
     */
    private var mTTAdBannerHolder:TTAdBannerHolder?= TTAdBannerHolder()

    /**
     * Sets the first header state from stored login info, then adds the menu rows and click
     * handlers.
     */
    override fun initWidget() {
        super.initWidget()

        // Each login check reads LocalSpUtils at click time, so a login done elsewhere takes
        // effect without rebuilding the handlers.
        if(LocalSpUtils.isLogined()){
            setAllViewAsLogined()
        }else{
            resetAllViewAsNotLogin()
        }

        initAllMenuViews()

        // Tapping the header opens login when logged out and profile editing when logged in.
        binding!!.userInfoLayout.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View) {
                if(!LocalSpUtils.isLogined()){
                    lifecycleActivity?.let { LoginActivity.startThisAct(it) }
                }else{
                    lifecycleActivity?.let { UserEditActivity.startThisAct(it) }
                }
            }
        })

        // The banner goes to payment only for logged-in users; otherwise the user is sent to login
        // first.
        binding.bannerLayout.setOnClickListener(object :OnMultiClickListener(){
            override fun onMultiClick(v: View) {
                lifecycleActivity?.let {
                    if(LocalSpUtils.isLogined()){
                        // The request result lands in payInfoResult, which observeViewModel hands
                        // to CheckPayUtils.
                        vm.reqVipPayInfo(emAiMakeMode.SC_TYPE_NONE,"")
                    }else{
                        LoginActivity.startThisAct(it)
                    }

                }


            }
        })

        // Asks for confirmation before logging out; cancel and back close the dialog without doing
        // anything.
        binding.loginOutBtn.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View?) {
                MyDialogWidget.stTitleMsgData("确定退出登录吗？",null,null)
                    .let {msgData->
                        MyDialogWidget.stTwoBtnData("确定","取消")
                            .let {btnData->
                                MyDialogWidget.showDialog(lifecycleActivity as Context,
                                    msgData,
                                    btnData,
                                    object : MyDialogWidget.DialogOptCb{
                                        override fun onConfirm() {
                                            // Local login data is not cleared here but in the
                                            // loginOutResult observer, after the request returns.
                                            vm.reqLoginOut()
                                        }

                                        override fun onCancel() {

                                        }

                                        override fun onBack() {

                                        }

                                    })
                            }

                    }
            }
        })
    }

    /**
     * Each row is built by MePageMenuView and appended to menuLayout, so rows appear in the order
     * they are added: history, feedback, free trial, version upgrade, about, support.
     */
    private fun initAllMenuViews() {
        val menu1 = MePageMenuView.Util
            .newInstance(requireActivity(),
                "历史作品",
                R.drawable.me_lszp,
                object : OnMultiClickListener(){
                    override fun onMultiClick(v: View) {
                        lifecycleActivity?.let { HistoryResultGroupActivity.startThisAct(it) }
                    }
                })
        binding!!.menuLayout.addView(menu1)

        val menu2 = MePageMenuView.Util
            .newInstance(requireActivity(),
                "意见反馈",
                R.drawable.me_yjfk,
                object : OnMultiClickListener(){
                    // Feedback needs a logged-in user, so logged-out users are sent to login
                    // instead.
                    override fun onMultiClick(v: View) {
                        if(LocalSpUtils.isLogined()){
                            lifecycleActivity?.let {
                                FeedbackActivity.startThisAct(it)
                            }
                        }else{
                            lifecycleActivity?.let {
                                LoginActivity.startThisAct(it)
                            }
                        }

                    }
                })
        binding!!.menuLayout.addView(menu2)

        val menu6 = MePageMenuView.Util
            .newInstance(requireActivity(),
                "免费体验",
                R.drawable.me_lszp,
                object : OnMultiClickListener(){
                    override fun onMultiClick(v: View) {
                        lifecycleActivity?.let {
                            ScDemoModeActivity.startThisAct(it,emAiMakeMode.SC_TYPE_LZPSS)
                        }

                    }
                })
        binding!!.menuLayout.addView(menu6)


        val menu3 = MePageMenuView.Util
            .newInstance(requireActivity(),
                "版本升级",
                R.drawable.me_bbsj,
                object : OnMultiClickListener(){
                    override fun onMultiClick(v: View) {
                        // The answer arrives in mAppVersionBean, whose observer shows the update
                        // dialog.
                        vm.checkNewVersion()
                    }
                })
        binding!!.menuLayout.addView(menu3)

        val menu4 = MePageMenuView.Util
            .newInstance(requireActivity(),
                "关于我们",
                R.drawable.me_gywm,
                object : OnMultiClickListener(){
                    override fun onMultiClick(v: View) {
                        lifecycleActivity?.let {
                            AboutUsActivity.startThisAct(it)
                        }

                    }
                })
        binding!!.menuLayout.addView(menu4)


        val menu5 = MePageMenuView.Util
            .newInstance(requireActivity(),
                "联系客服",
                R.drawable.me_yjfk,
                object : OnMultiClickListener(){
                    override fun onMultiClick(v: View) {
                        // Shows a toast first, then hands off to WxUtils with the fixed ids and
                        // link.
                        ToastUtils.showShort("正在为您打开微信客服...")
                        WxUtils.gotoWorkWeixin(requireActivity(),
                            "YOUR_WX_APP_ID",
                            "YOUR_WORK_CORP_ID",
                            "https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                    }
                })
        binding!!.menuLayout.addView(menu5)
    }

    /**
     * Each observer is bound to the fragment itself as lifecycle owner, so it stops delivering
     * once the fragment is destroyed.
     */
    override fun observeViewModel() {
        // A fetched user info value only triggers a redraw; setAllViewAsLogined reads the fields
        // from LocalSpUtils, not from the emitted value.
        vm!!.mUserInfoBean!!.observe(this){
            setAllViewAsLogined()
        }



        vm!!.mAppVersionBean!!.observe(this) {

            // The day's update record is cleared before the dialog is built, so a manual version
            // check always shows the dialog.
            val updateWidget = ApkUpdateWidget(lifecycleActivity as Activity)

            updateWidget.cleanTodayUpdateRecord(lifecycleActivity as Context)

            // The update parameters are built from the current mAppVersionBean value, the same one
            // this observer just received.
            val updateParam = MyAppUpdateParam(
                lifecycleActivity as Activity,
                vm.mAppVersionBean.value
            )

            updateWidget.makeApkUpdateDialog(
                updateParam,
                true)
        }

        vm!!.loginOutResult.observe(this){
            // Stored login info is cleared before the views are reset to the logged-out state, so
            // later isLogined checks return false.
            LocalSpUtils.Utils.cleanLoginInfo()
            resetAllViewAsNotLogin()
        }

        vm!!.payInfoResult.observe(this){
            // Payment starts only when the emitted pay info is non-null.
            if(vm!!.payInfoResult!!.value != null){
                CheckPayUtils.forceToPay(requireActivity() as Activity,vm!!.payInfoResult.value!!)
            }

        }
    }

    /**
     * Both banner containers are made visible on every call, whatever the login state.
     */
    override fun initData() {
        binding!!.bannerLayout.setVisibility(View.VISIBLE)
        binding!!.bannerLayoutDy.setVisibility(View.VISIBLE)


        // When logged in, fresh user info is requested and the header updates through the
        // mUserInfoBean observer; otherwise the header and logout button are reset.
        if(LocalSpUtils.isLogined()){
            vm!!.reqUserInfo()
            binding!!.loginOutBtn.visibility = View.VISIBLE
        }else{
            binding!!.loginOutBtn.visibility = View.GONE
            resetAllViewAsNotLogin()
        }
    }


    override fun onResume() {
        super.onResume()
        // Re-running initData here means changes made on other screens, such as logging in or
        // editing the profile, show up when the user comes back.
        initData()

        reflushBanner()
    }

    /**
     * Loads the avatar and nickname from stored login data; the VIP line shows only when an expiry
     * time is stored.
     */
    private fun setAllViewAsLogined(){
        GlideUtils.loadImg(context,binding!!.userPhoto, LocalSpUtils.userPhoto)
        binding!!.userNickName.setText(LocalSpUtils.nickName)

        if(StringUtil.isNotEmpty(LocalSpUtils.vipExpireTime)){
            binding!!.userVipInfo.setText("VIP到期时间: "+LocalSpUtils.vipExpireTime)
            binding!!.userVipInfo.visibility = View.VISIBLE
        }else{
            binding!!.userVipInfo.visibility = View.GONE
        }

    }

    /**
     * Restores the launcher icon, placeholder name and hidden VIP line, and hides the logout
     * button.
     */
    private fun resetAllViewAsNotLogin(){
        binding!!.userPhoto.setImageResource(R.drawable.app_launcher)
        binding!!.userNickName.setText("登录更精彩")
        binding!!.userVipInfo.setText("")
        binding!!.userVipInfo.visibility = View.GONE

        binding!!.loginOutBtn.visibility = View.GONE
    }





    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    /**
     * Does nothing once the fragment has no activity, or when AppRunningConfig reports the ad
     * feature as off.
     */
    fun reflushBanner(){
        lifecycleActivity?.let {
            if(AppRunningConfig.isOpen_TTad(
                    requireActivity() as Context
                )){
                // Old banner views are removed before loading, so repeated resumes do not stack
                // several ads in the container.
                binding!!.meBannerLayout.removeAllViews()
                // Loads a banner into meBannerLayout with a height value of 50; both success and
                // error callbacks are empty, so a failed load leaves the container blank.
                mTTAdBannerHolder!!.init_loadAd(
                    requireActivity(),
                    binding!!.meBannerLayout,
                    50.0f,
                    object :TTAdBannerHolder.TTAdBannerCb{
                        override fun onSuccess() {

                        }

                        override fun onError(code: Int, reason: String) {

                        }

                    })
            }
        }
    }
}

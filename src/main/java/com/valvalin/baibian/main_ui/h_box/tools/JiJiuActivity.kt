/*
 * Shows a first-aid knowledge page with a banner and a single button. Tapping the button plays a
 * rewarded ad through the base class's showJiliAd, and only its success callback changes the
 * screen. The ToolBoxViewMode view model is wired in but nothing from it is observed here.
 */
package com.valvalin.baibian.main_ui.h_box.tools

import android.app.Activity
import android.content.Intent
import android.view.View

import com.valvalin.baibian.databinding.ActivityJijiuBinding
import com.valvalin.baibian.main_ui.h_box.ToolBoxViewMode
import com.valvalin.baibian.my_base.MyBaseVbVmActivity

class JiJiuActivity : MyBaseVbVmActivity<ActivityJijiuBinding, ToolBoxViewMode>() {
    companion object {
        /**
         * Starts this screen from any activity with a plain explicit intent and no extras.
         */
        fun startThisAct(act: Activity) {
            act.startActivity(Intent(act, JiJiuActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityJijiuBinding =
        ActivityJijiuBinding.inflate(layoutInflater)

    override fun initWidget() {
        super.initWidget()
        initPageTitle("急救知识")
        binding.jiJiuBtn.setOnClickListener {
            toShengDian()
        }
        showBanner(binding.bannerLayout)
    }

    // The button is hidden once the rewarded ad has been watched
    private fun toShengDian() {
        showJiliAd(object : MyBaseVbVmActivity.onJiLiAdCallback {
            override fun onAdSucess() {
                binding.jiJiuBtn.visibility = View.GONE
            }
        })
    }
    override fun getViewModelClass(): Class<ToolBoxViewMode> {
        return ToolBoxViewMode::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    /**
     * Left empty because this page has no view model data to show.
     */
    override fun observeViewModel() {

    }
}

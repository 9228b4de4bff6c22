/*
 * Screen that fetches an AI menu suggestion. It starts with the progress bar and result area
 * hidden, and the button first plays a rewarded ad. Only a successful ad shows the progress bar,
 * hides the button and asks ToolBoxViewMode for a menu. When the reply arrives, the observer hides
 * the progress bar and shows the text.
 */
package com.valvalin.baibian.main_ui.h_box.tools

import android.app.Activity
import android.content.Intent
import android.view.View
import com.valvalin.baibian.databinding.CaipuActivityBinding
import com.valvalin.baibian.main_ui.h_box.ToolBoxViewMode
import com.valvalin.baibian.my_base.MyBaseVbVmActivity

/**
 * The binding and vm properties are supplied by the base class from the two overrides below.
 */
class CaiPuActivity : MyBaseVbVmActivity<CaipuActivityBinding, ToolBoxViewMode>() {
    companion object {
        fun startThisAct(activity: Activity) {
            activity.startActivity(Intent(activity, CaiPuActivity::class.java))
        }
    }

    override fun getViewModelClass(): Class<ToolBoxViewMode> {
        return ToolBoxViewMode::class.java
    }

    override fun getViewBinding(): CaipuActivityBinding {
        return CaipuActivityBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()
        initPageTitle("养生菜谱")
        // Both start hidden; only the observer in observeViewModel makes the result area visible.
        binding.progressBar.visibility = View.GONE
        binding.caipuRetTvLl.visibility = View.GONE
        binding.cpReqBtn.setOnClickListener { reqAiiCaiPu() }
        showBanner(binding.bannerLayout)
    }

    override fun initData() {
        super.initData()

    }

    // The recipe request is only sent after the rewarded ad has completed
    private fun reqAiiCaiPu() {
        showJiliAd(object : onJiLiAdCallback {
            override fun onAdSucess() {
                // If the ad never reports success, none of this runs and the button stays
                // available.
                binding.progressBar.visibility = View.VISIBLE
                // Nothing on this screen shows the button again, so each visit sends at most one
                // request.
                binding.cpReqBtn.visibility = View.GONE
                vm.reqAiiCaiPu(this@CaiPuActivity)
            }
        })
    }

    override fun observeViewModel() {
        // Observing with this activity as owner means the reply is shown only while the screen is
        // started; a later reply is delivered when it becomes active again.
        vm.mCaiPuRetDataBean.observe(this) {
            binding.caipuRetTvLl.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.caipuRetTv.text = it
        }
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

}

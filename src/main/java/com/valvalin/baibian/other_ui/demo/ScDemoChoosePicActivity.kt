/*
 * Shows two sample pictures and sends the user's pick back to the activity that opened this
 * screen. startThisActForResult opens it with ActIntentRetCode.DEMO_ResultCode as the request
 * code. Tapping either picture calls confirmChoosed, which returns RESULT_OK with a "demoIndex"
 * extra and then closes the screen.
 */
package com.valvalin.baibian.other_ui.demo

import android.app.Activity
import android.content.Intent
import android.view.View

import com.valvalin.baibian.app_config.ActIntentRetCode
import com.valvalin.baibian.databinding.DemoChoosePicBinding
import com.valvalin.baibian.sucai_ui.details_ui.compare_mode.ScCompareModeViewModel
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.widget.OnMultiClickListener

/**
 * 选择照片（二选一）
 */
class ScDemoChoosePicActivity : BaseVbVmActivity<DemoChoosePicBinding, ScCompareModeViewModel>()  {

    companion object {
        /**
         * The caller must be ready to take the pick in its own onActivityResult.
         */
        fun startThisActForResult(activity: Activity) {
            val intent = Intent(activity, ScDemoChoosePicActivity::class.java)
            activity.startActivityForResult(intent, ActIntentRetCode.DEMO_ResultCode)
        }
    }

    override fun getViewBinding(): DemoChoosePicBinding {
        return DemoChoosePicBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()

        val binding = getBinding()

        // The first picture maps to index 1 and the second to index 2, so an index of 0 is never
        // returned.
        binding.picImg1.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                confirmChoosed(1)
            }
        })

        binding.picImg2.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                confirmChoosed(2)
            }
        })


    }

    /**
     * The caller reads the "demoIndex" key, so both sides must use the same key. Calling finish
     * right after setResult makes sure the result is delivered.
     */
    private fun confirmChoosed(index: Int) {
        val i = Intent()
        i.putExtra("demoIndex", index)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    override fun getViewModelClass(): Class<ScCompareModeViewModel> {
        return ScCompareModeViewModel::class.java
    }


    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    override fun observeViewModel() {

    }


}

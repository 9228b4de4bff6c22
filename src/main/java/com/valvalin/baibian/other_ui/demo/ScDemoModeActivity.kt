/*
 * Shows a before/after demo of an AI mode, then takes the user through picking a sample photo and
 * showing a result made from bundled drawables. The mode arrives as a serializable intent extra.
 * initWidget uses it to set the title, the description, the comparison view and the button
 * listeners. rightBtnMode holds the make button's state: at first the button opens
 * ScDemoChoosePicActivity, and after onActivityResult hands back an index, parseAndShowPhoto shows
 * that photo and turns the button into a confirm button. Confirming calls gotoMakePhoto, which
 * shows the matching result image. A pay-info update from the view model leads to gotoMakePhoto
 * too, when CheckPayUtils allows it.
 */
package com.valvalin.baibian.other_ui.demo

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup

import com.valvalin.baibian.R
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.ScDemoModeActBinding
import com.valvalin.baibian.history_ui.HistoryResultGroupActivity
import com.valvalin.baibian.sucai_ui.details_ui.CheckPayUtils
import com.valvalin.baibian.sucai_ui.details_ui.compare_mode.ScCompareModeViewModel
import com.alveren.http.data.response.QueryPayInfoResultBean
import com.alveren.image_load.GlideUtils
import com.alveren.image_pick.MyPhotoManager
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.widget.MyToastUtil
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.utils.CommonUtils

/**
 * 照片做法展示
 */
class ScDemoModeActivity : BaseVbVmActivity<ScDemoModeActBinding, ScCompareModeViewModel>() {


    companion object {

        /**
         * aiMode is read back with getSerializableExtra, so this screen has to be opened through
         * this method with that extra set.
         */
        fun startThisAct(activity: Activity, aiMode: emAiMakeMode) {
            val intent = Intent(activity, ScDemoModeActivity::class.java)
            intent.putExtra("aiMode", aiMode)
            activity.startActivity(intent)
        }


    }

    /**
     * This placeholder is replaced in initWidget before anything reads the mode.
     */
    private var aiMode: emAiMakeMode = emAiMakeMode.SC_TYPE_NONE

    /**
     * This value only goes from 0 to 1, in parseAndShowPhoto. No code sets it back.
     */
    private var rightBtnMode: Int = 0 // 0 选照片；1 确认

    // 选中的示例照片序号，0 表示未选择
    private var demoIndex: Int = 0

    private val myPhotoManager = MyPhotoManager()

    override fun getViewBinding(): ScDemoModeActBinding {
        return ScDemoModeActBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()

        val binding = getBinding()

        // The cast throws if the "aiMode" extra is missing.
        aiMode = intent.getSerializableExtra("aiMode") as emAiMakeMode

        val title = getVm().getAiModeTitle(aiMode)
        initPageTitle(title)

        // The change-photo button stays hidden until a photo has been picked.
        binding.changePhotoBtn.visibility = View.GONE

        // 0 + 2 图
        val bitmap0 = BitmapFactory.decodeResource(resources, aiMode.demoImg0)
        val bitmap2 = BitmapFactory.decodeResource(resources, aiMode.demoImg2)
        val showW = CommonUtils.getScreenWidth(this)
        val showHW = CommonUtils.getScreenHW(baseContext)
        binding.demoImage.init(bitmap0, bitmap2, showHW[0], showW, true)

        // 展示区域高度与屏幕宽度一致
        run {
            // The demo area's height is set to the screen width, which makes the area square.
            val p = binding.demoImageLayout.layoutParams
            p.height = showW
            binding.demoImageLayout.layoutParams = p
        }

        binding.img0.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The two thumbnails move the comparison view to its two ends, 1f for the first
                // and 0f for the second.
                binding.demoImage.setShowX(1f)
            }
        })

        binding.img2.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                binding.demoImage.setShowX(0f)
            }
        })

        // 做法提示
        binding.desc.text = getVm().getAiModeDesc(aiMode)

        // 做同款

        binding.makeBtn.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {

                if (rightBtnMode == 0) { // 去选照片
                    ScDemoChoosePicActivity.startThisActForResult(this@ScDemoModeActivity)
                } else { // 确认生成
                    // This guard blocks the confirm step until a valid index of 1 or higher has
                    // been stored.
                    if (demoIndex <= 0) {
                        MyToastUtil.showShort("照加载错误，请重新选择照片上传")
                        return
                    }
                    l_makeDemoPhotos()
                }

            }

        })

        // Picking again goes through the same result path, which replaces demoIndex and the shown
        // photo.
        binding.changePhotoBtn.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View) {
                ScDemoChoosePicActivity.startThisActForResult(this@ScDemoModeActivity)
            }
        })

        binding.historyButton.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View) {
                // Calling finish here means Back from the history screen does not come back to
                // this demo.
                HistoryResultGroupActivity.startThisAct(this@ScDemoModeActivity)
                finish()
            }
        })


    }

    override fun observeViewModel() {
        val viewModel = getVm()

        // 付费信号
         viewModel.payInfoResultCM.observe(this) { it: QueryPayInfoResultBean ->
            val payInfoBean = viewModel.payInfoResultCM.value ?: return@observe
            if (CheckPayUtils.isCanMake(this, payInfoBean)) {
                gotoMakePhoto()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Neither requestCode nor resultCode is checked. Any returned Intent that carries a
        // positive "demoIndex" is accepted.
        if (data == null) return

        val index = data.getIntExtra("demoIndex", 0)
        if (index > 0) {
            parseAndShowPhoto(index)
        }

    }

    private fun l_makeDemoPhotos() {
        gotoMakePhoto()
    }

    private fun parseAndShowPhoto(index: Int) {
        // Index 1 picks lzpss_demo_a0. Any other positive index, for example 2, picks
        // lzpss_demo_b0.
        val picId = if (1 == index) R.drawable.lzpss_demo_a0 else R.drawable.lzpss_demo_b0
        GlideUtils.loadImg(this, getBinding().userPhoto, picId)

        getBinding().demoLayout.visibility = View.GONE
        getBinding().userPhoto.visibility = View.VISIBLE

        rightBtnMode = 1
        getBinding().changePhotoBtn.visibility = View.VISIBLE
        getBinding().makeBtn.text = "确认 →"

        demoIndex = index
    }

    private fun gotoMakePhoto() {
        // This uses the same mapping: 1 picks lzpss_demo_a1, and any other value picks
        // lzpss_demo_b1.
        val picId = if (1 == demoIndex) R.drawable.lzpss_demo_a1 else R.drawable.lzpss_demo_b1
        GlideUtils.loadImg(this, getBinding().userPhoto, picId)
        // Swapping bottomLayout for bottomLayout2 hides the make and change-photo buttons, so the
        // flow cannot start again from this view.
        getBinding().bottomLayout.visibility = View.GONE
        getBinding().bottomLayout2.visibility = View.VISIBLE
    }

    override fun getViewModelClass(): Class<ScCompareModeViewModel> {
        return ScCompareModeViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

}

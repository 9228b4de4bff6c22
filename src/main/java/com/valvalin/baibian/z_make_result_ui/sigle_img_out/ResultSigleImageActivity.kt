/*
 * Shows the result of fusing one chosen photo with a selected material. `startThisAct` packs four
 * extras, and `initWidget` reads them back, starts the view model request, shows the source photo
 * and starts a spinning loader. `observeViewModel` then swaps the loader for either the fused
 * image or an error dialog. `loadingAnimator` is only assigned in `showLoadingAnim`, so that
 * method must run before anything reads the field.
 */
package com.valvalin.baibian.z_make_result_ui.sigle_img_out

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.valvalin.baibian.app_config.AiFaceMakeSaveUtils
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.ResultSigleImgActBinding
import com.valvalin.baibian.history_ui.HistoryResultGroupActivity
import com.valvalin.baibian.history_ui.details_ui.HistoryResultDetailsActivity
import com.alveren.http.data.response.SuCaiContentBean
import com.alveren.image_load.GlideUtils
import com.alveren.image_pick.ThumbViewInfo
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.my_dialog.MyDialogWidget

class ResultSigleImageActivity :
    BaseVbVmActivity<ResultSigleImgActBinding, ResultSigleImageViewModel>() {
    
    companion object {
        
        /**
         * These extra keys must match the ones read in `initWidget`. `aiMode` travels as
         * Serializable, while `scData` and `choosedPhotoPath` travel as Parcelable.
         */
        fun startThisAct(
            activity: Activity,
            aiMode: emAiMakeMode,
            scData: SuCaiContentBean,
            choosedPhotoPath: ThumbViewInfo,
            orderId: String
        ) {
            val intent = Intent(activity, ResultSigleImageActivity::class.java).apply {
                putExtra("aiMode", aiMode)
                putExtra("scData", scData)
                putExtra("orderId", orderId)
                putExtra("choosedPhotoPath", choosedPhotoPath)
            }
            activity.startActivity(intent)
        }
    }
    
    override fun getViewBinding(): ResultSigleImgActBinding {
        return ResultSigleImgActBinding.inflate(layoutInflater)
    }
    
    /**
     * Reading this field before `showLoadingAnim` assigns it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var loadingAnimator: ValueAnimator
    
    fun showLoadingAnim() {
        // Turns the image linearly through 359 degrees every 2500 ms and repeats without end. That
        // is about 0.14 degrees per millisecond.
        loadingAnimator = ObjectAnimator.ofFloat(
            binding.loadAnimImage,
            "rotation",
            0.0f, 359.0f
        )
        loadingAnimator.duration = 2500
        loadingAnimator.interpolator = LinearInterpolator()
        loadingAnimator.repeatCount = ValueAnimator.INFINITE
        loadingAnimator.start()
    }
    
    fun hideLoadingAnim() {
        // Pausing leaves the image at its current angle, and the image is then hidden.
        if (loadingAnimator != null) loadingAnimator.pause()
        binding.loadAnimImage.isVisible = false
    }
    
    override fun isStatusBarAsWhiteMode(): Boolean = true
    
    override fun initWidget() {
        super.initWidget()
        initPageTitle("")
        // If the `aiMode` extra is missing, this non-null cast throws.
        val aiMode = intent.getSerializableExtra("aiMode") as emAiMakeMode
        val scData = intent.getParcelableExtra<SuCaiContentBean>("scData")
        val orderId = intent.getStringExtra("orderId") ?: ""
        val choosedPhoto = intent.getParcelableExtra<ThumbViewInfo>("choosedPhotoPath")
        // Without both parcelables, no request is sent and no listeners, image or loader are set
        // up.
        if (scData != null && choosedPhoto != null) {
            // Sends the material's `materialId` together with the single chosen photo.
            vm.reqFaceFuse(this, orderId, aiMode, scData.materialId, choosedPhoto)
            binding.apply {
                // Both buttons stay hidden until the observer reveals them when a result arrives.
                autoSaveButton.isGone = true
                historyButton.isGone = true
                autoSaveButton.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        // Toasts the button's own label, then opens the history list.
                        ToastUtils.showShort(autoSaveButton.text)
                        HistoryResultGroupActivity.startThisAct(this@ResultSigleImageActivity)
                    }
                })
                GlideUtils.loadImg(
                    this@ResultSigleImageActivity,
                    animSrcImage,
                    choosedPhoto.uri
                )
                showLoadingAnim()
                historyButton.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View) {
                        // When `mFaceFuseResultDir` holds no value, nothing opens, but the
                        // activity still finishes.
                        vm.mFaceFuseResultDir.value?.let { HistoryResultDetailsActivity.startThisAct(this@ResultSigleImageActivity, AiFaceMakeSaveUtils.readTheDir(it)) }
                        finish()
                    }
                })
            }
        }
    }
    
    override fun observeViewModel() {
        vm.mFaceFuseResult.observe(this) {
            // Runs on every emission, success or failure, hiding the loader and showing both
            // buttons.
            binding.loadingLayout.isVisible = false
            binding.autoSaveButton.isVisible = true
            binding.historyButton.isVisible = true
            // A result counts as success only when it is non-null, `result == 1`, `resultContent`
            // has at least one entry and that entry's `fusedImageUrls` is non-empty. For example,
            // `result == 1` with an empty `resultContent` takes the error branch. On success, the
            // first URL of the first entry is shown.
            if (vm.mFaceFuseResult.value != null && vm.mFaceFuseResult.value!!.result == 1 && vm.mFaceFuseResult.value!!.resultContent.isNotEmpty() && vm.mFaceFuseResult.value!!.resultContent[0].fusedImageUrls.isNotEmpty()) {
                GlideUtils.loadImg(
                    this,
                    binding.resultPhoto,
                    vm.mFaceFuseResult.value!!.resultContent[0].fusedImageUrls[0]
                )
                binding.resultPhoto.isVisible = true
            } else {
                // On failure, the history button's label becomes the same failure text that the
                // dialog shows.
                binding.historyButton.text = "AI生成失败，换个照片试试?"
                showError()
            }
        }
    }
    
    fun showError() {
        MyDialogWidget.showDialog(this, "AI生成失败，换个照片试试?")
    }
    
    override fun getViewModelClass(): Class<ResultSigleImageViewModel> =
        ResultSigleImageViewModel::class.java
}

/*
 * Screen for a single material. It shows the material image, lets the user pick a photo after
 * consent, and on confirm checks login and requests pay info. Depending on that result, the pay
 * page's returned order id, or a finished reward ad, it opens the result screen with the material,
 * the photo and the order id, then finishes. rightBtnMode switches the make button from picking a
 * photo to confirming. choosedPhotoPath and orderId are shared state read by gotoMakePhoto.
 */
package com.valvalin.baibian.sucai_ui.details_ui.big_mode

import android.app.Activity
import android.content.Intent
import android.view.View
import com.valvalin.baibian.ad_manager.TTAdChaPinHolder
import com.valvalin.baibian.ad_manager.TTAdJiLiHolder
import com.valvalin.baibian.app_config.ActIntentRetCode
import com.valvalin.baibian.app_config.AppRunningConfig
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.ScBigModeActBinding
import com.valvalin.baibian.login_ui.LoginActivity
import com.valvalin.baibian.sucai_ui.details_ui.CheckPayUtils
import com.valvalin.baibian.z_make_result_ui.sigle_img_out.ResultSigleImageActivity
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.response.SuCaiContentBean
import com.alveren.image_load.GlideUtils
import com.alveren.image_pick.MyPhotoManager
import com.alveren.image_pick.PhotoChooseActicity
import com.alveren.image_pick.ThumbViewInfo
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.widget.MyToastUtil
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.utils.StringUtil

class ScBigModeActivity : BaseVbVmActivity<ScBigModeActBinding, ScBigModeViewModel>() {
    private var aiMode = emAiMakeMode.SC_TYPE_NONE
    private var scData: SuCaiContentBean? = null;

    /**
     * Set to 0 until a photo is shown and to 1 afterwards; the make button's click handler
     * branches on it.
     */
    private var rightBtnMode = 0;

    private val myPhotoManager = MyPhotoManager()
    private var choosedPhotoPath: ThumbViewInfo? = null
    /**
     * Stays empty unless the pay page returns an id, and is handed to the result screen as it is.
     */
    private var orderId = ""

    private var mTTAdJiLiHolder = TTAdJiLiHolder()
    private var mTTAdChaPinHolder = TTAdChaPinHolder()

    override fun getViewBinding(): ScBigModeActBinding {
        return ScBigModeActBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()

        with(binding) {
            // Both extras are read under the keys that startThisAct writes.
            aiMode = intent.getSerializableExtra("aiMode") as emAiMakeMode
            scData = intent.getParcelableExtra<SuCaiContentBean>("scData")

            // The listeners are attached only when scData is present. The button text at the end
            // is set either way.
            scData?.run {
                initPageTitle(this.scName)
                changePhotoBtn.visibility = View.GONE

                GlideUtils.loadImgNonuseCache(this@ScBigModeActivity, binding.scBigImage, this.scImageUrl)

                makeBtn.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        // Mode 0 picks a photo. Mode 1 with a photo starts the login and pay-info
                        // flow.
                        if (rightBtnMode == 0) {
                            choosePhotoFromPhone()
                        } else {
                            if (choosedPhotoPath != null) {
                                l_makeBigPhotos()
                            } else {
                                MyToastUtil.showShort("照加载错误，请重新选择照片上传")
                            }
                        }
                    }
                })


                //重新选择照片
                changePhotoBtn.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        choosePhotoFromPhone()
                    }
                })
            }

            makeBtn.setText("立即制作")
        }
    }

    override fun initData() {
        // Both ads are preloaded. The reward ad's callbacks are empty, because completion is
        // detected in onResume through isWatchAd_ok.
        mTTAdChaPinHolder.init_loadAd(this)
        mTTAdJiLiHolder.init_loadAd(this, object : TTAdJiLiHolder.TTAdJiLiCb {
            override fun onSuccess() {
            }

            override fun onError(code: Int, reason: String) {
            }
        })
    }

    override fun observeViewModel() {
        val _this = this
        with(vm) {
            // Goes straight to the result only when isCanMake returns true. Otherwise the pay page
            // is open and the flow continues in onActivityResult.
            payInfoResult.observe(_this) {
                if (payInfoResult.value != null) {
                    if (CheckPayUtils.isCanMake(_this, payInfoResult.value!!)) {
                        gotoMakePhoto()
                    }
                }
            }

        }
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    //选择照片
    private fun choosePhotoFromPhone() {
        // The photo chooser is started with request code 1, and only after consent.
        CheckPayUtils.checkAgree(this, object : CheckPayUtils.AgreeCallBack {
            override fun onAgreed() {
                PhotoChooseActicity.startActivityForResult(
                    this@ScBigModeActivity, 1,
                    myPhotoManager.SELECT_PIC_BY_ALBUM_AND_CAMERA
                )
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The photo manager gets the result first. Only when it returns false is the result
        // treated as a return from the pay page. Of several picked photos, only the first is used.
        if (!myPhotoManager.onActivityResult(this, requestCode, resultCode,
                data,
                object : MyPhotoManager.MenuOnClickCB {
                    override fun OnChoosed(picPaths: ArrayList<ThumbViewInfo>?) {
                        if (picPaths != null && picPaths.size > 0) {
                            parseAndShowPhoto(picPaths.get(0))
                        }
                    }
                })
        ) {
            //dopay, 从支付页返回了
            if (requestCode == ActIntentRetCode.payRet_ResultCode) {
                orderId = ActIntentRetCode.getActResult(requestCode, resultCode, data)

                // A non-empty order id requests pay info again, and the observer proceeds if
                // isCanMake passes. An empty id offers the reward-ad dialog, but only while ad
                // mode is on.
                if (StringUtil.isNotEmpty(orderId)) {
                    l_makeBigPhotos()
                } else {
                    if (AppRunningConfig.isOpen_TTad(this)) {
                        CheckPayUtils.showAdJiLiDialog(this, object : CheckPayUtils.AgreeCallBack {
                            override fun onAgreed() {
                                mTTAdJiLiHolder.showRewardVideoAd()
                            }
                        })
                    }
                }
            }
        }


    }

    private fun l_makeBigPhotos() {
        // A user who is not logged in is sent to login, and nothing here repeats the request
        // afterwards.
        if (LocalSpUtils.isLogined()) {
            vm.reqQueryPayInfo(aiMode, scData!!.materialId)
        } else {
            LoginActivity.startThisAct(this@ScBigModeActivity);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both ad holders.
        mTTAdJiLiHolder.onDestroy()
        mTTAdChaPinHolder.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // After a completed reward ad, the user returns here and gotoMakePhoto runs. It does
        // nothing unless both a material and a photo are set.
        if (mTTAdJiLiHolder.isWatchAd_ok()) {
            gotoMakePhoto()
        }
    }

    /**
     * Replaces the material image with the user's photo, switches the button to confirm mode and
     * shows the change button. The choice is stored last.
     */
    private fun parseAndShowPhoto(v: ThumbViewInfo) {
        GlideUtils.loadImg(this@ScBigModeActivity, binding.userPhoto, v.uri)
        binding.scBigImage.visibility = View.GONE
        binding.userPhoto.visibility = View.VISIBLE

        rightBtnMode = 1
        binding.changePhotoBtn.visibility = View.VISIBLE

        binding.makeBtn.setText("确认 →")
        choosedPhotoPath = v
    }

    private fun gotoMakePhoto() {
        if (scData != null && choosedPhotoPath != null) {
            ResultSigleImageActivity.startThisAct(
                this,
                aiMode,
                scData!!,
                choosedPhotoPath!!,
                orderId
            )

            // Finishing removes this screen, so back does not return to it.
            finish()
        }
    }

    override fun getViewModelClass(): Class<ScBigModeViewModel> {
        return ScBigModeViewModel::class.java;
    }

    companion object {
        /**
         * Writes the extras under the same keys that initWidget reads.
         */
        public fun startThisAct(
            activity: Activity,
            aiMode: emAiMakeMode,
            scData: SuCaiContentBean
        ) {
            val intent = Intent(activity, ScBigModeActivity::class.java)
            intent.putExtra("aiMode", aiMode)
            intent.putExtra("scData", scData)
            activity.startActivity(intent)
        }

    }

}

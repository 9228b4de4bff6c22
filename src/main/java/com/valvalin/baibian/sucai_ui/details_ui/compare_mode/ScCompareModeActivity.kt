/*
 * Shows a before/after demo for one AI make mode, lets the user pick a photo, and then passes
 * through login, payment and ad checks before opening the single-image result screen. The make
 * button has two roles, switched by rightBtnMode: first it picks a photo, then it starts making.
 * Making goes through l_makeSMPhotos, which either uses a paid orderId or asks the view model for
 * pay info. Three paths end in gotoMakePhoto: the pay-info observer, a successful payment result
 * in onActivityResult, and a watched ad detected in onResume.
 */
package com.valvalin.baibian.sucai_ui.details_ui.compare_mode

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View

import com.valvalin.baibian.ad_manager.TTAdChaPinHolder
import com.valvalin.baibian.ad_manager.TTAdJiLiHolder
import com.valvalin.baibian.app_config.ActIntentRetCode
import com.valvalin.baibian.app_config.AppRunningConfig
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.ScCompareModeActBinding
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
import com.alveren.widget.utils.CommonUtils
import com.alveren.widget.utils.StringUtil

class ScCompareModeActivity : BaseVbVmActivity<ScCompareModeActBinding, ScCompareModeViewModel>() {

    companion object {
        /**
         * Callers should open the screen through this method, because initWidget casts the aiMode
         * extra back to emAiMakeMode and depends on it being present.
         */
        fun startThisAct(
            activity: Activity,
            aiMode: emAiMakeMode
        ) {
            val intent = Intent(activity, ScCompareModeActivity::class.java)
            intent.putExtra("aiMode", aiMode)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ScCompareModeActBinding {
        return ScCompareModeActBinding.inflate(layoutInflater)
    }

    private var rightBtnMode = 0//0去选择照片，1去制作
    private var aiMode: emAiMakeMode = emAiMakeMode.SC_TYPE_NONE
    private var choosedPhotoPath: ThumbViewInfo? = null
    private var orderId = "" //支付成功后的订单id
    override fun initWidget() {
        super.initWidget()
        val binding = getBinding()

        aiMode = intent.getSerializableExtra("aiMode") as emAiMakeMode

        initPageTitle(getVm().getAiModeTitle(aiMode))
        // This button stays hidden until a photo has been chosen, and parseAndShowPhoto is what
        // reveals it.
        getBinding().changePhotoBtn.visibility = View.GONE

        val demoImg0 = BitmapFactory.decodeResource(resources, aiMode.getDemoImg0())
        val demoImg2 = BitmapFactory.decodeResource(resources, aiMode.getDemoImg2())
        val screenWH = CommonUtils.getScreenHW(baseContext)
        val screenWid = CommonUtils.getScreenWidth(this)
        binding.demoImage.init(demoImg0, demoImg2, screenWH[0], screenWid, true)

        val layoutParams = binding.demoImageLayout.layoutParams
        // Setting the container's height to the screen width makes the demo area square; for
        // example, a screen 1080 px wide gives a container 1080 px tall.
        layoutParams.height = screenWid
        binding.demoImageLayout.layoutParams = layoutParams

        binding.img0.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The two thumbnails push the demo image's show position to opposite ends: img0
                // sets 1.0f and img2 sets 0.0f.
                binding.demoImage.setShowX(1.0f)
            }
        })
        binding.img2.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                binding.demoImage.setShowX(0.0f)
            }
        })
        binding.desc.text = getVm().getAiModeDesc(aiMode)

        //右下角的按钮点击
        binding.makeBtn.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Before a photo exists, the button opens the picker once the agreement check
                // passes. After that, it starts making with the chosen photo.
                if (rightBtnMode == 0) {
                    CheckPayUtils.checkAgree(this@ScCompareModeActivity, object : CheckPayUtils.AgreeCallBack {
                        override fun onAgreed() {
                            // Request code 1 uses the album-and-camera mode, and the result comes
                            // back through myPhotoManager in onActivityResult.
                            PhotoChooseActicity.startActivityForResult(
                                this@ScCompareModeActivity, 1,
                                myPhotoManager.SELECT_PIC_BY_ALBUM_AND_CAMERA
                            )
                        }
                    })
                } else {
                    if (choosedPhotoPath != null) {
                        //前往制作
                        l_makeSMPhotos()
                    } else {
                        MyToastUtil.showShort("照加载错误，请重新选择照片上传")
                    }
                }
            }
        })
        //左下角的按钮，换张照片
        binding.changePhotoBtn.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                CheckPayUtils.checkAgree(this@ScCompareModeActivity, object : CheckPayUtils.AgreeCallBack {
                    override fun onAgreed() {
                        PhotoChooseActicity.startActivityForResult(
                            this@ScCompareModeActivity, 1,
                            myPhotoManager.SELECT_PIC_BY_ALBUM_AND_CAMERA
                        )
                    }
                })
            }
        })

        // This is the label for rightBtnMode 0; parseAndShowPhoto replaces it once a photo is
        // chosen.
        getBinding().makeBtn.text = "立即制作"
    }

    /**
     * As a property initializer it is created when the activity is constructed, so it exists
     * before any listener set up in initWidget can fire.
     */
    private val myPhotoManager = MyPhotoManager()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // myPhotoManager handles the result first, and only when it returns false is the result
        // treated as a payment return. From a chosen list only the first photo is used; a null or
        // empty list changes nothing.
        if (!myPhotoManager.onActivityResult(this, requestCode, resultCode, data, object : MyPhotoManager.MenuOnClickCB {
                override fun OnChoosed(picPaths: java.util.ArrayList<ThumbViewInfo>?) {
                    if (picPaths != null && picPaths.size > 0) {
                        val photo = picPaths[0]
                        parseAndShowPhoto(photo)
                    }
                }
            })
        ) {
            //处理支付回调
            if (requestCode == ActIntentRetCode.payRet_ResultCode) {
                // A non-empty order id means payment succeeded, and it lets l_makeSMPhotos skip
                // the pay-info query. Otherwise, if ads are enabled, a dialog is shown and
                // agreeing to it plays the reward video.
                orderId = ActIntentRetCode.getActResult(requestCode, resultCode, data)
                if (StringUtil.isNotEmpty(orderId)) {
                    l_makeSMPhotos() //订单支付成功
                } else {
                    if (AppRunningConfig.isOpen_TTad(this)) {
                        //执行广告获取判断，如果广告打开的话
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

    private val mTTAdJiLiHolder = TTAdJiLiHolder()
    private var mTTAdChaPinHolder: TTAdChaPinHolder = TTAdChaPinHolder()
    /**
     * Both ads are loaded early so the reward video is ready when the payment branch needs it. The
     * load callbacks are empty, so load errors are not acted on here.
     */
    override fun initData() {
        super.initData()
        //加载插屏广告
        mTTAdChaPinHolder.init_loadAd(this)
        //加载激励视频广告
        mTTAdJiLiHolder.init_loadAd(this, object : TTAdJiLiHolder.TTAdJiLiCb {
            override fun onError(
                code: Int,
                reason: String
            ) {
            }

            override fun onSuccess() {
            }
        })
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    override fun getViewModelClass(): Class<ScCompareModeViewModel> {
        return ScCompareModeViewModel::class.java
    }

    override fun observeViewModel() {
        val vm = getVm()

        // Every pay-info answer from reqQueryPayInfo arrives here, and gotoMakePhoto runs only
        // when CheckPayUtils.isCanMake approves it.
        vm.payInfoResultCM.observe(this)
        {
            if (vm.payInfoResultCM.value != null) {
                val payinfo = vm.payInfoResultCM.value!!
                if (CheckPayUtils.isCanMake(this, payinfo)) {
                    gotoMakePhoto()
                }
            }
        }
    }

    //点击制作
    private fun l_makeSMPhotos() {
        // A user who is not logged in is sent to LoginActivity, and nothing here resumes the make
        // step afterwards. When a completed payment has already set orderId, pay info is not
        // queried again.
        if (LocalSpUtils.isLogined()) {
            if (StringUtil.isNotEmpty(orderId)) {
                gotoMakePhoto()
            } else {
                getVm().reqQueryPayInfo(aiMode, "")
            }
        } else {
            LoginActivity.startThisAct(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // A watched reward ad sends the user to the result screen, the same as a successful
        // payment.
        if (mTTAdJiLiHolder.isWatchAd_ok()) {
            gotoMakePhoto()
        }
    }

    private fun parseAndShowPhoto(photo: ThumbViewInfo) {
        GlideUtils.loadImg(this, getBinding().userPhoto, photo.uri)
        getBinding().demoLayout.visibility = View.GONE
        getBinding().userPhoto.visibility = View.VISIBLE
        // This switches the make button into its making role and stores the photo, which the make
        // path checks later.
        rightBtnMode = 1
        getBinding().changePhotoBtn.visibility = View.VISIBLE
        getBinding().makeBtn.text = "确认 →"
        choosedPhotoPath = photo
    }

    //跳转到结果页面
    private fun gotoMakePhoto() {
        // If no photo has been chosen, nothing happens. orderId may still be empty here when the
        // pay-info check or a watched ad allowed making. Because the activity finishes, pressing
        // back on the result screen does not return to the demo.
        if (aiMode != null && choosedPhotoPath != null) {
            ResultSigleImageActivity.startThisAct(
                this, aiMode, SuCaiContentBean(), choosedPhotoPath!!,
                orderId
            )
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both ad holders that were created with the activity.
        mTTAdJiLiHolder.onDestroy()
        mTTAdChaPinHolder.onDestroy()
    }
}

/*
 * Collects a set of the user's selfies for the given AI mode, checks login and payment, then asks
 * for a gender and hands everything to the multi-image result screen. Photos arrive through the
 * launch intent or the picker, and mAllPhotoList is the list that gets counted and passed on.
 * Pressing make goes through l_makeMofaPhotos, which either proceeds straight away or asks the
 * ViewModel for pay info. The observer on that result either opens the gender dialog or offers a
 * reward ad. A finished ad (seen in onResume) or a payment returning an order id also reaches
 * gotoMakePhoto.
 */
package com.valvalin.baibian.sucai_ui.details_ui.mo_fa_ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.valvalin.baibian.R
import com.valvalin.baibian.ad_manager.TTAdChaPinHolder
import com.valvalin.baibian.ad_manager.TTAdJiLiHolder
import com.valvalin.baibian.app_config.ActIntentRetCode
import com.valvalin.baibian.app_config.AppRunningConfig
import com.valvalin.baibian.app_config.SucaiBaseConfig
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.ScMofaModeActBinding
import com.valvalin.baibian.login_ui.LoginActivity
import com.valvalin.baibian.sucai_ui.details_ui.CheckPayUtils
import com.valvalin.baibian.z_make_result_ui.multi_img_out.ResultMultiImageActivity
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.image_pick.MyPhotoManager
import com.alveren.image_pick.PhotoChooseActicity
import com.alveren.image_pick.ThumbViewInfo
import com.alveren.image_pick.adapter.ThumbPicChoosedAdapter
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.MyToastUtil
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.my_dialog.DialogUtils
import com.alveren.widget.utils.StringUtil

class ScMofaModeActivity : BaseVbVmActivity<ScMofaModeActBinding, ScMofaModeViewModel>() {
    companion object{
        /**
         * The extra keys here must match the ones initWidget reads back, and the photo list
         * travels as a parcelable list.
         */
        fun startThisAct(activity: Activity,
                         aiMode: emAiMakeMode,
                         photoUriList: ArrayList<ThumbViewInfo>) {
            val intent = Intent(activity, ScMofaModeActivity::class.java)
            intent.putExtra("aiMode", aiMode)
            intent.putExtra("photoUriList", photoUriList)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ScMofaModeActBinding {
        return ScMofaModeActBinding.inflate(layoutInflater)
    }


    private lateinit var mThumbPicChoosedAdapter: ThumbPicChoosedAdapter
    private val myPhotoManager = MyPhotoManager()
    /**
     * Kept in step with the grid by the adapter callback and by updataPhotosView; this list is
     * what the count check validates and what the result screen receives.
     */
    private var mAllPhotoList: ArrayList<ThumbViewInfo> = ArrayList()
    /**
     * Always true here, so every ad branch below depends only on the remote ad switch and on the
     * watch state.
     */
    private val isCanUseAdForMofa: Boolean = true //魔法模式下，是否可以用广告

    private var aiMode: emAiMakeMode = emAiMakeMode.SC_TYPE_NONE
    /**
     * Stays empty until the payment screen returns a non-empty id; once set, l_makeMofaPhotos
     * skips the pay query.
     */
    private var orderId = ""
    /**
     * -1 means no choice yet, 1 man and 2 woman; as a field it survives across dialog openings, so
     * a reopened dialog shows the earlier pick.
     */
    private var genderValue = -1

    override fun initWidget() {
        super.initWidget()
        val binding = getBinding()
        // The cast needs the extra to be present, so this screen must be started through
        // startThisAct.
        aiMode = intent.getSerializableExtra("aiMode") as emAiMakeMode
        initPageTitle(aiMode.modeName)
        val photoUriList: ArrayList<ThumbViewInfo>? =
            intent.getParcelableArrayListExtra("photoUriList")

        MyRecyclerViewUtils.initAsGrid(this, binding.photoRecyclerView, 4, 0)
        // Each change in the adapter replaces mAllPhotoList with the adapter's data, so removing a
        // thumbnail also changes the count used by the make button.
        mThumbPicChoosedAdapter = ThumbPicChoosedAdapter(this, 16) {
            mAllPhotoList = mThumbPicChoosedAdapter.getAllPicData()
        }
        binding.photoRecyclerView.setAdapter(mThumbPicChoosedAdapter)

        // A missing intent list leads to an empty selection rather than an error.
        updataPhotosView(photoUriList)

        binding.alreadyChoosedRemindTv.text =
            "选用同一人单人正脸无遮挡自拍。可选择" + SucaiBaseConfig.MOFA_PHOTO_MIN_COUNT + "-" + SucaiBaseConfig.MOFA_PHOTO_MAX_COUNT + "张，导入照片需满足要求，头像风格会更优质~"
        binding.addPhotoBtn.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                CheckPayUtils.checkAgree(this@ScMofaModeActivity, object : CheckPayUtils.AgreeCallBack{
                    override fun onAgreed() {
                        PhotoChooseActicity.startActivityForResult(
                            this@ScMofaModeActivity,
                            SucaiBaseConfig.MOFA_PHOTO_MAX_COUNT,
                            myPhotoManager.SELECT_PIC_BY_ALBUM_AND_CAMERA
                        )
                    }
                })
            }
        })
        //开始制作
        binding.makeBtn.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Both bounds are inclusive: a size equal to MOFA_PHOTO_MIN_COUNT or
                // MOFA_PHOTO_MAX_COUNT passes, and one more than the max shows the toast instead.
                if (mAllPhotoList.size >= SucaiBaseConfig.MOFA_PHOTO_MIN_COUNT && mAllPhotoList.size <= SucaiBaseConfig.MOFA_PHOTO_MAX_COUNT) {
                    l_makeMofaPhotos()
                } else {
                    MyToastUtil.showShort(
                        "请选择" + SucaiBaseConfig.MOFA_PHOTO_MIN_COUNT + "-" + SucaiBaseConfig.MOFA_PHOTO_MAX_COUNT + "张您的照片...."
                    )
                }
            }
        })
        getBinding().makeBtn.text = "立即制作"
    }

    /**
     * Login is checked first and an existing order id second, so the pay query only runs for a
     * logged-in user with no order yet.
     */
    private fun l_makeMofaPhotos() {
        if(LocalSpUtils.isLogined()){
            if(StringUtil.isNotEmpty(orderId)){
                gotoMakePhoto()
            }else{
                val vm = getVm()
                // The answer comes back through payInfoResultMf, which observeViewModel handles.
                vm.reqQueryPayInfo(aiMode,"")  //魔法模式直接传空字符串
            }
        }else{
            LoginActivity.startThisAct(this)
        }
    }

    override fun onResume() {
        super.onResume()
        //检测广告观看情况
        if(isCanUseAdForMofa){
            // onResume also runs when the reward ad activity closes, so a completed view leads
            // straight to the gender dialog.
            if(mTTAdJiLiHolder.isWatchAd_ok()){
                gotoMakePhoto()
            }
        }
    }

    private val mTTAdJiLiHolder = TTAdJiLiHolder()
    private var mTTAdChaPinHolder = TTAdChaPinHolder()
    override fun initData() {
        mTTAdChaPinHolder.init_loadAd(this)
        if(isCanUseAdForMofa){
            // The reward ad is loaded ahead of time so showRewardVideoAd can play it later; its
            // callbacks do nothing, and the outcome is read in onResume.
            mTTAdJiLiHolder.init_loadAd(this,object: TTAdJiLiHolder.TTAdJiLiCb{
                override fun onError(code: Int, reason: String) {
                }
                override fun onSuccess() {

                }
            })
        }
    }
    override fun observeViewModel() {
        val vm = getVm()
        vm.payInfoResultMf.observe(this) {
            // A null value counts as a server error and only shows a toast.
            if(vm.payInfoResultMf.value != null){
                val queryPayResult = vm.payInfoResultMf.value!!
                val isCanMake = CheckPayUtils.isCanMake(this, queryPayResult)
                if(isCanMake){
                    //可以直接制作照片
                    gotoMakePhoto()
                }else{
                    // If making is not allowed and ads are switched off, nothing further happens
                    // on this path.
                    if(AppRunningConfig.isOpen_TTad(this) && isCanUseAdForMofa){
                        //展示激励广告
                        CheckPayUtils.showAdJiLiDialog(this,object: CheckPayUtils.AgreeCallBack{
                            override fun onAgreed() {
                                mTTAdJiLiHolder.showRewardVideoAd()
                            }
                        })
                    }
                }
            }else{
                MyToastUtil.showShort("服务器数据错误，请稍候重试....")
            }
        }
    }
    /**
     * Null clears the current list in place; otherwise the field takes over the picker's list,
     * which the adapter then shows.
     */
    private fun updataPhotosView(photoUriList: ArrayList<ThumbViewInfo>?) {
        if (photoUriList == null) {
            mAllPhotoList.clear()
        } else {
            mAllPhotoList = photoUriList
        }
        mThumbPicChoosedAdapter.setPicData(mAllPhotoList)
        // The count label reads from the adapter, so it matches what the grid shows.
        getBinding().alreadyChoosedCountTv.text =
            "已选" + mThumbPicChoosedAdapter.getItemCount() + "张照片"
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The photo manager gets the first look, and a true return means it consumed the result,
        // which skips the payment handling below.
        if(myPhotoManager.onActivityResult(this, requestCode, resultCode, data, object : MyPhotoManager.MenuOnClickCB {
                override fun OnChoosed(picPaths: ArrayList<ThumbViewInfo>?) {
                    updataPhotosView(picPaths)
                }
            }))return

        // The order id comes from the payment screen's result.
        if (requestCode == ActIntentRetCode.payRet_ResultCode) { //从支付界面跳转回来
            orderId = ActIntentRetCode.getActResult(requestCode, resultCode, data)
            if(StringUtil.isNotEmpty(orderId)){
                //进行制作(直接重新走发起制作的流程)
                l_makeMofaPhotos()
            }else{
                // With no order id, a reward ad is offered instead, but only when ads are switched
                // on.
                if(isCanUseAdForMofa && AppRunningConfig.isOpen_TTad(this)){
                    //展示激励广告
                    CheckPayUtils.showAdJiLiDialog(this,object: CheckPayUtils.AgreeCallBack{
                        override fun onAgreed() {
                            mTTAdJiLiHolder.showRewardVideoAd()
                        }
                    })
                }
            }
        }
    }
    /**
     * Builds a centred gender dialog; only the confirm button with a gender chosen moves on to the
     * result screen.
     */
    private fun gotoMakePhoto() {
        val dlgView = layoutInflater.inflate(R.layout.gender_choose_dlg, null)

        val dialog: Dialog = DialogUtils.showDlgAtWindowCenter(this, dlgView, -1, true)

        val genderManLayout = dlgView.findViewById<View>(R.id.genderManLayout)
        val genderMan = dlgView.findViewById<ImageView>(R.id.genderMan)
        val genderWomanLayout = dlgView.findViewById<View>(R.id.genderWomanLayout)
        val genderWoman = dlgView.findViewById<ImageView>(R.id.genderWoman)
        val btn_comfirm = dlgView.findViewById<View>(R.id.btn_comfirm)
        val btn_cancel = dlgView.findViewById<View>(R.id.btn_cancel)

        // Shows the earlier choice; with -1 the layout's default icons remain.
        if(1 == genderValue){
            genderMan.setImageResource(R.drawable.checkbox_1)
            genderWoman.setImageResource(R.drawable.checkbox_0)
        }else if(2 == genderValue){
            genderMan.setImageResource(R.drawable.checkbox_0)
            genderWoman.setImageResource(R.drawable.checkbox_1)
        }

        genderManLayout.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                genderValue = 1
                genderMan.setImageResource(R.drawable.checkbox_1)
                genderWoman.setImageResource(R.drawable.checkbox_0)
            }
        })
        genderWomanLayout.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                genderValue = 2
                genderMan.setImageResource(R.drawable.checkbox_0)
                genderWoman.setImageResource(R.drawable.checkbox_1)
            }
        })
        btn_comfirm.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Confirming without a gender keeps the dialog open and shows a toast.
                if (-1 != genderValue) {
                    dialog.dismiss()

                    ResultMultiImageActivity.startThisAct(
                        this@ScMofaModeActivity, aiMode,
                        orderId, genderValue, mAllPhotoList
                    )
                    // Finishing this activity stops the back button from returning to a screen
                    // whose work has already been handed off.
                    finish()
                } else {
                    MyToastUtil.showShort("请选择性别")
                }
            }
        })
        btn_cancel.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Both ad holders are released together with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        mTTAdJiLiHolder.onDestroy()
        mTTAdChaPinHolder.onDestroy()
    }

    /**
     * Tells the base class which ViewModel type to create for getVm.
     */
    override fun getViewModelClass() = ScMofaModeViewModel::class.java
    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }
}

/*
 * Shows a list of question items for the two people passed in by intent. The first item is
 * requested on entry, and any other item is requested after its tap's ad callback. The view model
 * builds the list from the intent in initWidget and the adapter displays it. Each emission of
 * mCeSuanRetDataBean hides the loading overlay, stops the three spinners and redraws the list.
 */
package com.valvalin.baibian.ce_suan_ui.cs2_hehun.result

import android.app.Activity
import android.content.Intent
import android.view.View
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultAdapter
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultItemData
import com.valvalin.baibian.databinding.CsHeHunRetActBinding
import com.valvalin.baibian.my_base.MyBaseVbVmActivity
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.utils.StringUtil

class HeHunCsResultActivity  : MyBaseVbVmActivity<CsHeHunRetActBinding, HeHunCsResultViewModel>() {

    companion object {
        /**
         * The four strings are stored as extras under keys equal to their parameter names, and the
         * whole intent is later handed to vm.init.
         */
        fun startThisAct(activity: Activity, boyName: String,  boyBirthday: String,  girlName: String,  girlBirthday: String) {
            val i = Intent(activity, HeHunCsResultActivity::class.java)
            i.putExtra("boyName", boyName)
            i.putExtra("boyBirthday", boyBirthday)
            i.putExtra("girlName", girlName)
            i.putExtra("girlBirthday", girlBirthday)
            activity.startActivity(i)
        }
    }

    override fun isStatusBarAsWhiteMode(): Boolean = true

    override fun getViewBinding() = CsHeHunRetActBinding.inflate(layoutInflater)

    override fun getViewModelClass() = HeHunCsResultViewModel::class.java

    private lateinit var mCsResultAdapter : CsResultAdapter

    /**
     * Assigned in initWidget; reading it earlier throws UninitializedPropertyAccessException.
     * initData indexes position 0, so the list must hold at least one item.
     */
    lateinit var mCsResultList: List<CsResultItemData>

    override fun initWidget() {
        super.initWidget()
        initPageTitle("")
        mCsResultList = vm.init(this, intent)
        binding.run {
            boyName.text = vm.boyName
            girlName.text = vm.girlName
            startAnim()

            // Stays hidden until the first response arrives in observeViewModel.
            titleText.visibility  = View.GONE

            mCsResultAdapter = CsResultAdapter(mCsResultList)
            MyRecyclerViewUtils.initAsLinear_V(this@HeHunCsResultActivity, resultRecyclerView)
            resultRecyclerView.adapter =mCsResultAdapter
            mCsResultAdapter.setOnItemClickListener { adapter, view, position ->

                showJiliAd(object : onJiLiAdCallback {
                    override fun  onAdSucess() {
                        // An item that already has a result is not requested again, but the ad
                        // still runs on every tap.
                        if(StringUtil.isEmpty(mCsResultList[position].result)) {
                            reqAiCeSuan(mCsResultList[position])
                        }
                    }
                })
            }
        }
    }

    override fun initData() {
        super.initData()
        //进来后先请求第一个问题
        if (StringUtil.isEmpty(mCsResultList[0].result)) reqAiCeSuan(mCsResultList[0])
    }

    /**
     * The overlay and spinners stay on until mCeSuanRetDataBean next emits.
     */
    fun reqAiCeSuan(question : CsResultItemData) {
        binding.run {
            startAnim()
            loadingAnimBkg.visibility = View.VISIBLE
            loadingAnim2Layout.visibility = View.VISIBLE
            vm.reqAiCeSuan(question)
        }
    }

    override fun observeViewModel() {
        vm.run {
            // The emitted value is not read. Any emission ends loading and redraws every row, so
            // the rows show whatever the list items hold at that moment.
            mCeSuanRetDataBean.observe(this@HeHunCsResultActivity) {

                binding.run {
                    loadingAnimBkg.visibility = View.GONE
                    loadingAnim2Layout.visibility = View.GONE
                    stopAnim()

                    titleText.visibility  = View.VISIBLE
                    mCsResultAdapter.notifyDataSetChanged()
                }

            }
        }
    }

    private  fun startAnim() {
        binding.run {
            loadingAnim1.apply {
                startRotation(0.5f, true)
            }
            loadingAnim2.apply {
                startRotation(0.7f, false)
            }
            loadingAnim3.apply {
                startRotation(1f, true)
            }
        }
    }

    private fun stopAnim() {
        binding.run {
            loadingAnim1.stopRotation()
            loadingAnim2.stopRotation()
            loadingAnim3.stopRotation()
        }
    }
}

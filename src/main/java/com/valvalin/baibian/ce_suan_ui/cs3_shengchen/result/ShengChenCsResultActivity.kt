/*
 * Shows the results as a list of locked or filled rows and fetches answers one item at a time
 * through ShengChenCsResultViewModel. initWidget builds the item list from the incoming intent via
 * the view model, and initData requests the first item if it is still empty. Tapping an item runs
 * showJiliAd before requesting that item. Each request shows the loading overlay and spins the
 * loaders; when mCeSuanRetDataBean emits, the observer hides the overlay, stops the spin and
 * redraws the list.
 */
package com.valvalin.baibian.ce_suan_ui.cs3_shengchen.result

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultAdapter
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultItemData
import com.valvalin.baibian.databinding.CsShengChenRetActBinding
import com.valvalin.baibian.my_base.MyBaseVbVmActivity
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.utils.StringUtil

class ShengChenCsResultActivity :
    MyBaseVbVmActivity<CsShengChenRetActBinding, ShengChenCsResultViewModel>() {

    companion object {
        fun startThisAct(
            activity: Activity,
            personName: String,
            sex: String,
            personBirthday: String
        ) {
            val intent = Intent(activity, ShengChenCsResultActivity::class.java)
            // ShengChenCsActivity calls this only after checking that all three strings are
            // non-empty.
            intent.putExtra("personName", personName)
            intent.putExtra("sex", sex)
            intent.putExtra("personBirthday", personBirthday)

            activity.startActivity(intent)
        }
    }

    /**
     * The adapter copies this list with toMutableList, but the CsResultItemData objects are
     * shared, so a result filled on an item here shows after notifyDataSetChanged.
     */
    lateinit var mCsResultList: MutableList<CsResultItemData>
    private lateinit var mCsResultAdapter: CsResultAdapter

    override fun getViewBinding(): CsShengChenRetActBinding {
        return CsShengChenRetActBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ShengChenCsResultViewModel> {
        return ShengChenCsResultViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }


    override fun initWidget() {
        super.initWidget()

        initPageTitle("")

        mCsResultList = getVm().init(this, getIntent())

        val mViewBinding = getBinding()

        mViewBinding.personName.setText(getVm().personName)


        //开启动画
        startAnim()

        mCsResultAdapter = CsResultAdapter(mCsResultList)
        MyRecyclerViewUtils.initAsLinear_V(this, mViewBinding.resultRecyclerView)
        mViewBinding.resultRecyclerView.adapter = mCsResultAdapter
        // position indexes mCsResultList, and the empty check inside the callback skips items that
        // already have a result.
        mCsResultAdapter.setOnItemClickListener { adapter, view, position ->
            showJiliAd(object : onJiLiAdCallback {
                override fun onAdSucess() {
                    if (StringUtil.isEmpty(mCsResultList[position].result)) {
                        reqAiCeSuan(mCsResultList[position])
                    }
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        // Relies on initWidget having assigned mCsResultList; an empty list would throw here at
        // index 0.
        if (StringUtil.isEmpty(mCsResultList[0].result)) reqAiCeSuan(mCsResultList[0])
    }

    fun reqAiCeSuan(question: CsResultItemData) {
        val mViewBinding = getBinding()

        // The overlay views are made visible here and are hidden again only in the observer.
        startAnim()
        mViewBinding.loadingAnimBkg.visibility = View.VISIBLE
        mViewBinding.loadingAnim2Layout.visibility = View.VISIBLE

        getVm().reqAiCeSuan(question)
    }


    override fun observeViewModel() {
        val mVM = getVm()

        mVM.mCeSuanRetDataBean.observe(this, Observer {
            val mViewBinding = getBinding()
            mViewBinding.loadingAnimBkg.visibility = View.GONE
            mViewBinding.loadingAnim2Layout.visibility = View.GONE

            stopAnim()

            // Uses a full refresh because the changed item is not tracked.
            mCsResultAdapter.notifyDataSetChanged()
        })
    }

    private fun startAnim() {
        val mViewBinding = getBinding()

        mViewBinding.loadingAnim1.startRotation(0.5f, true)
        mViewBinding.loadingAnim2.startRotation(0.7f, false)
        mViewBinding.loadingAnim3.startRotation(1f, true)
    }

    private fun stopAnim() {
        val mViewBinding = getBinding()

        mViewBinding.loadingAnim1.stopRotation()
        mViewBinding.loadingAnim2.stopRotation()
        mViewBinding.loadingAnim3.stopRotation()
    }
}

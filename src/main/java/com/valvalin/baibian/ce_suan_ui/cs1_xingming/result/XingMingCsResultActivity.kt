package com.valvalin.baibian.ce_suan_ui.cs1_xingming.result

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultAdapter
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultItemData
import com.valvalin.baibian.databinding.CsXingMingRetActBinding
import com.valvalin.baibian.my_base.MyBaseVbVmActivity
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.utils.StringUtil

class XingMingCsResultActivity :
    MyBaseVbVmActivity<CsXingMingRetActBinding, XingMingCsResultViewModel>() {
    companion object {
        fun startThisAct(activity: Activity, boyName: String, boyBirthday: String, girlName: String, girlBirthday: String) {
            val intent = Intent(activity, XingMingCsResultActivity::class.java)
            intent.putExtra("boyName", boyName)
            intent.putExtra("boyBirthday", boyBirthday)
            intent.putExtra("girlName", girlName)
            intent.putExtra("girlBirthday", girlBirthday)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): CsXingMingRetActBinding {
        return CsXingMingRetActBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<XingMingCsResultViewModel> {
        return XingMingCsResultViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    private lateinit var mCsResultAdapter: CsResultAdapter
    lateinit var mCsResultList: List<CsResultItemData>

    override fun initWidget() {
        super.initWidget()
        initPageTitle("")
        mCsResultList = getVm<XingMingCsResultViewModel>().init(this@XingMingCsResultActivity, intent)

        getBinding<CsXingMingRetActBinding>().boyName.text = getVm<XingMingCsResultViewModel>().boyName
        getBinding<CsXingMingRetActBinding>().girlName.text = getVm<XingMingCsResultViewModel>().girlName

        startAnim()

        getBinding<CsXingMingRetActBinding>().titleText.visibility = View.GONE

        mCsResultAdapter = CsResultAdapter(mCsResultList)

        MyRecyclerViewUtils.initAsLinear_V(this, getBinding<CsXingMingRetActBinding>().resultRecyclerView)
        getBinding<CsXingMingRetActBinding>().resultRecyclerView.adapter = mCsResultAdapter
        mCsResultAdapter.setOnItemClickListener { adapter, view, position ->
            showJiliAd(object: MyBaseVbVmActivity.onJiLiAdCallback {
                override fun onAdSucess() {
                    val list = mCsResultList
                    val item = list[position]
                    if (StringUtil.isEmpty(item.result)) {
                        reqAiCeSuan(item)
                    }

                }
            })


        }

    }

    override fun initData() {
        super.initData()
        reqAiCeSuan(mCsResultList[0])
    }

    fun reqAiCeSuan(question: CsResultItemData) {
        startAnim()
        getBinding<CsXingMingRetActBinding>().loadingAnimBkg.visibility = View.VISIBLE
        getBinding<CsXingMingRetActBinding>().loadingAnim2Layout.visibility = View.VISIBLE

        getVm<XingMingCsResultViewModel>().reqAiCeSuan(question)
    }

    override fun observeViewModel() {
        getVm<XingMingCsResultViewModel>().mCeSuanRetDataBean.observe(this, Observer { it ->
            getBinding<CsXingMingRetActBinding>().loadingAnimBkg.visibility = View.GONE
            getBinding<CsXingMingRetActBinding>().loadingAnim2Layout.visibility = View.GONE
            stopAnim()

            getBinding<CsXingMingRetActBinding>().titleText.visibility = View.VISIBLE
            mCsResultAdapter.notifyDataSetChanged()
        })
    }

    private fun startAnim() {
        getBinding<CsXingMingRetActBinding>().loadingAnim1.startRotation(0.5f, true)
        getBinding<CsXingMingRetActBinding>().loadingAnim2.startRotation(0.7f, false)
        getBinding<CsXingMingRetActBinding>().loadingAnim3.startRotation(1f, true)
    }

    private fun stopAnim() {
        getBinding<CsXingMingRetActBinding>().loadingAnim1.stopRotation()
        getBinding<CsXingMingRetActBinding>().loadingAnim2.stopRotation()
        getBinding<CsXingMingRetActBinding>().loadingAnim3.stopRotation()
    }
}

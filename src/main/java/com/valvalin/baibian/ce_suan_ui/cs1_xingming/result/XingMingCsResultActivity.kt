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

/**
 * Shows readings for the name pair passed in as intent extras. initWidget lets the view model
 * build the question list from the intent, shows the names, and binds the list to a vertical
 * RecyclerView. initData then requests the first question if it has no answer yet. Tapping a row
 * first plays a reward ad; when the ad succeeds, that row is requested if it is still unanswered.
 * Each request shows the loading overlay and the rotations. The mCeSuanRetDataBean observer hides
 * them, reveals the title and redraws the whole list.
 */
class XingMingCsResultActivity :
    MyBaseVbVmActivity<CsXingMingRetActBinding, XingMingCsResultViewModel>() {
    companion object {
        /**
         * Stores each value as a string extra under a key equal to the parameter name.
         */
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
        // vm.init runs before the name bindings below because those read vm.boyName and
        // vm.girlName right after it.
        mCsResultList = vm.init(this@XingMingCsResultActivity, intent)

        binding.boyName.text = vm.boyName
        binding.girlName.text = vm.girlName

        startAnim()

        // The title stays hidden until the first result reaches the observer.
        binding.titleText.visibility = View.GONE

        mCsResultAdapter = CsResultAdapter(mCsResultList)

        MyRecyclerViewUtils.initAsLinear_V(this, binding.resultRecyclerView)
        binding.resultRecyclerView.adapter = mCsResultAdapter
        mCsResultAdapter.setOnItemClickListener { adapter, view, position ->
            showJiliAd(object: MyBaseVbVmActivity.onJiLiAdCallback {
                override fun onAdSucess() {
                    // The position indexes mCsResultList, the same list given to the adapter, so
                    // row and item match.
                    val item = mCsResultList[position]
                    // Rows that already have a result are not requested again, even though the ad
                    // is still shown first.
                    if (StringUtil.isEmpty(item.result)) {
                        reqAiCeSuan(item)
                    }

                }
            })


        }

    }

    override fun initData() {
        super.initData()
        // mCsResultList is assigned only in initWidget, so initWidget must have run first. An
        // empty list would throw here.
        if (StringUtil.isEmpty(mCsResultList[0].result)) reqAiCeSuan(mCsResultList[0])
    }

    fun reqAiCeSuan(question: CsResultItemData) {
        startAnim()
        binding.loadingAnimBkg.visibility = View.VISIBLE
        binding.loadingAnim2Layout.visibility = View.VISIBLE

        // The answer arrives later through the mCeSuanRetDataBean observer, not as a return value.
        vm.reqAiCeSuan(question)
    }

    override fun observeViewModel() {
        // The emitted value is not read; the rows are redrawn from mCsResultList.
        vm.mCeSuanRetDataBean.observe(this, Observer { it ->
            binding.loadingAnimBkg.visibility = View.GONE
            binding.loadingAnim2Layout.visibility = View.GONE
            stopAnim()

            binding.titleText.visibility = View.VISIBLE
            mCsResultAdapter.notifyDataSetChanged()
        })
    }

    private fun startAnim() {
        // Each ring gets its own speed factor and boolean flag; stopAnim stops the same three
        // views.
        binding.loadingAnim1.startRotation(0.5f, true)
        binding.loadingAnim2.startRotation(0.7f, false)
        binding.loadingAnim3.startRotation(1f, true)
    }

    private fun stopAnim() {
        binding.loadingAnim1.stopRotation()
        binding.loadingAnim2.stopRotation()
        binding.loadingAnim3.stopRotation()
    }
}

/*
 * Shows a list of result items for the person passed in the intent, and fills empty items by
 * asking the ViewModel. The ViewModel's init builds the list from the intent, and this activity
 * hands that same list to the adapter. The first item is requested at load if its result is empty,
 * and any other item is requested after a tapped row's rewarded ad succeeds. Each request shows a
 * loading overlay and spinning rings. When mCeSuanRetDataBean emits, the observer hides them and
 * redraws every row, ignoring the emitted value, so the text shown comes from the item objects in
 * the list.
 */
package com.valvalin.baibian.ce_suan_ui.cs4_yinyuan.resut

import android.app.Activity
import android.content.Intent
import android.view.View
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultAdapter
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultItemData
import com.valvalin.baibian.databinding.CsYinYuanRetActBinding
import com.valvalin.baibian.my_base.MyBaseVbVmActivity
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.utils.StringUtil

class YinYuanCsResultActivity : MyBaseVbVmActivity<CsYinYuanRetActBinding, YinYuanCsResultViewModel>() {
    private lateinit var mCsResultAdapter: CsResultAdapter
    /**
     * The same list instance backs the adapter, so results must be stored in these items for a
     * redraw to show them.
     */
    lateinit var mCsResultList: MutableList<CsResultItemData>
    override fun getViewBinding(): CsYinYuanRetActBinding {
        return CsYinYuanRetActBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()
        initPageTitle("")
        val vm = getVm()
        // Must run before the adapter is built and before initData, both of which read
        // mCsResultList.
        mCsResultList = vm.init(this, getIntent())
        val binding = getBinding()
        binding.personName.setText(vm.personName)
        // The rings start spinning as soon as the screen opens, and the observer stops them on the
        // first emission.
        startAnim()
        mCsResultAdapter = CsResultAdapter(mCsResultList)
        MyRecyclerViewUtils.initAsLinear_V(this, binding.resultRecyclerView)
        binding.resultRecyclerView.setAdapter(mCsResultAdapter)
        // The tapped position indexes mCsResultList directly, which matches only because the
        // adapter was built from this list.
        mCsResultAdapter.setOnItemClickListener { adapter, view, position ->
            showJiliAd(object : MyBaseVbVmActivity.onJiLiAdCallback {
                override fun onAdSucess() {
                    // Only request items that have no result yet
                    if (StringUtil.isEmpty(mCsResultList.get(position).result)) {
                        reqAiCeSuan(mCsResultList.get(position))
                    }
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        // Requires init to return at least one item, since index 0 is read unconditionally.
        if (StringUtil.isEmpty(mCsResultList.get(0).result)) reqAiCeSuan(mCsResultList.get(0))
    }

    fun reqAiCeSuan(question: CsResultItemData) {
        val binding: CsYinYuanRetActBinding = getBinding()
        startAnim()
        binding.loadingAnimBkg.setVisibility(View.VISIBLE)
        binding.loadingAnim2Layout.setVisibility(View.VISIBLE)
        // The answer arrives later through mCeSuanRetDataBean, which is handled in
        // observeViewModel.
        getVm().reqAiCeSuan(question)
    }

    override fun observeViewModel() {
        var vm = getVm()
        vm.mCeSuanRetDataBean.observe(this, { data ->
            val binding: CsYinYuanRetActBinding = getBinding()
            binding.loadingAnimBkg.setVisibility(View.GONE)
            binding.loadingAnim2Layout.setVisibility(View.GONE)
            stopAnim()
            // Redraws all rows, not just the one requested.
            mCsResultAdapter!!.notifyDataSetChanged()
        })
    }

    private fun startAnim() {
        val binding = getBinding()
        binding.loadingAnim1.startRotation(0.5f, true)
        binding.loadingAnim2.startRotation(0.7f, false)
        binding.loadingAnim3.startRotation(1.0f, true)
    }

    private fun stopAnim() {
        val binding = getBinding()
        binding.loadingAnim1.stopRotation()
        binding.loadingAnim2.stopRotation()
        binding.loadingAnim3.stopRotation()
    }

    override fun getViewModelClass(): Class<YinYuanCsResultViewModel> {
        return YinYuanCsResultViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    companion object {
        fun startThisAct(
            activity: Activity, personName: String, sex: String, personBirthday: String
        ) {
            // These keys are what the ViewModel's init gets with the intent in initWidget, so
            // renaming one here breaks that lookup.
            val intent = Intent(activity, YinYuanCsResultActivity::class.java)
            intent.putExtra("personName", personName)
            intent.putExtra("sex", sex)
            intent.putExtra("personBirthday", personBirthday)
            activity.startActivity(intent)
        }
    }
}

/*
 * Works out an estimated retirement pension from a city, a birth date and a count of working
 * years. Each value is chosen in its own picker dialog, whose callback writes the choice into a
 * TextView; those TextViews are the only place the inputs are kept. The request button checks that
 * all three are filled, plays a rewarded ad, and on success shows the progress bar and hands the
 * values to the view model. When the view model's LiveData emits, observeViewModel hides the
 * progress bar and the input form and shows the returned text.
 */
package com.valvalin.baibian.main_ui.h_box.tools

import android.app.Activity
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.valvalin.baibian.databinding.YanglaojinActivityBinding
import com.valvalin.baibian.main_ui.h_box.ToolBoxViewMode
import com.valvalin.baibian.my_base.MyBaseVbVmActivity
import com.alveren.pick_view.data.Item
import com.alveren.pick_view.dialog.DatePickerDialog
import com.alveren.pick_view.dialog.DivisionPickerDialog
import com.alveren.pick_view.dialog.SimplePickerDialog
import com.alveren.widget.utils.StringUtil

class YangLaojinActivity : MyBaseVbVmActivity<YanglaojinActivityBinding, ToolBoxViewMode>() {
    companion object {
        fun startThisAct(act: Activity) {
            act.startActivity(Intent(act, YangLaojinActivity::class.java))
        }
    }

    override fun getViewBinding() = YanglaojinActivityBinding.inflate(layoutInflater)

    override fun initWidget() {
        super.initWidget()
        initPageTitle("企业职工退休养老金测算")
        // The progress bar and result area start hidden; only the ad callback and the observer
        // below make them visible again.
        binding.progressBar.visibility = View.GONE
        binding.yljRetTvLl.visibility = View.GONE
        binding.cityTvLayout.setOnClickListener {
            chooseCity()
        }
        binding.birthDayTvLayout.setOnClickListener {
            chooseDay()
        }
        binding.yearCountTvLayout.setOnClickListener {
            chooseYearCount()
        }

        binding.yljReqBtn.setOnClickListener {
            reqAiYangLaojin()
        }
        showBanner(binding.bannerLayout)
    }

    override fun initData() {
        super.initData()
    }

    private fun chooseCity() {
        val simpleTypeDialog = DivisionPickerDialog()
        simpleTypeDialog.show(this) { s: String ->
            binding.cityTv.text = s
        }
    }

    private fun chooseDay() {
        val simpleTypeDialog = DatePickerDialog()
        // The date is joined as delivered, with no zero padding, so 1970, 3, 5 becomes "1970-3-5";
        // hour and minute are dropped.
        simpleTypeDialog.show(
            this,
            true
        ){ year, month, day, hour, minute ->
            binding.birthDayTv.text = "$year-$month-$day"
        }
    }

    private fun chooseYearCount() {
        val simpleTypeDialog = SimplePickerDialog()
        simpleTypeDialog.show(this) { item: Item ->
            binding.yearCountTv.text = item.text
        }
    }

    // The request is only sent after the rewarded ad has been watched
    private fun reqAiYangLaojin() {
        // The three texts are read before the ad plays, so the request uses the values on screen
        // at the moment of the tap.
        val city = binding.cityTv.text.toString()
        val birthDay = binding.birthDayTv.text.toString()
        val work_year_count = binding.yearCountTv.text.toString()
        // If any field is still empty, a toast is shown and neither the ad nor the request runs.
        if ((StringUtil.isEmpty(city)) ||
            (StringUtil.isEmpty(birthDay)) ||
            (StringUtil.isEmpty(work_year_count)) ) {
            ToastUtils.showShort("请先填写您的信息")
            return
        }
        showJiliAd(object : MyBaseVbVmActivity.onJiLiAdCallback {
            override fun onAdSucess() {
                binding.progressBar.visibility = View.VISIBLE
                vm.reqAiYangLaojin(
                    this@YangLaojinActivity,
                    city, birthDay, work_year_count
                )
            }
        })
    }
    override fun observeViewModel() {
        // Bound to this activity's lifecycle; every emission swaps the input form for the result,
        // and nothing in this class shows the form again.
        vm.mYangLaoJinRetDataBean.observe(
            this
        ) { s ->
            binding.yljRetTvLl.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.yljInputLayout.visibility = View.GONE
            binding.yljRetTv.text = s
        }
    }
    override fun getViewModelClass(): Class<ToolBoxViewMode> {
        return ToolBoxViewMode::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

}

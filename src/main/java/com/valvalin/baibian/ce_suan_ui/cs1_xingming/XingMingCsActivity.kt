/*
 * Input screen for a name-pair reading. It collects a boy's and a girl's name and birth date-time.
 * The birthday fields are filled only through a date picker dialog. Tapping the pair button checks
 * the four fields in a fixed order. When all four are filled, it opens XingMingCsResultActivity
 * with the raw strings. The screen is typed to HeHunCsViewModel but observes nothing from it.
 * Every step runs from initWidget.
 */
package com.valvalin.baibian.ce_suan_ui.cs1_xingming

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.valvalin.baibian.ce_suan_ui.cs1_xingming.result.XingMingCsResultActivity
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.HeHunCsViewModel
import com.valvalin.baibian.databinding.CsXingMingActBinding
import com.alveren.anim.AnimationUtils
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.pick_view.dialog.DatePickerDialog
import com.alveren.widget.utils.StringUtil

class XingMingCsActivity :
    BaseVbVmActivity<CsXingMingActBinding, HeHunCsViewModel>() {

    companion object {
        fun startThisAct(activity: Activity) {
            val intent = Intent(activity, XingMingCsActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): CsXingMingActBinding {
        return CsXingMingActBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<HeHunCsViewModel> {
        return HeHunCsViewModel::class.java
    }

    override fun initWidget() {
        super.initWidget()

        initPageTitle("")

        // Animation
        AnimationUtils.startMoveUpAnimation(binding.inputInfoLayout)
        AnimationUtils.startMoveUpAnimation(binding.peiduiBtn)

        binding.boyBirthdayEt.setOnClickListener {
            DatePickerDialog().show(this, false, object : DatePickerDialog.OnDateChooseCallback {
                override fun onConfirm(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
                    // Numbers are written without zero padding, so a choice of 7 March 2000, 8:05
                    // gives "2000-3-7 8:5". The result screen receives this text unchanged.
                    binding.boyBirthdayEt.setText("$year-$month-$day ${hour}:${minute}")
                }
            })
        }

        binding.girlBirthdayEt.setOnClickListener {
            DatePickerDialog().show(this, false, object : DatePickerDialog.OnDateChooseCallback {
                override fun onConfirm(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
                    binding.girlBirthdayEt.setText("$year-$month-$day ${hour}:${minute}")
                }
            })
        }

        binding.peiduiBtn.setOnClickListener {
            val boyName = binding.boyNameEt.text.toString()
            val boyBirthday = binding.boyBirthdayEt.text.toString()
            val girlName = binding.girlNameEt.text.toString()
            val girlBirthday = binding.girlBirthdayEt.text.toString()

            // Only the first empty field raises a toast. For example, if both names are blank, the
            // user sees only "请输入男生姓名" until the boy's name is filled in.
            if (StringUtil.isEmpty(boyName)) {
               ToastUtils.showShort("请输入男生姓名")
            } else if (StringUtil.isEmpty(boyBirthday)) {
                ToastUtils.showShort("请输入男生生辰")
            } else if (StringUtil.isEmpty(girlName)) {
                ToastUtils.showShort("请输入女生姓名")
            } else if (StringUtil.isEmpty(girlBirthday)) {
                ToastUtils.showShort("请输入女生生辰")
            } else {
                // Opens the result screen only once all four strings are non-empty; this screen
                // stays on the back stack.
                XingMingCsResultActivity.startThisAct(this, boyName, boyBirthday, girlName, girlBirthday)
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun observeViewModel() {

    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }
}

/*
 * Collects two names and two birth date-time strings, and fills each date field only through a
 * picker dialog. When the match button is tapped, it checks that all four inputs are non-empty and
 * then passes them as plain strings to HeHunCsResultActivity. The screen is opened and left
 * through companion startThisAct helpers, and its view model is attached but never read here.
 */
package com.valvalin.baibian.ce_suan_ui.cs2_hehun

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.HeHunCsResultActivity
import com.valvalin.baibian.databinding.CsHeHunActBinding
import com.alveren.anim.AnimationUtils
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.pick_view.dialog.DatePickerDialog
import com.alveren.widget.utils.StringUtil

class HeHunCsActivity : BaseVbVmActivity<CsHeHunActBinding, HeHunCsViewModel>() {


    companion object {
        /**
         * Starts the screen with no extras, so each launch begins with empty fields.
         */
        fun startThisAct(activity: Activity) {
            activity.startActivity(Intent(activity, HeHunCsActivity::class.java))
        }
    }

    override fun isStatusBarAsWhiteMode(): Boolean = true

    override fun getViewBinding() = CsHeHunActBinding.inflate(layoutInflater)

    override fun getViewModelClass() = HeHunCsViewModel::class.java

    override fun initWidget() {
        super.initWidget()
        initPageTitle("")

        binding.run {
            AnimationUtils.startMoveUpAnimation(inputInfoLayout)
            AnimationUtils.startMoveUpAnimation(peiduiBtn)

            boyBirthdayEt.setOnClickListener {
                // Each tap builds a new dialog. The callback writes the five picked numbers
                // without padding, so 1990, 3, 5, 8 and 7 become "1990-3-5 8:7", and that text is
                // later sent on unchanged.
                DatePickerDialog().show(this@HeHunCsActivity, false) { year: Int, month: Int, dayOfMonth: Int, hour: Int, minute: Int ->
                    boyBirthdayEt.setText("$year-$month-$dayOfMonth $hour:$minute")
                }
            }

            girlBirthdayEt.setOnClickListener {
                DatePickerDialog().show(this@HeHunCsActivity, false) { year: Int, month: Int, dayOfMonth: Int, hour: Int, minute: Int ->
                    girlBirthdayEt.setText("$year-$month-$dayOfMonth $hour:$minute")
                }
            }

            peiduiBtn.setOnClickListener {
                val boyName = boyNameEt.text.toString()
                val boyBirthday = boyBirthdayEt.text.toString()
                val girlName = girlNameEt.text.toString()
                val girlBirthday = girlBirthdayEt.text.toString()
                // The checks run in field order and stop at the first empty one, so only one
                // message shows per tap. If both names are blank, only the boy-name message
                // appears.
                if (StringUtil.isEmpty(boyName)) {
                    ToastUtils.showShort("请输入男生姓名")
                } else if (StringUtil.isEmpty(boyBirthday)) {
                    ToastUtils.showShort("请输入男生生辰")
                } else if (StringUtil.isEmpty(girlName)) {
                    ToastUtils.showShort("请输入女生姓名")
                } else if (StringUtil.isEmpty(girlBirthday)) {
                    ToastUtils.showShort("请输入女生生辰")
                } else {
                    // This is reached only when all four strings are non-empty; they go out
                    // exactly as typed or picked.
                    HeHunCsResultActivity.startThisAct(
                        this@HeHunCsActivity,
                        boyName, boyBirthday, girlName, girlBirthday
                    )


                }
            }
        }


    }

    override fun initData() {
        super.initData()
    }

    override fun observeViewModel() {
        vm.run {

        }
    }

}

/*
 * Collects a person's name, sex and birth date-time on a form and, once all three are filled,
 * opens YinYuanCsResultActivity with them as plain strings. Tapping the birthday field opens a
 * date picker whose chosen values are written back into that field as text. The confirm button
 * reads the three inputs, checks them in a fixed order and stops at the first empty one with a
 * toast. The ViewModel is created from the cs3 screen's class, but this screen calls nothing on it
 * and observes nothing.
 */
package com.valvalin.baibian.ce_suan_ui.cs4_yinyuan

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.valvalin.baibian.ce_suan_ui.cs3_shengchen.ShengChenCsViewModel
import com.valvalin.baibian.ce_suan_ui.cs4_yinyuan.resut.YinYuanCsResultActivity
import com.valvalin.baibian.databinding.CsYinYuanActBinding
import com.alveren.anim.AnimationUtils
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.pick_view.dialog.DatePickerDialog
import com.alveren.widget.utils.StringUtil

class YinYuanCsActivity : BaseVbVmActivity<CsYinYuanActBinding, ShengChenCsViewModel>() {
    override fun getViewBinding(): CsYinYuanActBinding {
        return CsYinYuanActBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()
        initPageTitle("")
        val binding = getBinding()
        // Slides the input block upward when the screen's widgets are set up.
        AnimationUtils.startMoveUpAnimation(binding.inputInfoLayout)
        binding.personBirthdayEt.setOnClickListener {
            var datePickerDialog = DatePickerDialog()
            // The picked values are joined without zero padding, so 2020, 3, 5, 8 and 7 become
            // "2020-3-5 8:7", and this exact string is what the result screen receives.
            datePickerDialog.show(this, false
            ) { year, month, day, hour, minute ->
                binding.personBirthdayEt.setText("" + year + "-" + month + "-" + day + " " + hour + ":" + minute)
            }
        }
        binding.comfirmBtn.setOnClickListener {
            val personName = binding.personNameEt.text.toString()
            // Stays empty when neither radio button is checked, and the check below turns that
            // into a toast.
            var sex = ""
            if (binding.sexBoy.isChecked) {
                sex = "男"
            } else if (binding.sexGirl.isChecked) {
                sex = "女"
            }
            val personBirthday = binding.personBirthdayEt.text.toString()
            // Name, then sex, then birthday: only the first missing input is reported, and the
            // result screen opens only when all three are non-empty.
            if (StringUtil.isEmpty(personName)) {
                ToastUtils.showShort("请输入您的姓名")
            } else if (StringUtil.isEmpty(sex)) {
                ToastUtils.showShort("请选择性别")
            } else if (StringUtil.isEmpty(personBirthday)) {
                ToastUtils.showShort("请输入您的生辰")
            } else {
                YinYuanCsResultActivity.startThisAct(this, personName, sex, personBirthday)
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun observeViewModel() {
    }

    override fun getViewModelClass(): Class<ShengChenCsViewModel> {
        return ShengChenCsViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    companion object {
        /**
         * Opens the form with no extras, since every input comes from the user on this screen.
         */
        fun startThisAct(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    YinYuanCsActivity::class.java
                )
            )
        }
    }
}

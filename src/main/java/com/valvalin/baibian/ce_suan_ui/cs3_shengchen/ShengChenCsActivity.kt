/*
 * Collects a name, a sex choice and a birth time, then passes them to ShengChenCsResultActivity.
 * Tapping the birthday field opens a DatePickerDialog, and the picked values are written back into
 * that field as text. The confirm button reads all three inputs and checks them in order, and only
 * then starts the result screen. The view model takes no part here, because observeViewModel and
 * initData add nothing.
 */
package com.valvalin.baibian.ce_suan_ui.cs3_shengchen

import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.valvalin.baibian.ce_suan_ui.cs3_shengchen.result.ShengChenCsResultActivity
import com.valvalin.baibian.databinding.CsShengChenActBinding
import com.alveren.anim.AnimationUtils
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.pick_view.dialog.DatePickerDialog
import com.alveren.widget.utils.StringUtil

class ShengChenCsActivity : BaseVbVmActivity<CsShengChenActBinding, ShengChenCsViewModel>() {

    /**
     * Starts this screen without any extras.
     */
    companion object {
        fun startThisAct(activity: Activity) {
            val intent = Intent(activity, ShengChenCsActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): CsShengChenActBinding {
        return CsShengChenActBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ShengChenCsViewModel> {
        return ShengChenCsViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    override fun initWidget() {
        super.initWidget()

        initPageTitle("")
        val mViewBinding = getBinding()

        AnimationUtils.startMoveUpAnimation(mViewBinding.inputInfoLayout)

        mViewBinding.personBirthdayEt.setOnClickListener {
            val dialog = DatePickerDialog()
            // The picked parts are joined as year-month-day hour:minute with no zero padding, so a
            // single-digit value stays one character wide; each pick overwrites the field's text.
            dialog.show(this, false) { year, month, day, hour, minute ->
                mViewBinding.personBirthdayEt.setText("" + year + "-" + month + "-" + day + " " + hour + ":" + minute)
            }
        }

        mViewBinding.comfirmBtn.setOnClickListener {
            val name = mViewBinding.personNameEt.text.toString()
            var sex: String = ""
            // If neither button is checked, sex stays empty and the checks below reject it.
            if (mViewBinding.sexBoy.isChecked) {
                sex = "男"
            } else if (mViewBinding.sexGirl.isChecked) {
                sex = "女"
            }
            val personBirthday = mViewBinding.personBirthdayEt.text.toString()

            // The checks run in the order name, sex, birthday; only the first failing one shows a
            // toast, and the click returns before any navigation.
            if (StringUtil.isEmpty(name)) {
                ToastUtils.showShort("请输入您的姓名")
                return@setOnClickListener
            } else if (StringUtil.isEmpty(sex)) {
                ToastUtils.showShort("请选择性别")
                return@setOnClickListener
            } else if (StringUtil.isEmpty(personBirthday)) {
                ToastUtils.showShort("请输入您的生辰")
                return@setOnClickListener
            }

            ShengChenCsResultActivity.startThisAct(this, name, sex, personBirthday)
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun observeViewModel() {
    }
}

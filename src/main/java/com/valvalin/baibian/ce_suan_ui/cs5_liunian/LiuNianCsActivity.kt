/*
 * Collects a person's name, sex and birth date-time on a form and opens the result screen with
 * them. Tapping the birthday field opens a date picker, and the chosen date is written into that
 * field as text. The confirm button reads all three fields and checks them in order. Only when
 * none is empty does it call LiuNIanCsResultActivity.startThisAct. The ShengChenCsViewModel type
 * is given to the base class, but nothing in this activity calls or observes it.
 */
package com.valvalin.baibian.ce_suan_ui.cs5_liunian

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.valvalin.baibian.ce_suan_ui.cs3_shengchen.ShengChenCsViewModel
import com.valvalin.baibian.ce_suan_ui.cs5_liunian.resut.LiuNIanCsResultActivity
import com.valvalin.baibian.databinding.CsLiuNianActBinding
import com.alveren.anim.AnimationUtils
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.pick_view.dialog.DatePickerDialog
import com.alveren.widget.utils.StringUtil

/**
 * 流年测算
 */
class LiuNianCsActivity : BaseVbVmActivity<CsLiuNianActBinding,ShengChenCsViewModel >() {


    companion object{



        /**
         * Starts the form with no extras, because all input comes from the user on this screen.
         */
        fun startThisAct(activity: Activity){

            activity.startActivity(
                Intent(activity,LiuNianCsActivity::class.java)
            )

        }

    }

    override fun getViewBinding(): CsLiuNianActBinding {
        return  CsLiuNianActBinding.inflate(layoutInflater)
    }


    @SuppressLint("SetTextI18n")
    override fun initWidget() {
        super.initWidget()

        initPageTitle("")

    var binding =  getBinding()


        AnimationUtils.startMoveUpAnimation(binding.inputInfoLayout)



        binding.personBirthdayEt.setOnClickListener {


            DatePickerDialog().show(this,

                false,


                object : com.alveren.pick_view.dialog.DatePickerDialog.OnTimeSelectListener{
                    override fun onTimeSelected(
                        year: Int,
                        month: Int,
                        day: Int,
                        hour: Int,
                        minute: Int
                    ) {

                        // The numbers are joined without zero padding, so year 1990, month 5, day
                        // 3, hour 8, minute 7 gives 1990-5-3 8:7.
                        binding.personBirthdayEt.setText("${year}-${month}-${day} ${hour}:${minute}")

                    }

                }


            )

        }




        binding.comfirmBtn.setOnClickListener {


            var name =   binding.personNameEt.text.toString()
            // Sex is empty when neither radio button is checked, so the sex check below catches a
            // missing choice.
            var sex =    if (binding.sexBoy.isChecked){
                "男"
            }  else if ( binding.sexGirl.isChecked){
                "女"
            }
            else{
                ""
            }

            var birthday =   binding.personBirthdayEt.text.toString()



            // Checks stop at the first empty field, in the order name, sex, birthday, so one tap
            // shows at most one toast.
            if (StringUtil.isEmpty(name)){
                ToastUtils.showShort("请输入您的姓名")
            }
            else if(StringUtil.isEmpty(sex)){
                ToastUtils.showShort("请选择性别")
            }

            else if(StringUtil.isEmpty(birthday)){
                ToastUtils.showShort("请输入您的生辰")
            }
            else{

                // Sends the field texts as they are, and the birthday string is not parsed here.
                LiuNIanCsResultActivity.startThisAct(this,name,sex,birthday)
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
}

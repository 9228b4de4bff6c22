/*
 * Logs a user in by phone number and SMS code. Typing exactly 11 characters enables the code
 * button, and tapping it asks the view model for a code and starts a 60-step CountDownThread that
 * greys and disables the button until it ends. Login needs the agreement checkbox ticked and both
 * fields filled before vm.reqLoginUser is called. When loginOk fires, the screen either closes or,
 * if opened with isNeedPayVip, first requests payment info and hands it to
 * CheckPayUtils.forceToPay.
 */
package com.valvalin.baibian.login_ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat

import com.valvalin.baibian.R
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.LoginActivityBinding
import com.valvalin.baibian.sucai_ui.details_ui.CheckPayUtils
import com.alveren.count_down.CountDownThread
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.my_span.MySpannableString
import com.alveren.widget.MyToastUtil

class LoginActivity : BaseVbVmActivity<LoginActivityBinding, LoginViewModel>() {
    /**
     * Read from the Intent in initWidget; decides whether a successful login closes the screen at
     * once or first requests payment info.
     */
    var isNeedPayVip = false
    override fun getViewBinding(): LoginActivityBinding {
        return LoginActivityBinding.inflate(layoutInflater)
    }

    override fun setMyTheme() {
        setTheme(R.style.activityAlphaAnim)
    }


    override fun initWidget() {
        super.initWidget()
        isNeedPayVip = intent.getBooleanExtra("isNeedPayVip", false)
        binding.apply {
            phoneNumberEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // While a countdown runs, edits to the number must not re-enable the code
                    // button; the countdown's timeEnded re-enables it instead.
                    if (mCountDownThread?.isRun() == true) return
                    val str = s.toString()
                    // Only the length is checked: 10 characters keeps the button disabled, an 11th
                    // enables it, and any 11 characters pass, digits or not.
                    if (str.length == 11) {
                        enbaleSmsCodeGetView(true)
                    } else {
                        enbaleSmsCodeGetView(false)
                    }
                }
                override fun afterTextChanged(s: Editable?) {}


            })
            // Sets the disabled state up front, since the watcher only runs once the text changes.
            enbaleSmsCodeGetView(false)
            loginButton.setOnClickListener { //登陆
                if(!checkXieyi.isChecked){
                    MyToastUtil.showShort("请先勾选同意《隐私政策》和《用户协议》,才能使用本APP")
                    return@setOnClickListener
                }
                val phoneNum = phoneNumberEt.text.toString()
                val valificationCode = verificatonCodeEt.text.toString()
                // If either field is empty, the tap does nothing and shows no message.
                if (phoneNum.length > 0 && valificationCode.length > 0) vm.reqLoginUser(phoneNum, valificationCode)
            }

            checkXieyiLayout.setOnClickListener {
                // Lets a tap anywhere on the row toggle the checkbox.
                checkXieyi.performClick()
            }
            closeBtn.setOnClickListener {
                finish()
            }

            //设置 协议展示
            LocalSpUtils.Utils.getAppBaseData()?.let {
                // Turns the two agreement titles inside userTipsTv's text into clickable spans
                // pointing at the URLs from cached app data; if that data is null, the text stays
                // plain.
                val spanString = MySpannableString(userTipsTv.getText())
                val spanClickList: MutableList<MySpannableString.MyClickableSpan> = ArrayList()
                val span = MySpannableString.MyClickableSpan(
                    this@LoginActivity,
                    "《AI百变相机用户协议》",
                    it.me_yhxy_url,
                    ContextCompat.getColor(this@LoginActivity, R.color.color_ai_baibian_red)
                )
                val span2 = MySpannableString.MyClickableSpan(
                    this@LoginActivity,
                    "《隐私政策》",
                    it.me_ysxy_url,
                    ContextCompat.getColor(this@LoginActivity, R.color.color_ai_baibian_red)
                )
                spanClickList.add(span)
                spanClickList.add(span2)
                spanString.setText(userTipsTv, spanClickList)
            }
        }

    }

    /**
     * Attaching or removing the click listener is what makes the button active or inert; the
     * colour changes alone do not.
     */
    private fun bindYzmBtnOnCilck(enable: Boolean) {
        if (enable) {
            binding.apply {
                yzmBtn.setOnClickListener {
                    val phoneNum = phoneNumberEt.text.toString()
                    if (phoneNum.length > 0) {
                        vm.reqSmsCode(phoneNum)
                        beginCustdownTime()
                    }
                }
            }
        } else {
            binding.apply {
                yzmBtn.setOnClickListener(null)
            }
        }
    }


    override fun observeViewModel() {
        vm.apply {
            loginOk.observe(this@LoginActivity, { //登陆成功了
                // With isNeedPayVip the screen stays open here; the payInfoResult observer below
                // opens payment and then finishes.
                if (isNeedPayVip) {
                    vm.reqVipPayInfo(emAiMakeMode.SC_TYPE_NONE, "")
                } else //开通VIP时，由支付信息回调打开支付页后再关闭
                finish()
            })
            payInfoResult.observe(this@LoginActivity, {//请求支付信息结果
                // Reads the LiveData value again instead of the lambda argument; a null value
                // leaves the screen open.
                vm.payInfoResult.value?.let {
                    CheckPayUtils.forceToPay(this@LoginActivity, it)
                    finish()
                }
            })
        }
    }

    var mCountDownThread: CountDownThread? = null

    private fun beginCustdownTime() {
        // Stops an earlier countdown before a new one is started.
        mCountDownThread?.release()
        updatePWdCtrl(PWD_CTRL_STATUS_GETING)
        binding.apply {
            yzmText.setText("重新获取(60)")
        }

        // Built with 60 and 0. Each value it reports is written into the label, and timeEnded
        // restores the enabled state.
        val countDownThread = CountDownThread(60, 0, object : CountDownThread.CountDownThreadCb {
            override fun showNowValue(value: Long) {
                binding.apply {
                    yzmText.setText("重新获取(" + value + ")")
                }
            }

            override fun timeEnded() {
                // Goes through INIT_ENABLE and then END; both bind the listener, and END also
                // resets the label text.
                enbaleSmsCodeGetView(true)
                updatePWdCtrl(PWD_CTRL_STATUS_END)
            }
        })
        mCountDownThread = countDownThread
        countDownThread.beginCountDownThread()
    }

    private fun enbaleSmsCodeGetView(isOk: Boolean) {
        if (isOk) {
            updatePWdCtrl(PWD_CTRL_STATUS_INIT_ENABLE)
        } else {
            updatePWdCtrl(PWD_CTRL_STATUS_INIT)
        }
    }

    private var PWD_CTRL_STATUS_INIT: Int = 0
    private val PWD_CTRL_STATUS_INIT_ENABLE: Int = 1
    private val PWD_CTRL_STATUS_GETING: Int = 2
    private val PWD_CTRL_STATUS_END: Int = 3

    /**
     * INIT disables the button in red and INIT_ENABLE enables it in red. GETING greys and disables
     * it. Any other value falls through to the END branch, which enables it and resets the label.
     */
    private fun updatePWdCtrl(type: Int) {
        if (PWD_CTRL_STATUS_INIT == type) {
            binding.apply {
                yzmText.setTextColor(
                    resources.getColor(
                        R.color.app_mred
                    )
                )
            }
            bindYzmBtnOnCilck(false)
        } else if (PWD_CTRL_STATUS_INIT_ENABLE == type) {
            binding.apply {
                yzmText.setTextColor(
                    resources.getColor(
                        R.color.app_mred
                    )
                )
            }
            bindYzmBtnOnCilck(true)
        } else if (PWD_CTRL_STATUS_GETING == type) {
            binding.apply {
                yzmText.setTextColor(
                    resources.getColor(
                        R.color.gray_500
                    )
                )
            }
            bindYzmBtnOnCilck(false)

        } else {
            binding.apply {
                yzmText.setTextColor(
                    resources.getColor(
                        R.color.app_mred
                    )
                )
                yzmText.setText("重新获取")
            }

            bindYzmBtnOnCilck(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown when the activity is destroyed.
        mCountDownThread?.release()
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    companion object {
        /**
         * isNeedPayVip defaults to false, so a plain call only logs in and closes.
         */
        fun startThisAct(activity: Activity, isNeedPayVip: Boolean = false) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("isNeedPayVip", isNeedPayVip)
            activity.startActivity(intent)
            // Replaces the default opening transition with fade-in and fade-out animations.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}

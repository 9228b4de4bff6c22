/*
 * Shows the stored profile photo and nickname and drives an account-closing flow through two
 * dialogs. Tapping the close-account row opens a confirmation dialog whose message carries a
 * clickable link to FeedbackActivity. Confirming that dialog calls
 * UserEditViewModel.reqCloseAccount. When closeAccountResult emits, local login info is cleared
 * and a one-button notice is shown whose confirm button finishes the activity.
 */
package com.valvalin.baibian.other_ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.valvalin.baibian.R
import com.valvalin.baibian.databinding.UserEditActBinding
import com.valvalin.baibian.other_ui.feedback.FeedbackActivity
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.image_load.GlideUtils
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.my_span.MySpannableString
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.my_dialog.MyDialogWidget

class UserEditActivity : BaseVbVmActivity<UserEditActBinding, UserEditViewModel>() {

    override fun getViewBinding(): UserEditActBinding {
        return UserEditActBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()

        val binding = getBinding()
        // Profile values are read once from LocalSpUtils rather than from the view model, so they
        // show what was stored when the page was set up.
        GlideUtils.loadImg(this, binding.nickPicValue, LocalSpUtils.userPhoto)
        binding.nickNameValue.text = LocalSpUtils.nickName
        binding.closeAccountLayout.setOnClickListener(object: OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                closeAccount()
            }

        })
    }

    /**
     * Holds the latest confirmation dialog so the feedback link can dismiss it. It is null until
     * closeAccount first runs and is replaced on each tap.
     */
    var dialog: MyDialogWidget.stDialogView? = null
    private fun closeAccount() {
        val contentSpan = ArrayList<MySpannableString.MyClickableSpan>()
        val feedbackSpan = MySpannableString.MyClickableSpan(
            this, "转去：意见反馈",
            null,
            ContextCompat.getColor(this, R.color.color_ai_baibian_red)
        )
        // Opens feedback and closes the confirmation dialog without sending the close-account
        // request.
        feedbackSpan.setOnMyClickableSpanClick {
            FeedbackActivity.startThisAct(this)
            dialog?.dismiss()
        }
        contentSpan.add(feedbackSpan)

        // The span's text is the same as the message's last line.
        val callData = MyDialogWidget.stTitleMsgData("温馨提示", null, "注销用户会让我们永远的失去您，这是我们万分不想的，敬请三思。\n如果您是使用方面存在问题，您可向我们提出您的宝贵意见\n\n转去：意见反馈")
        callData.setContentSpanList(contentSpan)
        dialog = MyDialogWidget.showDialog(
            this,
            callData,
            MyDialogWidget.stTwoBtnData("确定注销", "取消"),
            object : MyDialogWidget.DialogOptCb {
                // Only this button sends the close-account request; the back and cancel handlers
                // are empty.
                override fun onConfirm() {
                    vm.reqCloseAccount()
                }

                override fun onBack() {

                }

                override fun onCancel() {

                }

            })
    }

    override fun observeViewModel() {
        vm.closeAccountResult.observe(this, {
            // Login info is cleared before the notice appears, so it is gone even if the user
            // never presses the notice's button. The emitted value itself is not read.
            LocalSpUtils.Utils.cleanLoginInfo()

            val callData = MyDialogWidget.stTitleMsgData("温馨提示", null, "我们将在7个工作日内，为您注销账户信息，欢迎您再次使用")
            MyDialogWidget.showDialog(
                this,
                callData,
                MyDialogWidget.stTwoBtnData("确定", null),
                object : MyDialogWidget.DialogOptCb {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onBack() {

                    }

                    override fun onCancel() {

                    }

                })
        })
    }

    override fun getViewModelClass(): Class<UserEditViewModel> {
        return UserEditViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    companion object {
        fun startThisAct(activity: Activity) {
            val intent = Intent(activity, UserEditActivity::class.java)
            activity.startActivity(intent)
        }
    }
}

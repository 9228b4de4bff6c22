/*
 * Collects feedback text and a contact from two input fields and shows a live length counter for
 * the text. On submit it checks both fields, then asks FeedbackViewModel to send them through
 * vm.reqFeedBack. It then waits on feedBackResult and closes itself once any value arrives.
 */
package com.valvalin.baibian.other_ui.feedback

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valvalin.baibian.databinding.AppFeedbackActBinding
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.widget.MyToastUtil
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.utils.StringUtil

class FeedbackActivity : BaseVbVmActivity<AppFeedbackActBinding, FeedbackViewModel>() {

    override fun getViewBinding(): AppFeedbackActBinding {
        return AppFeedbackActBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()
        initPageTitle("意见反馈")

        val binding = getBinding()
        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter is recomputed from the whole current text on every edit, so pasting
                // 12 characters into an empty field shows 12/500 at once.
                binding.countTv.text = "${s?.length}/500"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.submitBtn.setOnClickListener(object: OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Both fields are trimmed, so input made only of spaces reaches the checks as an
                // empty string.
                val content = binding.contentEt.text.toString().trim()
                val contact = binding.phoneEt.text.toString().trim()

                // Content is checked before contact, so when both are blank only the content
                // prompt appears and no request is sent.
                if (StringUtil.isEmpty(content)) {
                    MyToastUtil.showShort("请填写您的意见反馈内容")
                } else if (StringUtil.isEmpty(contact)) {
                    MyToastUtil.showShort("请留下您的联系方式")
                }
                else {
                    vm.reqFeedBack(content, contact)
                }
            }

        })
    }

    override fun observeViewModel() {
        // The emitted string is ignored, and any posted value, including null, closes the page.
        vm.feedBackResult.observe(this, {
            finish()
        })
    }

    override fun getViewModelClass(): Class<FeedbackViewModel> {
        return FeedbackViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    companion object {
        fun startThisAct(activity: Activity) {
            val intent = Intent(activity, FeedbackActivity::class.java)
            activity.startActivity(intent)
        }
    }
}

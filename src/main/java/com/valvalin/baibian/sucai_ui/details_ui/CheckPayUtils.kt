/*
 * Gatekeeping helpers that run before an image is made. isCanMake and forceToPay pass a pay-info
 * result's product and comment lists to PayForXmodeActivity's result-returning start. checkAgree
 * puts a one-time risk-notice consent, stored in shared preferences, in front of an action.
 * showAdJiLiDialog shows a confirm/cancel layout. In both dialog paths, a positive outcome is
 * reported only through AgreeCallBack.onAgreed, and declining or cancelling invokes nothing.
 */
package com.valvalin.baibian.sucai_ui.details_ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvalin.baibian.R
import com.valvalin.baibian.app_config.AppRunningConfig
import com.valvalin.baibian.pay_ui.buy_x.PayForXmodeActivity
import com.alveren.common.sp.SPHelp
import com.alveren.http.data.response.QueryPayInfoResultBean
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.my_dialog.DialogUtils
import com.alveren.widget.my_dialog.MyDialogWidget

class CheckPayUtils {
    companion object {
        /**
         * Returns true unless needPay is 1. For example, needPay 0 gives true. needPay 1 opens the
         * pay page and gives false, so the caller should wait for that page's result instead of
         * proceeding.
         */
        fun isCanMake(activity: Activity, payInfoResult: QueryPayInfoResultBean): Boolean {
            var isDoPost = true
            if (payInfoResult.needPay == 1) {//需要支付
                isDoPost = false
                PayForXmodeActivity.startThisActForReslut(activity, payInfoResult.productList,
                    payInfoResult.commentsList)
            }

            return isDoPost
        }

        /**
         * Opens the same pay page without looking at needPay.
         */
        fun forceToPay(activity: Activity, payInfoResult: QueryPayInfoResultBean) {
            PayForXmodeActivity.startThisActForReslut(activity, payInfoResult.productList,
                payInfoResult.commentsList)
        }

        fun checkAgree(context: Context, callback: AgreeCallBack) {
            val spHelper = SPHelp.getInstance(context)
            val IS_AGREE_FACE = "is_agree_face"
            // The consent flag defaults to false, so the dialog appears until the user has
            // confirmed once.
            val isOK = spHelper.getBooleanValue(IS_AGREE_FACE, false)
            // When ad mode is on for this context or consent was stored earlier, onAgreed runs
            // synchronously and no dialog is shown.
            if (AppRunningConfig.isOpen_TTad(context) || isOK) {
                callback.onAgreed()
                return
            }

                // The dialog is scaled to a 0.7 width factor. Back and refuse leave the flag
                // unset, so a user who refuses sees the dialog again on the next call.
                MyDialogWidget.showDialogAndChangeWidth(context, 0.7f,
                    MyDialogWidget.stTitleMsgData("风险提示", null, "禁止利用功能从事违法活动, 请确保照片已获得本人同意"),
                    MyDialogWidget.stTwoBtnData("同意", "拒绝"), object : MyDialogWidget.DialogOptCb {
                        override fun onBack() {
                        }

                        override fun onConfirm() {
                            // The flag is saved before the callback, so every later call skips the
                            // dialog.
                            spHelper.setBooleanValue(IS_AGREE_FACE, true)
                            callback.onAgreed()
                        }

                        override fun onCancel() {
                        }

                    })
        }

        /**
         * Inflates the layout without a parent and shows it centered at MATCH_PARENT width.
         */
        fun showAdJiLiDialog(activity: Activity, callback: AgreeCallBack) {

            val v =
                LayoutInflater.from(activity).inflate(R.layout.ad_show_choose_dlg, null)
            val confirmBtn = v.findViewById<View>(R.id.btn_comfirm)
            val cancelBtn = v.findViewById<View>(R.id.btn_cancel)

            val dialog = DialogUtils.showDlgAtWindowCenter(
                activity, v,
                ViewGroup.LayoutParams.MATCH_PARENT, false
            )

            // Confirm runs the callback first and then dismisses; cancel only dismisses.
            confirmBtn.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    callback.onAgreed()
                    dialog.dismiss()
                }
            })
            cancelBtn.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    dialog.dismiss()
                }
            })
        }
    }

    /**
     * Receives only the positive outcome of a consent or confirm dialog.
     */
    interface AgreeCallBack {
        fun onAgreed()
    }


}

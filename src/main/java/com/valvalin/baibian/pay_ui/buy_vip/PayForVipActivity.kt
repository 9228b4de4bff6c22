/*
 * Lets the user pick a product package from a list passed in by the caller, choose a payment way
 * in a bottom dialog, and request an order through the ViewModel. The dialog's choice is kept in
 * payWay, which the createOrderResult observer reads when the order arrives. For "alipay" the
 * observer hands the order's tn to the Alipay helper. On success it sends the orderId back to the
 * starting activity and finishes.
 */
package com.valvalin.baibian.pay_ui.buy_vip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alipay.sdk.pay.MyPayUtils
import com.valvalin.baibian.R
import com.valvalin.baibian.app_config.ActIntentRetCode
import com.valvalin.baibian.databinding.PayForVipActBinding
import com.valvalin.baibian.sucai_ui.list_ui.adapter.PayForVipAdapter
import com.alveren.http.data.response.QueryPay_ProductVO
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.MyToastUtil
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.my_dialog.DialogUtils
import com.alveren.widget.utils.StringUtil

/**
 * 支付页
 */
class PayForVipActivity : BaseVbVmActivity<PayForVipActBinding, PayForVipViewModel>() {

    private lateinit var mPayForVipAdapter: PayForVipAdapter
    /**
     * Stays null until an option in the dialog is tapped. The observer reads it later to decide
     * how to pay. Because it is a field, the choice survives closing and reopening the dialog.
     */
    private var payWay: String? = null

    override fun getViewBinding(): PayForVipActBinding {
        return PayForVipActBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()
        initPageTitle("支付")
        binding.run {

            // Reads the list under the same "productList" key that startThisActForReslut writes.
            val productList = intent.getParcelableArrayListExtra<QueryPay_ProductVO>("productList")
            mPayForVipAdapter = PayForVipAdapter(productList)
            MyRecyclerViewUtils.initAsLinear_V(this@PayForVipActivity, payRecyclerView)
            payRecyclerView.adapter = mPayForVipAdapter

            payBtn.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // The adapter holds the selection, and null means no package has been picked
                    // yet.
                    val selected = mPayForVipAdapter.selected
                    if (selected == null) {
                        MyToastUtil.showShort("亲，请先选择一个套餐吧...")
                        return
                    }
                    choosePayWays(selected)

                }
            })

        }
    }

    override fun observeViewModel() {
        getVm().createOrderResult.observe(this, Observer {
            // Fires each time createOrderResult is assigned. The non-null check guards the `!!`
            // reads of the value below.
            if (payWay == "alipay" && getVm().createOrderResult.value != null) {
                MyPayUtils.aliyPay(
                    this,
                    getVm().createOrderResult.value!!.payParamsBean.tn,
                    object : MyPayUtils.MyPayCb {
                        override fun onPayOk(resultInfo: String) {
                            // Returns the orderId to the caller, which started this screen with
                            // payRet_ResultCode.
                            ActIntentRetCode.returnActResult(
                                this@PayForVipActivity,
                                "orderId",
                                getVm().createOrderResult.value!!.orderId
                            )
                            finish()
                        }

                        override fun onPayFailed(resultInfo: String) {
                            MyToastUtil.showShort(resultInfo)
                        }
                    })
            }
        })
    }

    /**
     * Builds and shows a new dialog on each tap of the page's pay button. Its pay button only
     * requests the order, and payment follows through the observer.
     */
    private fun choosePayWays(selected: QueryPay_ProductVO) {

        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.choose_pay_ways_dialog, null)
        val payBtn = dialogView.findViewById<View>(R.id.payBtn)
        val closeBtn = dialogView.findViewById<View>(R.id.closeBtn)
        val priceTv = dialogView.findViewById<TextView>(R.id.priceTv)
        val productNameTv = dialogView.findViewById<TextView>(R.id.productName)
        // For example, a currentPrice of 30 shows as "30元".
        priceTv.text = "${selected.currentPrice}元"
        productNameTv.text = "开通${selected.name}"

        val zfbLayout = dialogView.findViewById<View>(R.id.zfbLayout)
        val zfbPayCheckBox = dialogView.findViewById<ImageView>(R.id.zfbPayCheckBox)
        val wxLayout = dialogView.findViewById<View>(R.id.wxLayout)
        val wxPayCheckBox = dialogView.findViewById<ImageView>(R.id.wxPayCheckBox)

        val dialog = DialogUtils.showDlgAtWindowBottom(this, dialogView, true)

        //切换到支付宝
        zfbLayout.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                zfbPayCheckBox.setImageResource(R.drawable.checkbox_1)
                wxPayCheckBox.setImageResource(R.drawable.checkbox_0)
                // The observer compares this exact string when the order result comes back.
                payWay = "alipay"
            }
        })
        //切换到微信
        wxLayout.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                zfbPayCheckBox.setImageResource(R.drawable.checkbox_0)
                wxPayCheckBox.setImageResource(R.drawable.checkbox_1)
                payWay = "wxpay"
            }
        })
        //开始支付
        payBtn.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // isEmpty also covers null, which is what makes the `payWay!!` below non-null.
                if (StringUtil.isEmpty(payWay)) {
                    MyToastUtil.showShort("亲，请先选择支付方式哦...")
                } else {
                    // The dialog stays open, and the result reaches the activity only through
                    // createOrderResult.
                    getVm().reqCreateOrder(
                        payWay!!,
                        selected.type,
                        selected.materialId,
                        selected.productId
                    )
                }

            }
        })
        //关闭对话框
        closeBtn.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                dialog.dismiss()
            }
        })

    }

    override fun getViewModelClass(): Class<PayForVipViewModel> =
        PayForVipViewModel::class.java

    @SuppressLint("MissingSuperCall")
    override fun isStatusBarAsWhiteMode() = true

    companion object {
        fun startThisActForReslut(
            activity: Activity,
            productList: ArrayList<QueryPay_ProductVO>
        ) {
            val intent = Intent(activity, PayForVipActivity::class.java)
            intent.putExtra("productList", productList)
            // The request code lets the caller match the orderId result sent back on a successful
            // payment.
            activity.startActivityForResult(intent, ActIntentRetCode.payRet_ResultCode)
        }
    }
}

/*
 * Shows the products passed in by the caller, lets the user pick one, then opens a bottom dialog
 * to choose Alipay or WeChat Pay before asking the view model to create an order. The adapter
 * holds the chosen product, and the field payWay carries the dialog's choice through to the
 * order-result observer. When an order arrives and payWay is alipay, its tn parameter goes to the
 * Alipay helper. On success, the order id is returned to the caller and the screen closes.
 */
package com.valvalin.baibian.pay_ui.buy_mofa

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alipay.sdk.pay.MyPayUtils
import com.valvalin.baibian.R
import com.valvalin.baibian.app_config.ActIntentRetCode
import com.valvalin.baibian.databinding.PayForMofaActBinding
import com.valvalin.baibian.sucai_ui.list_ui.adapter.PayForVipAdapter
import com.alveren.http.data.response.QueryPay_ProductVO
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.MyToastUtil
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.my_dialog.DialogUtils
import com.alveren.widget.utils.StringUtil

import java.io.Serializable

class PayForMofaActivity : BaseVbVmActivity<PayForMofaActBinding, PayForMofaViewModel>() {
    private lateinit var mPayForVipAdapter:PayForVipAdapter
    companion object{
        /**
         * Entry point for callers. The result reaches the caller's onActivityResult under the
         * request code payRet_ResultCode.
         */
        fun startThisActForReslut(activity: Activity, productList:ArrayList<QueryPay_ProductVO>){
            Intent(activity, PayForMofaActivity::class.java).let {
                it.putExtra("productList", productList as Serializable)
                activity.startActivityForResult(it, ActIntentRetCode.payRet_ResultCode)
            }
        }
    }
    override fun getViewBinding(): PayForMofaActBinding =PayForMofaActBinding.inflate(layoutInflater)
    override fun isStatusBarAsWhiteMode():Boolean =true
    override fun getViewModelClass(): Class<PayForMofaViewModel> {
       return  PayForMofaViewModel::class.java
    }
    override fun initWidget(){
        super.initWidget()
        initPageTitle("支付")
        binding.apply {
            // Read under the same key that startThisActForReslut writes. The adapter built from
            // this list exposes the tapped item as selected.
            val productList =intent.getParcelableArrayListExtra<QueryPay_ProductVO>("productList")
            mPayForVipAdapter=PayForVipAdapter(productList)
            MyRecyclerViewUtils.initAsLinear_V(this@PayForMofaActivity,payRecyclerView)
            payRecyclerView.adapter=mPayForVipAdapter

            payBtn.setOnClickListener(object: OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    val selector=mPayForVipAdapter.selected
                    // If no product is chosen, only a toast is shown and no dialog opens.
                    if(selector==null){
                        MyToastUtil.showShort("亲，请先选择一个套餐吧...")
                    }else{
                        choosePayWays(selector)
                    }
                }
            })
        }

    }
    override fun observeViewModel() {
        // Runs for each value posted by reqCreateOrder. Only an alipay choice leads to a payment
        // call here.
        vm.createOrderResult.observe(this){
            if(payWay=="alipay"){
                vm.createOrderResult.value?.let {
                    // On success, the order id goes back to the caller under the key orderId and
                    // this screen finishes. On failure, the helper's message is shown and the
                    // screen stays open.
                    MyPayUtils.aliyPay(this, vm.createOrderResult.value!!.payParamsBean.tn, object: MyPayUtils.MyPayCb {
                        override fun onPayOk(resultInfo: String) {
                            ActIntentRetCode.returnActResult(this@PayForMofaActivity,"orderId", vm.createOrderResult.value!!.orderId)
                            finish()
                        }
                        override fun onPayFailed(resultInfo: String) {
                            MyToastUtil.showShort(resultInfo)
                        }
                    })
                }
            }
        }
    }
    /**
     * Set by the dialog's method rows and read when the order is placed and when its result
     * arrives. Because it is a field, it keeps the last choice after a dialog closes.
     */
    var payWay:String?=null
    /**
     * Builds a new dialog view on each tap and fills in the selected product's price and name. The
     * two method rows act as a pair: tapping one checks its own image, unchecks the other and sets
     * payWay.
     */
    private fun choosePayWays(selector:QueryPay_ProductVO){
        LayoutInflater.from(this).inflate(R.layout.choose_pay_ways_dialog,null).let {
            it.findViewById<TextView>(R.id.priceTv).text="${selector.currentPrice}元"
            it.findViewById<TextView>(R.id.productName).text="开通${selector.name}"
            it.findViewById<View>(R.id.zfbLayout).let{ zfbLayout->
                val checkImg=it.findViewById<ImageView>(R.id.zfbPayCheckBox)
                zfbLayout.setOnClickListener(object:OnMultiClickListener(){
                    override fun onMultiClick(v: View?) {
                       checkImg.setImageResource(R.drawable.checkbox_1)
                        it.findViewById<ImageView>(R.id.wxPayCheckBox).setImageResource(R.drawable.checkbox_0)
                        payWay="alipay"
                    }
                })
            }
            it.findViewById<View>(R.id.wxLayout).let{ wxLayout->
                val checkImg=it.findViewById<ImageView>(R.id.wxPayCheckBox)
                wxLayout.setOnClickListener(object:OnMultiClickListener(){
                    override fun onMultiClick(v: View?) {
                        checkImg.setImageResource(R.drawable.checkbox_1)
                        it.findViewById<ImageView>(R.id.zfbPayCheckBox).setImageResource(R.drawable.checkbox_0)
                        payWay="wxpay"
                    }
                })
            }
            // The let returns the dialog from showDlgAtWindowBottom, since apply yields that
            // dialog. So dlg is the shown dialog, which the close button below dismisses.
            val dlg=it.findViewById<View>(R.id.payBtn).let { payBtn ->

                DialogUtils.showDlgAtWindowBottom(this@PayForMofaActivity,it,true).apply {
                    payBtn.setOnClickListener(object: OnMultiClickListener(){
                        override fun onMultiClick(v: View?) {
                            if(StringUtil.isEmpty(payWay)){
                                MyToastUtil.showShort("亲，请先选择支付方式哦...")
                            }else{
                                // payWay is non-empty in this branch, so the !! holds. The dialog
                                // is dismissed after either branch.
                                vm.reqCreateOrder(payWay!!,selector.type,selector.materialId,selector.productId)
                            }
                            dismiss()
                        }
                    })
                }
            }
            it.findViewById<View>(R.id.closeBtn).setOnClickListener(object: OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    dlg.dismiss()
                }
            })
        }
    }
}

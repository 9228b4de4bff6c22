/*
 * Shows a payment screen for the products passed in through the intent, then creates an order and
 * hands it to Alipay or WeChat Pay. startThisActForReslut packs the product and comment lists.
 * initWidget builds the product and comment lists and wires the listeners. The pay button goes
 * through the agreement check into choosePayWays, which sets payWay and calls vm.reqCreateOrder,
 * either directly or from a bottom dialog. observeViewModel then picks the payment SDK by payWay.
 * On success, the Alipay callback or the WeChat event in onEventMainThread returns the orderId to
 * the caller and finishes the screen.
 */
package com.valvalin.baibian.pay_ui.buy_x

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alipay.sdk.pay.MyPayUtils
import com.valvalin.baibian.R
import com.valvalin.baibian.app_config.ActIntentRetCode
import com.valvalin.baibian.databinding.PayForXmodeActBinding
import com.valvalin.baibian.sucai_ui.list_ui.adapter.PayItemOnClickCb
import com.valvalin.baibian.sucai_ui.list_ui.adapter.PfXmodeCommentAdapter
import com.valvalin.baibian.sucai_ui.list_ui.adapter.PfXmodePayAdapter
import com.valvalin.baibian.wxapi.WxUtils
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.response.CommentBean
import com.alveren.http.data.response.QueryPay_ProductVO
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.lib_eventbus.EventMsg
import com.alveren.my_span.MySpannableString
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.MyToastUtil
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.my_dialog.DialogUtils
import com.alveren.widget.utils.StringUtil

import java.util.ArrayList

class PayForXmodeActivity : BaseVbVmActivity<PayForXmodeActBinding, PayForXmodeViewModel>() {

    companion object {
        /**
         * Starts this screen for a result with payRet_ResultCode. The extra keys "productList" and
         * "commentsList" must match the keys read in initWidget. commentsList may be null, in
         * which case the comment section stays hidden.
         */
        fun startThisActForReslut(
            activity: Activity,
            productList: ArrayList<QueryPay_ProductVO>,
            commentsList: ArrayList<CommentBean>?
        ) {

            val i = Intent(activity, PayForXmodeActivity::class.java)
            i.putExtra("productList", productList)
            i.putExtra("commentsList", commentsList)
            activity.startActivityForResult(i, ActIntentRetCode.payRet_ResultCode)
        }

        /**
         * These tags are compared with supportPayMethods and stored in payWay. ZF_wxpay is also
         * matched against the EventMsg tag that carries the WeChat result.
         */
        val ZF_alipay = "alipay"
        val ZF_wxpay = "wxpay"
    }


    /**
     * Written by choosePayWays or the dialog's radio rows, and read by the order observer when
     * createOrderResult changes. It keeps its value between attempts, so the dialog's empty check
     * only fails before any method has been chosen.
     */
    var payWay: String? = null

    /////////////////////////////////////////////////////////////////////////////////////////// override
    override fun getViewBinding(): PayForXmodeActBinding {
        return PayForXmodeActBinding.inflate(layoutInflater)
    }

    /**
     * Assigned at the start of initWidget; the pay button listener reads its current selection.
     */
    private lateinit var mPayForVipAdapter: PfXmodePayAdapter
    override fun initWidget() {
        super.initWidget()
        initPageTitle("支付")

        val appBaseData = LocalSpUtils.Utils.getAppBaseData()

        val v = binding
        val productList = intent.getParcelableArrayListExtra<QueryPay_ProductVO>("productList")
        val commentsList = intent.getParcelableArrayListExtra<CommentBean>("commentsList")
        //加载商品列表
        mPayForVipAdapter = PfXmodePayAdapter(productList)
        mPayForVipAdapter.init(object : PayItemOnClickCb {
            override fun onItemClick(bean: QueryPay_ProductVO) {
                // With an empty agreementDetail the text stays as the bare agreement line and the
                // checkbox is left untouched. With a detail, the detail is appended and the box is
                // pre-checked. Moving later to a product without a detail does not uncheck the
                // box.
                var xieyiText = "同意《会员协议》。"
                if (StringUtil.isNotEmpty(bean.agreementDetail)) {
                    xieyiText = "同意《会员协议》。${bean.agreementDetail}"
                    v.checkXieyi.isChecked = true
                }
                // Colors the agreement title with app_mred and links it to userMemberAgreementUrl
                // from the cached app base data. That URL is read through a null-safe call, so it
                // may be null.
                MySpannableString.fastSpann(
                    this@PayForXmodeActivity,
                    v.xyTipsTv,
                    xieyiText,
                    "《会员协议》",
                    R.color.app_mred,
                    appBaseData?.userMemberAgreementUrl
                )
            }
        })
        MyRecyclerViewUtils.initAsLinear_H(this, v.payRecyclerView)
        v.payRecyclerView.adapter = mPayForVipAdapter
        //设置默认选中一个
        mPayForVipAdapter.setSelected(0)

        //点击协议文本时切换勾选框
        v.xyTipsTv.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Forwards the tap to the checkbox, so tapping the text runs the checkbox's own
                // toggle and click handling.
                binding.checkXieyi.performClick()
            }
        })


        //设置 '扩展话术'
        MySpannableString.fastSpannOfClick(
            this@PayForXmodeActivity,
            v.remindTv1,
            "若您为未成年人，请在监护人监督下进行订阅与支付哦。[展开]",
            "[展开]",
            R.color.app_mred
        ) {
            // Tapping "[展开]" swaps the short notice for the full auto-renewal notice. The block at
            // 120 swaps them back on "[收起]".
            v.remindTv1.visibility = View.GONE
            v.remindTv2.visibility = View.VISIBLE
        }
        MySpannableString.fastSpannOfClick(
            this@PayForXmodeActivity,
            v.remindTv2,
            "若您为未成年人，请在法定监护人监督之下进行订阅与支付。[连续包月/年]产品为自动续费产品，确认购买后，在使用结束后会自动开通续费订单，并从您的账户扣费。安卓用户可在您的第三方支付中取消与AI百变相机的订阅，在使用结束前24小时取消订阅，使用结束后会自动停止续订。[收起]",
            "[收起]",
            R.color.app_mred
        ) {
            v.remindTv1.visibility = View.VISIBLE
            v.remindTv2.visibility = View.GONE
        }
        // Starts in the collapsed state, showing only the short notice.
        v.remindTv1.visibility = View.VISIBLE
        v.remindTv2.visibility = View.GONE

        //加载用户用户评论
        if (commentsList != null && commentsList.size > 0) {
            // The comment adapter and layout manager are created only when at least one comment
            // was passed; otherwise the title and list are hidden.
            val commentAdapter = PfXmodeCommentAdapter(commentsList)
            MyRecyclerViewUtils.initAsLinear_V(this, v.pinjiaRecyclerView)
            v.pinjiaRecyclerView.adapter = commentAdapter
            v.pinjiaTitle.visibility = View.VISIBLE
            v.pinjiaRecyclerView.visibility = View.VISIBLE
        } else {
            v.pinjiaTitle.visibility = View.GONE
            v.pinjiaRecyclerView.visibility = View.GONE
        }


        //支付监听
        v.payBtn.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Does nothing when the adapter has no selected product.
                val selection = mPayForVipAdapter.selected ?: return
                //根据协议，做逻辑校验
                if (binding.checkXieyiLayout.visibility == View.VISIBLE) {
                    // The agreement is enforced only while checkXieyiLayout is visible; a hidden
                    // layout skips this check.
                    if (!binding.checkXieyi.isChecked) {
                        MyToastUtil.showShort("请确认同意会员协议，再进行购买")
                        return
                    }
                }
                choosePayWays(selection)
            }
        })
    }

    override fun observeViewModel() {
        val vm = vm
        vm.createOrderResult.observe(this) {
            // Reads the LiveData's current value instead of the lambda argument and ignores null.
            // If payWay matches neither tag, the order result is not acted on.
            val value = vm.createOrderResult.value ?: return@observe
            //支付处理
            if (payWay == ZF_alipay) {
                // Passes payParamsBean.tn to the Alipay helper as the payment string for this
                // order.
                MyPayUtils.aliyPay(
                    this@PayForXmodeActivity,
                    value.payParamsBean.tn,
                    object : MyPayUtils.MyPayCb {
                        // Returns the orderId to the caller through returnActResult and closes the
                        // screen.
                        override fun onPayOk(resultInfo: String) {
                            //支付ok
                            ActIntentRetCode.returnActResult(
                                this@PayForXmodeActivity, "orderId",
                                vm.createOrderResult.value!!.orderId
                            )
                            finish()
                        }

                        override fun onPayFailed(resultInfo: String) {
                            // Shows the failure text and keeps the screen open, so the user can
                            // pay again.
                            MyToastUtil.showShort(resultInfo)
                        }
                    })
            } else if (payWay == ZF_wxpay) {
                // The WeChat result does not come back here. It arrives later as an EventMsg
                // tagged ZF_wxpay and is handled in onEventMainThread.
                WxUtils.wxPay(
                    this@PayForXmodeActivity,
                    WxUtils.WxPayReqParm(value.payParamsBean)
                )
            }
        }
    }

    override fun onEventMainThread(eventMsg: EventMsg) {
        //微信支付结果
        if (eventMsg.tag == ZF_wxpay) {
            // A code of 0 counts as success only if an order result exists. Any other code, or a
            // missing order, shows errMsg instead.
            val wx = eventMsg.getObj() as WxUtils.WxPayResult?
            if (wx!!.code == 0 && vm.createOrderResult.value != null) {
                ActIntentRetCode.returnActResult(
                    this@PayForXmodeActivity, "orderId",
                    vm.createOrderResult.value!!.orderId
                )
                finish()
            } else {
                MyToastUtil.showShort(wx.errMsg)
            }
        }
    }

    private var mLastSelector: QueryPay_ProductVO? = null
    private fun choosePayWays(selector: QueryPay_ProductVO) {
        mLastSelector = selector
        // Only an exact "alipay" or "wxpay" creates the order at once. Any other value, including
        // null, opens the chooser dialog instead. For example, a product supporting both methods
        // goes to the dialog.
        if (selector.supportPayMethods == ZF_alipay) {
            //支持仅支付宝支付
            payWay = ZF_alipay
            vm.reqCreateOrder(
                payWay!!,
                selector.type,
                selector.materialId,
                selector.productId
            )
        } else if (selector.supportPayMethods == ZF_wxpay) {
            //支持仅微信支付
            payWay = ZF_wxpay
            vm.reqCreateOrder(
                payWay!!,
                selector.type,
                selector.materialId,
                selector.productId
            )
        } else {
            //如果不是单独的支付宝，也不是单独的微信支付，则打开选择支付弹窗
            val choosePayView: View = LayoutInflater.from(this)
                .inflate(R.layout.choose_pay_ways_dialog, null)
            val priceTv = choosePayView.findViewById<TextView>(R.id.priceTv)
            val productName = choosePayView.findViewById<TextView>(R.id.productName)
            // Builds the price text from currentPrice's toString with "元" appended, and the title
            // from "开通" plus the product name.
            priceTv.text = selector.currentPrice.toString() + "元"
            productName.text = "开通" + selector.name
            val zfb_Layout = choosePayView.findViewById<View>(R.id.zfbLayout)
            val zfb_checbox = choosePayView.findViewById<ImageView>(R.id.zfbPayCheckBox)
            val wx_Layout = choosePayView.findViewById<View>(R.id.wxLayout)
            val wx_checbox = choosePayView.findViewById<ImageView>(R.id.wxPayCheckBox)
            val payBtn = choosePayView.findViewById<View>(R.id.payBtn)
            val closeBtn = choosePayView.findViewById<View>(R.id.closeBtn)
            // The dialog is dismissed only by closeBtn. Its pay button sends the order request but
            // leaves the dialog open.
            val dialog = DialogUtils.showDlgAtWindowBottom(this, choosePayView, true)
            // The two rows act as a radio pair: each swaps the checkbox images and sets payWay.
            // Neither row is drawn as checked when the dialog opens.
            zfb_Layout.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    zfb_checbox.setImageResource(R.drawable.checkbox_1)
                    wx_checbox.setImageResource(R.drawable.checkbox_0)
                    payWay = ZF_alipay
                }
            })
            wx_Layout.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    zfb_checbox.setImageResource(R.drawable.checkbox_0)
                    wx_checbox.setImageResource(R.drawable.checkbox_1)
                    payWay = ZF_wxpay
                }
            })
            payBtn.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Blocks the order until a method is set. A payWay left over from an earlier
                    // attempt also counts as set.
                    if (StringUtil.isEmpty(payWay)) {
                        MyToastUtil.showShort("亲，请先选择支付方式哦...")
                    } else {
                        vm.reqCreateOrder(
                            payWay!!,
                            selector.type,
                            selector.materialId,
                            selector.productId
                        )
                    }
                }
            })
            closeBtn.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    dialog.dismiss()
                }
            })
        }
    }

    /**
     * Tells the base activity which ViewModel class to create for vm.
     */
    override fun getViewModelClass(): Class<PayForXmodeViewModel> {
        return PayForXmodeViewModel::class.java
    }

    /**
     * Asks the base activity for its white status bar mode.
     */
    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }
}

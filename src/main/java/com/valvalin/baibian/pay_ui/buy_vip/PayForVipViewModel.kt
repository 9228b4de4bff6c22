/*
 * Sends a create-order request and publishes the server's reply through createOrderResult, which
 * the payment activity observes to start paying.
 */
package com.valvalin.baibian.pay_ui.buy_vip

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.request.CreateOrderRequest
import com.alveren.http.data.response.CreateOrderResultBean

/**
 * 支付
 */
class PayForVipViewModel : MyBaseViewModel() {


    val createOrderResult by lazy {
        MutableLiveData<CreateOrderResultBean>()
    }

    /**
     * 请求生成订单
     */
    fun reqCreateOrder(
        payWay: String, orderType: Int, materialId: String?, productId: String?
    ) {
        launchLoading {
            val request = CreateOrderRequest(payWay, orderType, materialId, productId)
            // Assigning the value notifies the activity's observer with the new order.
            createOrderResult.value = httpServiceModel.reqCreateOrder(request)
        }
    }

}

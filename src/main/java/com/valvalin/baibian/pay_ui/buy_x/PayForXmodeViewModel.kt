/*
 * Builds an order-creation request from the chosen pay way, order type, material id and product
 * id, and publishes the response through createOrderResult for observers.
 */
package com.valvalin.baibian.pay_ui.buy_x

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.request.CreateOrderRequest
import com.alveren.http.data.response.CreateOrderResultBean

class PayForXmodeViewModel : MyBaseViewModel() {

    //下单结果
    val createOrderResult by lazy { MutableLiveData<CreateOrderResultBean>() }
    fun reqCreateOrder(payWay: String, orderType : Int, materialId : String?, productId : String?) {

        launchLoading({
            // The four arguments go into CreateOrderRequest by position, in the order payWay,
            // orderType, materialId, productId, and null ids are passed through unchanged.
            createOrderResult.value = httpServiceModel.reqCreateOrder(CreateOrderRequest(
                payWay,//payWay
                orderType,//orderType
                materialId,//materialId
                productId//productId
            ))
        })
    }

}

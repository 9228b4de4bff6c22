/*
 * Carries the fields for creating an order; materialId and productId may be null.
 */
package com.alveren.http.data.request

import com.alveren.http.net.BaseRequest

data class CreateOrderRequest(
    var payMethod: String,
    var orderType: Int,
    var materialId: String?,
    var productId: String?
) : BaseRequest() {
}

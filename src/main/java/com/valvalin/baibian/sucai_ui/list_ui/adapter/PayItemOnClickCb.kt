/*
 * Callback that receives the product the user picked in a payment list.
 */
package com.valvalin.baibian.sucai_ui.list_ui.adapter

import com.alveren.http.data.response.QueryPay_ProductVO

interface PayItemOnClickCb
{
    fun onItemClick(bean : QueryPay_ProductVO)
}

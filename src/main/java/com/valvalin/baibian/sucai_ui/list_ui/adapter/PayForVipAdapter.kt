/*
 * Renders a list of purchasable products and tracks a single chosen one. Tapping a row stores its
 * item as the selection and redraws every row, so convert compares each item with the selection to
 * choose the highlighted or plain background and checkbox, then fills in the title, description,
 * optional flag badge and prices. Selection starts empty, so no row is highlighted before the
 * first tap, and callers read the choice through selected.
 */
package com.valvalin.baibian.sucai_ui.list_ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvalin.baibian.R
import com.alveren.http.data.response.QueryPay_ProductVO
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.utils.StringUtil

import java.util.ArrayList

class PayForVipAdapter(data: ArrayList<QueryPay_ProductVO>)
    : BaseQuickAdapter<QueryPay_ProductVO,
        BaseViewHolder>(R.layout.pay_for_vip_item, data)
{
    /**
     * Matched in convert with ==, which goes through the product type's equals.
     */
    private var selectedItem: QueryPay_ProductVO? = null

    val selected: QueryPay_ProductVO?
        get() = selectedItem

    override fun convert(holder: BaseViewHolder, item: QueryPay_ProductVO)
    {
        val contentLayout = holder.getView<RelativeLayout>(R.id.contentLayout)
        val checkboxImage = holder.getView<ImageView>(R.id.checkboxImage)
        val descTitleTv = holder.getView<TextView>(R.id.descTitleTv)
        val descContentTv = holder.getView<TextView>(R.id.descContentTv)
        val priceTv = holder.getView<TextView>(R.id.priceTv)
        val priceLine2 = holder.getView<View>(R.id.priceLine2)
        val priceVipTv = holder.getView<TextView>(R.id.priceVipTv)
        val flagTv = holder.getView<TextView>(R.id.flagTv)

        holder.itemView.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View)
            {
                selectedItem = item
                // A full refresh rather than a single item update, so the row that was selected
                // before also drops its highlight.
                notifyDataSetChanged()
            }
        })

        if (item == selectedItem)
        {
            contentLayout.setBackgroundResource(R.drawable.pay_vip_item_bkg_1)
            checkboxImage.setImageResource(R.drawable.checkbox_1)
        }
        else
        {
            contentLayout.setBackgroundResource(R.drawable.pay_vip_item_bkg_0)
            checkboxImage.setImageResource(R.drawable.checkbox_0_grey)
        }
        descTitleTv.setText(item.name)
        descContentTv.setText(item.detail)

        // An empty flag hides the badge, so rows without a flag take no space for it.
        if(StringUtil.isNotEmpty(item.flag))
        {
            flagTv.setText(item.flag)
            flagTv.visibility = View.VISIBLE
        }
        else
        {
            flagTv.visibility = View.GONE
        }

        priceTv.setText(item.currentPrice.toString())
        // The original price is shown only above 1e-5, so 0.0 or a tiny floating error counts as
        // no original price and priceLine2 is hidden.
        if(item.originalPrice > 1e-5)
        {
            priceVipTv.setText(item.originalPrice.toString())
            priceLine2.visibility = View.VISIBLE
        }
        else
        {
            priceLine2.visibility = View.GONE
        }

    }
}

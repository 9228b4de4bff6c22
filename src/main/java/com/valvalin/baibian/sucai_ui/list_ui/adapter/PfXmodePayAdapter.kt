/*
 * Renders selectable payment products and reports each selection to a PayItemOnClickCb. init must
 * be called with the callback before any row is tapped or setSelected runs, because both use the
 * lateinit callback and would otherwise throw UninitializedPropertyAccessException. A tap or
 * setSelected stores the item, triggers a full redraw so convert restyles every row against the
 * selection, then notifies the callback. convert also shows a spacer view on the first row,
 * colours the flag badge according to its text, and tints the price from the item's colour string.
 */
package com.valvalin.baibian.sucai_ui.list_ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvalin.baibian.R
import com.alveren.common.PriceUtils
import com.alveren.http.data.response.QueryPay_ProductVO
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.utils.StringUtil

import java.util.ArrayList

class PfXmodePayAdapter(data: ArrayList<QueryPay_ProductVO>)
    : BaseQuickAdapter<QueryPay_ProductVO, BaseViewHolder>(R.layout.pay_for_xmode_pay_item, data)
{
    private var selectedItem: QueryPay_ProductVO? = null

    private lateinit var mPayItemOnClickCb: PayItemOnClickCb

    val selected: QueryPay_ProductVO?
        get() = selectedItem

    fun init(cb: PayItemOnClickCb)
    {
        mPayItemOnClickCb = cb
    }

    override fun convert(holder: BaseViewHolder, item: QueryPay_ProductVO)
    {
        val firstEmpty = holder.getView<View>(R.id.firstEmpty)

        val contentLayout = holder.getView<RelativeLayout>(R.id.contentLayout)

        val titleTv = holder.getView<TextView>(R.id.titleTv)
        val subTitleTv = holder.getView<TextView>(R.id.subTitleTv)
        val priceDWTv = holder.getView<TextView>(R.id.priceDWTv)
        val priceTv = holder.getView<TextView>(R.id.priceTv)
        val oldPriceLayout = holder.getView<View>(R.id.oldPriceLayout)
        val priceOldTv = holder.getView<TextView>(R.id.priceOldTv)
        val flagTv = holder.getView<TextView>(R.id.flagTv)

        // Only the row at layout position 0 shows firstEmpty; every other row hides it, which also
        // resets recycled views.
        if(holder.layoutPosition == 0)
        {
            firstEmpty.visibility = View.VISIBLE
        }
        else
        {
            firstEmpty.visibility = View.GONE
        }

        holder.itemView.setOnClickListener(object : OnMultiClickListener()
        {
            override fun onMultiClick(v: View)
            {
                selectedItem = item
                notifyDataSetChanged()
                // The callback runs after the redraw is requested, so it sees the new selection
                // through selected.
                mPayItemOnClickCb.onItemClick(item)
            }
        })

        if (item == selectedItem)
        {
            contentLayout.setBackgroundResource(R.drawable.pay_xmode_item_bkg_1)
        }
        else
        {
            contentLayout.setBackgroundResource(R.drawable.pay_xmode_item_bkg_0)
        }
        titleTv.setText(item.name)
        subTitleTv.setText(item.detail)

        if(StringUtil.isNotEmpty(item.flag))
        {
            // A flag containing 支付宝 gets dark text on the yellow background; any other flag gets
            // white text on the red one.
            if(item.flag!!.contains("支付宝"))
            {
                flagTv.setTextColor(context.getResources().getColor(R.color.text_222222))
                flagTv.setBackgroundResource(R.drawable.pay_yellow_flag_bkg)
            }
            else
            {
                flagTv.setTextColor(context.getResources().getColor(R.color.white))
                flagTv.setBackgroundResource(R.drawable.pay_red_flag_bkg)
            }

            flagTv.setText(item.flag)
            flagTv.visibility = View.VISIBLE

        }
        else
        {
            flagTv.visibility = View.GONE
        }

        priceTv.setText(PriceUtils.double2Str(item.currentPrice))

        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as a
        // value without a leading #; an empty priceColor falls back to white.
        if(StringUtil.isNotEmpty(item.priceColor))
        {
            priceDWTv.setTextColor(Color.parseColor(item.priceColor))
            priceTv.setTextColor(Color.parseColor(item.priceColor))
        }
        else
        {
            priceDWTv.setTextColor(Color.parseColor("#FFFFFF"))
            priceTv.setTextColor(Color.parseColor("#FFFFFF"))
        }


        // The same 1e-5 cutoff as above treats a zero original price as absent and hides the whole
        // old-price layout.
        if(item.originalPrice > 1e-5)
        {
            priceOldTv.setText(PriceUtils.double2Str(item.originalPrice))
            oldPriceLayout.visibility = View.VISIBLE
        }
        else
        {
            oldPriceLayout.visibility = View.GONE
        }
    }

    /**
     * Selects by adapter index, with the same redraw and callback as a tap; the index must lie
     * within the data, and the selected item is then non-null for the !! below.
     */
    fun setSelected(index: Int)
    {
        selectedItem = getItem(index)
        notifyDataSetChanged()
        mPayItemOnClickCb.onItemClick(selectedItem!!)
    }
}

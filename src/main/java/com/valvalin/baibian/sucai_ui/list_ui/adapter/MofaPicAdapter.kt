/*
 * Feeds a RecyclerView with an endlessly repeating strip of images. getItemCount reports
 * Int.MAX_VALUE whenever the list has entries, and onBindViewHolder wraps each position back into
 * the list with a modulo before loading that entry's image at a fixed square size.
 */
package com.valvalin.baibian.sucai_ui.list_ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.valvalin.baibian.R
import com.alveren.http.data.response.SuCaiTypeBean
import com.alveren.image_load.GlideUtils
import com.alveren.widget.utils.CommonUtils

class MofaPicAdapter(var context: Context, var data: List<SuCaiTypeBean>?)
    : RecyclerView.Adapter<MofaPicAdapter.BaseViewHolder>()
{
    object PicWH
    {
        // Side length in dp, 62 × 2 = 124, converted to pixels on every bind.
        val mofaPicHW_px = 62f * 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder
    {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.mofa_pic_list_item, parent, false))
    }

    override fun getItemCount(): Int
    {
        // A null or empty list yields zero items, so onBindViewHolder is never reached with a zero
        // divisor.
        if(data != null && data?.size != 0) return Int.MAX_VALUE

        return 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int)
    {
        // With three entries, position 7 binds entry 7 % 3 = 1, so the images cycle in list order.
        val item = data!![position % data!!.size]
        val picSize = CommonUtils.Dp2Px(context, PicWH.mofaPicHW_px).toInt()
        GlideUtils.loadImgWithCache(context, holder.itemView.findViewById<ImageView>(R.id.mofaPic), item.imageUrl,picSize,picSize)
    }

    class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

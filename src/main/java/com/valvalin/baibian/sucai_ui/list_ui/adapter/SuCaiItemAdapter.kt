/*
 * Binds material entries to image list rows, setting each row's title from scName and loading
 * scImageUrl into its image. The constructor copies the given list into a new mutable list, or
 * passes null on when none is given.
 */
package com.valvalin.baibian.sucai_ui.list_ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvalin.baibian.R
import com.alveren.http.data.response.SuCaiContentBean
import com.alveren.image_load.GlideUtils

class SuCaiItemAdapter(data: List<SuCaiContentBean>?)
    : BaseQuickAdapter<SuCaiContentBean, BaseViewHolder>(R.layout.sc_image_list_item, data?.toMutableList())
{
    override fun convert(holder: BaseViewHolder, item: SuCaiContentBean)
    {
        val sucaiImage = holder.getView<ImageView>(R.id.sucaiImage)
        val sucaiTitle = holder.getView<TextView>(R.id.sucaiTitle)

        sucaiTitle.setText(item.scName)
        GlideUtils.loadImg(context, sucaiImage, item.scImageUrl)
    }
}

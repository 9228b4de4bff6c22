/*
 * Fills each cell of the nested image grid with one file image, sized as a square so that three
 * fit per row.
 */
package com.valvalin.baibian.history_ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvalin.baibian.R
import com.alveren.common.UriUtils
import com.alveren.image_load.GlideUtils
import com.alveren.widget.shadow.ShadowLayout
import com.alveren.widget.utils.CommonUtils

class HistoryDetailsSubAdapter(data: ArrayList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.history_result_details_item2, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The side is a third of the screen width less a 46 inset; with a width of 1080 and an
        // inset worth 138, each cell is 314.
        val photoWH = (CommonUtils.getScreenWidth(context)-CommonUtils.Dp2Px(context,46f))/3

        val photoImageLayout = holder.getView<ShadowLayout>(R.id.photoImageLayout)
        val photoImage = holder.getView<ImageView>(R.id.photoImage)

        photoImageLayout.layoutParams.width = photoWH.toInt()
        photoImageLayout.layoutParams.height = photoWH.toInt()

        GlideUtils.loadImg(context, photoImage,UriUtils.getFileUri(item))
    }
}

/*
 * Binds each CsResultItemData to one row of a BaseQuickAdapter list. The title is always shown,
 * and the row shows either the result text or a lock image, depending on whether result is filled.
 */
package com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvalin.baibian.R
import com.alveren.image_load.GlideUtils
import com.alveren.widget.utils.StringUtil

class CsResultAdapter(data: List<CsResultItemData>) :
    BaseQuickAdapter<CsResultItemData, BaseViewHolder>(R.layout.cs_he_hun_ret_item, data.toMutableList()) {


    override fun convert(holder: BaseViewHolder, item: CsResultItemData) {
        val retTitle = holder.getView<TextView>(R.id.retTitle)
        val retText = holder.getView<TextView>(R.id.retText)
        val lockImg = holder.getView<ImageView>(R.id.lockImg)

        retTitle.text = item.title

        // Both branches set the text and the lock visibility, so a recycled row never keeps the
        // previous item's text or lock state.
        if (StringUtil.isNotEmpty(item.result)) {
            //说明有数据了，显示出来
            retText.setText(item.result)
            lockImg.visibility = View.GONE
        } else {
            //说明没有数据，把锁定图显示出来
            retText.setText("")
            GlideUtils.loadImg(context, lockImg, item.lockImgResId)
            lockImg.visibility = View.VISIBLE
        }
    }
}

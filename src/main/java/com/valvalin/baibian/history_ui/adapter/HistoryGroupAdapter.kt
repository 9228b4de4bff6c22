/*
 * Binds each history record to a grid card that shows a preview of its group pictures along with
 * its name and date. The pictures come from readGroupPics on the record's result content. A single
 * picture fills one large view, while two or more go into a set of up to four small views.
 */
package com.valvalin.baibian.history_ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvalin.baibian.R
import com.valvalin.baibian.app_config.AiFaceMakeSaveUtils
import com.valvalin.baibian.history_ui.bean.HistoryMakedBean
import com.alveren.common.UriUtils
import com.alveren.image_load.GlideUtils

class HistoryGroupAdapter(data: MutableList<HistoryMakedBean>?):BaseQuickAdapter<HistoryMakedBean, BaseViewHolder>(R.layout.history_result_group_item, data){
    override fun convert(holder: BaseViewHolder, item: HistoryMakedBean) {

        val lineOneLayout = holder.getView<View>(R.id.lineOneLayout)
        val photoOne = holder.getView<ImageView>(R.id.photoOne)
        val photo1 = holder.getView<ImageView>(R.id.photo1)
        val photo2 = holder.getView<ImageView>(R.id.photo2)
        val photo3 = holder.getView<ImageView>(R.id.photo3)
        val photo4 = holder.getView<ImageView>(R.id.photo4)
        val makeName = holder.getView<TextView>(R.id.makeName)
        val makeDate = holder.getView<TextView>(R.id.makeDate)

        val groupPics =
            AiFaceMakeSaveUtils.readGroupPics(item.faceFuseResultBean.resultContent)

        if(groupPics.size>0){
            // Only reached with exactly one picture, since the outer check rules out zero.
            if(groupPics.size<=1){
                lineOneLayout.visibility = View.VISIBLE
                GlideUtils.loadImg(context, photoOne, UriUtils.getFileUri(groupPics[0]))
            }else {
                lineOneLayout.visibility = View.GONE
                val iconViews = ArrayList<ImageView>()
                iconViews.add(photo1)
                iconViews.add(photo2)
                iconViews.add(photo3)
                iconViews.add(photo4)

                // Shows the first four pictures and hides slots past the end; with three pictures
                // photo4 is hidden, and pictures beyond the fourth are not shown.
                for (i in 0 until 4) {
                    if (i >= groupPics.size) {
                        iconViews[i].visibility = View.GONE
                    } else {
                        iconViews[i].visibility = View.VISIBLE
                        GlideUtils.loadImg(
                            context,
                            iconViews[i],
                            UriUtils.getFileUri(groupPics[i])
                        )
                    }
                }
            }
        }

        // Name and date are set for every record, including one with no group pictures.
        makeName.text = item.faceFuseResultBean.makeName
        makeDate.text = item.makeDate

    }
}

/*
 * Binds one result per row of the details list: a 1-based index, the category name, up to two
 * large square images, and any further images in a nested three-column grid. The two large images
 * and the grid share one click path. It opens the full-screen viewer on the whole fusedImageUrls
 * list at the tapped index, so grid positions are shifted by two.
 */
package com.valvalin.baibian.history_ui.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvalin.baibian.R
import com.alveren.common.UriUtils
import com.alveren.http.data.response.OneResultBean
import com.alveren.image_load.GlideUtils
import com.alveren.image_show.AtImageShowActivity
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.shadow.ShadowLayout
import com.alveren.widget.utils.CommonUtils

class HistoryDetailsAdapter(data: ArrayList<OneResultBean>?) :
    BaseQuickAdapter<OneResultBean, BaseViewHolder>(R.layout.history_result_details_item, data) {

    override fun convert(holder: BaseViewHolder, item: OneResultBean) {
        val makeIndex = holder.getView<TextView>(R.id.makeIndex)
        val makeTitle = holder.getView<TextView>(R.id.makeTitle)
        val photoALayout = holder.getView<ShadowLayout>(R.id.photoALayout)
        val photoA = holder.getView<ImageView>(R.id.photoA)
            val photoBLayout = holder.getView<ShadowLayout>(R.id.photoBLayout)
        val photoB = holder.getView<ImageView>(R.id.photoB)

        val subPhotosList = holder.getView<RecyclerView>(R.id.subPhotosList)

        // Tiles are half of the screen width less a 38 inset; for example, a width of 1080 with
        // the inset worth 114 leaves 966, giving tiles 483 square.
        val screenWidth = (CommonUtils.getScreenWidth(context)-CommonUtils.Dp2Px(context,38f))
        val aphotoWH = (screenWidth/2)


        // layoutPosition is 0-based, so the first row shows 1.
        makeIndex.text = "${holder.layoutPosition+1}"
        makeTitle.text = item.categoryName

        // Rows are recycled, so each branch sets visibility explicitly rather than relying on what
        // a previous item left behind.
        if(item.fusedImageUrls.size>0) {
            photoALayout.visibility = View.VISIBLE
            photoALayout.layoutParams.width = aphotoWH.toInt()
            photoALayout.layoutParams.height = aphotoWH.toInt()
            GlideUtils.loadImgAsTransparentAndOriginal(
                context,
                photoA,
                UriUtils.getFileUri(item.fusedImageUrls[0])
            )
            photoA.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    onClick(item, 0)
                }

            })
        }else{
            photoALayout.visibility = View.GONE
            photoBLayout.visibility = View.GONE
        }

        if(item.fusedImageUrls.size>1) {
            photoBLayout.visibility = View.VISIBLE
            photoBLayout.layoutParams.width = aphotoWH.toInt()
            photoBLayout.layoutParams.height = aphotoWH.toInt()
            GlideUtils.loadImg(
                context,
                photoB,
                UriUtils.getFileUri(item.fusedImageUrls[1])
            )
            photoB.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    onClick(item, 1)
                }

            })
        }else{
            photoBLayout.visibility = View.GONE
        }

        // images from the third one on go into the sub grid
        if(item.fusedImageUrls.size>2){
            subPhotosList.visibility = View.VISIBLE
            // Copies indices 2 up to the last; with five images, indices 2, 3 and 4 go to the
            // grid.
            val surlList = ArrayList<String>()
            for(i in 2 until item.fusedImageUrls.size){
                surlList.add(item.fusedImageUrls[i])
            }
            val sadapter = HistoryDetailsSubAdapter(surlList)

            MyRecyclerViewUtils.initAsGrid2(
                context,
                subPhotosList,
                3,
                6,
                6
            )
            subPhotosList.adapter = sadapter
            // Grid position 0 is image index 2, so adding 2 maps a tap back into fusedImageUrls.
            sadapter.setOnItemClickListener { adapter, view, position -> onClick(item, position+2) }
        }else{
            subPhotosList.visibility = View.GONE
        }
    }

    /**
     * context is cast to Activity, so the list must be shown in a RecyclerView whose context is an
     * Activity.
     */
    private fun onClick(item: OneResultBean, pos: Int) {
        AtImageShowActivity.startThisAct(context as Activity,item.fusedImageUrls,pos,false)

    }
}

/*
 * Binds a mixed list of section headers and AI function cells for a RecyclerView. Each
 * AiFunctionAdapterType item reports its view type, the init block maps each type to a layout, and
 * convert sends each item to the title or content binder based on that type.
 */
package com.valvalin.baibian.main_ui.a_home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvalin.baibian.R
import com.valvalin.baibian.app_config.emAiMakeMode
import com.alveren.anim.BreathingAnimUtils
import com.alveren.image_load.GlideUtils
import com.alveren.widget.utils.StringUtil

class AiFunctionAdapter(data: List<AiFunctionAdapterType>) : BaseMultiItemQuickAdapter<AiFunctionAdapterType, BaseViewHolder>(
    data.toMutableList()
) {

    /**
     * Registers one layout per view type, keyed by the same constants that
     * AiFunctionAdapterType.itemType returns.
     */
    init {
        addItemType(AiFunctionAdapterType.typeTitle, R.layout.ai_func_list_item_title)
        addItemType(AiFunctionAdapterType.typeContent, R.layout.ai_func_list_item)
    }

    /**
     * An item whose type matches neither constant falls through the when and is left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: AiFunctionAdapterType) {
        when (item.type) {
            AiFunctionAdapterType.typeTitle -> {
                l_setTitleView(holder, item.onlyTitle)
            }
            AiFunctionAdapterType.typeContent -> {
                l_setContentView(holder, item.aiMakeMode)
            }
        }
    }

    /**
     * An empty title hides the icon, and a non-empty one shows it and starts its breathing
     * animation. Visibility is set in both branches because a holder can be reused for a different
     * row.
     */
    fun l_setTitleView(holder: BaseViewHolder, item: String) {
        val title: TextView = holder.getView(R.id.aiFuncTitle)
        val iconImageView: ImageView = holder.getView(R.id.aiFuncIcon)

        if (StringUtil.isEmpty(item)) {
            iconImageView.visibility = View.GONE
        } else {
            iconImageView.visibility = View.VISIBLE
            BreathingAnimUtils.startBreathingAnimation(iconImageView)
        }
        title.text = item
    }

    /**
     * The image comes from the mode's resource id through Glide, and the label comes from the
     * mode's name.
     */
    fun l_setContentView(holder: BaseViewHolder, item: emAiMakeMode) {
        val imgView: ImageView = holder.getView(R.id.aiFuncImage)
        GlideUtils.loadImg(
            context,
            imgView,
            item.imgResId,
        )
        holder.setText(R.id.aiFuncName, item.modeName)
    }

}

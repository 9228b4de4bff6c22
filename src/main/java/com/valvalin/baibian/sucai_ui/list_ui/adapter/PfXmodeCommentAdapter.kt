/*
 * Binds user comment rows: avatar, name, time, a star rating and a body whose subject is set in
 * the highlight colour. convert shows the first item.star star views and hides the rest. It then
 * joins subject and content with a space and hands the subject to MySpannableString as a highlight
 * span, which writes the result into the content view.
 */
package com.valvalin.baibian.sucai_ui.list_ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvalin.baibian.R
import com.alveren.http.data.response.CommentBean
import com.alveren.image_load.GlideUtils
import com.alveren.my_span.MySpannableString
import com.alveren.my_span.MySpannableString.MyClickableSpan

import java.util.ArrayList

class PfXmodeCommentAdapter(data: ArrayList<CommentBean>)
    : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.pay_for_xmode_comment_item, data)
{
    override fun convert(holder: BaseViewHolder, item: CommentBean)
    {
        val photo = holder.getView<ImageView>(R.id.photo)
        val name = holder.getView<TextView>(R.id.name)
        val time = holder.getView<TextView>(R.id.time)
        val content = holder.getView<TextView>(R.id.content)
        val starViews = arrayOf<View?>(
            holder.getView(R.id.star1),
            holder.getView(R.id.star2),
            holder.getView(R.id.star3),
            holder.getView(R.id.star4),
            holder.getView(R.id.star5)
        )

        GlideUtils.loadImg(context, photo, item.avatarUrl)
        name.setText(item.name)

        // A star value of 3 shows star1 to star3 and hides star4 and star5; 0 or less hides all
        // five, and above 5 shows all five.
        for(i in 0..4)
        {
            if(i < item.star)
            {
                starViews[i]?.visibility = View.VISIBLE
            }
            else
            {
                starViews[i]?.visibility = View.GONE
            }
        }

        time.setText(item.time)

        // content
        val scaStr = item.subject + " " + item.content
        val highlightList = ArrayList<MyClickableSpan>()
        val highlightColor = ContextCompat.getColor(context, R.color.color_ai_baibian_red)

        // 第一段：主题（标红）
        highlightList.add(
            MyClickableSpan(
                context, item.subject, "",
                highlightColor
            )
        )

        // The spannable is rebuilt on each bind, so a recycled row never keeps the previous
        // comment's span.
        val mySb = MySpannableString(scaStr)
        mySb.setText(content, highlightList)
    }
}

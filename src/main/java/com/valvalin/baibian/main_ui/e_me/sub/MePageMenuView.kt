/*
 * Builds single rows for a menu page from one shared item layout and returns each as a detached
 * View for the caller to add. Both factories load the icon through GlideUtils and set the title
 * text. newInstance hides the right-hand text and makes the whole row clickable. newInstance2
 * shows the given content on the right, hides the more icon and sets no click listener.
 */
package com.valvalin.baibian.main_ui.e_me.sub

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valvalin.baibian.R
import com.alveren.image_load.GlideUtils
import com.alveren.widget.OnMultiClickListener

class MePageMenuView {

    object Util {

        fun newInstance(activity: Activity ,  title:String, iconResID:Int, click:OnMultiClickListener): View {

          // Inflating with a null parent drops the layout parameters declared on the item's root,
          // so the container's defaults apply once the caller adds the row.
          val v=  activity.layoutInflater.inflate(R.layout.main_fme_me_page_item, null  )
            v.findViewById<ImageView>(R.id.icon).also {
                v.findViewById<TextView>(R.id.title).also { tid->
                    v.findViewById<TextView>(R.id.rightTxt).also { rt->
                        rt.visibility=View.GONE
                        GlideUtils.loadImg(activity, it, iconResID)
                        tid.text= title
                        v.setOnClickListener(click)

                    }

                }
            }

            return v
        }

        fun newInstance2(activity: Activity ,  title:String, iconResID:Int, content:String): View {

            val v=  activity.layoutInflater.inflate(R.layout.main_fme_me_page_item, null  )
            v.findViewById<ImageView>(R.id.icon).also {
                v.findViewById<TextView>(R.id.title).also { tid->
                    v.findViewById<TextView>(R.id.rightTxt).also { rt->
                        v.findViewById<ImageView>(R.id.moreIcon).also { mic->
                            rt.text= content
                            GlideUtils.loadImg(activity, it, iconResID)
                            tid.text= title
                            mic.visibility=View.GONE

                        }
                    }

                }
            }

            return v
        }
    }

}

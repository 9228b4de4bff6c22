/*
 * Serves banner pages to a ViewPager: setData inflates one item view per bean, routes its click to
 * the callback with the bean's type and loads its image, and the PagerAdapter overrides hand those
 * same views out for every position, wrapping by modulo so many positions reuse a few views.
 */
package com.alveren.banner_anim

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.blankj.utilcode.util.StringUtils
import com.alveren.common.MyLog
import com.alveren.image_load.GlideUtils
import com.alveren.lib_framework.R
import com.alveren.widget.OnMultiClickListener

import java.util.ArrayList

class BannerPagerAdapter : PagerAdapter() {
    interface BannerPagerOnClick {
        fun onClick(type: Int)
    }

    private val mBannerViewList = ArrayList<ViewGroup>()
    private val mView = ArrayList<View>()

    /**
     * Rebuilds mView on each call, but mBannerViewList is never cleared; an exception ends the
     * loop and keeps the views built so far.
     */
    fun setData(activity: Activity, bannerList: List<BannerListBean>, cb: BannerPagerOnClick) {
        MyLog.i("sss", "ttad, setData: 首页广告----002")
        try {
            mView.clear()
            // two banners are laid out twice, so that a page and its two neighbours never share one view
            for (bean in if (bannerList.size == 2) bannerList + bannerList else bannerList) {
                val view = LayoutInflater.from(activity).inflate(R.layout.vp_banner_item_view, null, false)
                val bannerLayout = view.findViewById<FrameLayout>(R.id.vp_banner_ll)
                val bannerImage = view.findViewById<ImageView>(R.id.vp_banner_imageView)

                // type 9999: the item container is kept for an embedded ad
                if (9999 == bean.type) {
                    mBannerViewList.add(bannerLayout)
                    reflushBanner(activity)
                } else {
                    bannerImage.setOnClickListener(object : OnMultiClickListener() {
                        override fun onMultiClick(v: View) {
                            cb.onClick(bean.type)
                        }
                    })
                    // A non-empty URL wins over the resource id; with neither, nothing is loaded
                    // into the image view.
                    if (!StringUtils.isEmpty(bean.imageUrl)) {
                        GlideUtils.loadImg(activity, bannerImage, bean.imageUrl)
                    } else if (bean.imageResId > 0) {
                        GlideUtils.loadImg(activity, bannerImage, bean.imageResId)
                    }
                }

                mView.add(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //首页广告刷新
    fun reflushBanner(activity: Activity) {
    }

    override fun getCount(): Int {
        // Zero or one view gives the real size, so a lone banner does not loop; any larger set
        // reports 32767 positions.
        return if (mView.size <= 1) mView.size else 32767
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With three views, position 7 shows view 1; with two beans doubled to four views,
        // position 5 shows view 1, the second bean.
        val view = mView[position % mView.size]
        // destroyItem leaves views in place, so this view may still belong to a container; adding
        // a view that already has a parent throws.
        val root = view.parent as ViewGroup?
        root?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }


}

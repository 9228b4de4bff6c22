/*
 * Supplies the pages of a home banner pager that wraps around. setData inflates one page view per
 * banner entry, and each page either shows an image with a click callback or has its container
 * collected for the ad holder. instantiateItem then hands out these cached views by position
 * modulo their count. The views are built once per setData and reattached rather than recreated,
 * so the same View moves between parents as the pages scroll.
 */
package com.valvalin.baibian.main_ui.a_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.StringUtils
import com.valvalin.baibian.R
import com.valvalin.baibian.ad_manager.TTAdBannerHolder
import com.alveren.common.MyLog
import com.alveren.http.data.response.BannerListBean
import com.alveren.image_load.GlideUtils
import com.alveren.widget.OnMultiClickListener
import java.util.ArrayList

class BannerPagerAdapter : PagerAdapter() {

    /**
     * These are the containers reserved for ad banners, and reflushBanner passes them to the ad
     * holder.
     */
    private val mBannerViewList: MutableList<ViewGroup> = ArrayList()
    private var mView = ArrayList<View>()
    private var mTTAdBannerHolder: TTAdBannerHolder = TTAdBannerHolder()

    interface BannerPagerOnClick {
        fun onClick(type: Int)
    }

    /**
     * Both lists are cleared first, so each call rebuilds the pages from scratch. Any exception
     * during inflating or binding is printed, and the pages built before it are kept.
     */
    fun setData(activity: Activity, bannerList: MutableList<BannerListBean>, cb: BannerPagerOnClick) {
        MyLog.i("sss", "ttad, setData: 首页广告----002")
        try {
            mView.clear()
            mBannerViewList.clear()
            // two banners are laid out twice, so that a page and its two neighbours never share one view
            for (bean in if (bannerList.size == 2) bannerList + bannerList else bannerList) {
                val mViewBean: View = LayoutInflater.from(activity).inflate(R.layout.vp_banner_item_view, null, false)

                val mLl: FrameLayout = mViewBean.findViewById(R.id.vp_banner_ll)
                var mImageView: ImageView = mViewBean.findViewById(R.id.vp_banner_imageView)

                // Entries of type 9999 get no image or click listener. Their container is queued
                // for the ad holder, and the holder is asked to load each time a container is
                // added.
                if (9999 == bean.type) {
                    mBannerViewList.add(mLl)
                    reflushBanner(activity)
                } else {
                    mImageView.setOnClickListener(object : OnMultiClickListener() {
                        override fun onMultiClick(v: View) {
                            cb.onClick(bean.type)
                        }
                    })

                    // If the entry has no image URL, the bundled drawable is loaded instead.
                    val imageUrl: String = bean.imageUrl
                    if (!StringUtils.isEmpty(imageUrl)) {
                        GlideUtils.loadImg(activity, mImageView, imageUrl)
                    } else {
                        GlideUtils.loadImg(activity, mImageView, R.drawable.vp_banner_c)
                    }

                }

                mView.add(mViewBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With zero or one page the real count is returned, so a single banner cannot be swiped.
     * Otherwise a large fixed count lets the pager cycle through the views by modulo.
     */
    override fun getCount(): Int {
        return if (mView.size <= 1) mView.size else 32767
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    /**
     * For example, with 3 views, position 7 maps to index 1. A view still attached to an earlier
     * parent is detached first, because a View can belong to only one parent.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val index: Int = position % mView.size
        val view: View = mView.get(index)

        val parent: ViewParent? = view.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(view)
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }

    public fun reflushBanner(activity: Activity) {
        if (mBannerViewList.size > 0 && mTTAdBannerHolder != null) {
            MyLog.i("sss", "ttad, reflushBanner: 首页广告----003")

            mTTAdBannerHolder
                .init_loadAd(activity, mBannerViewList, 480f, object : TTAdBannerHolder.TTAdBannerCb {
                    override fun onSuccess() {
                    }

                    override fun onError(code: Int, reason: String) {
                    }

                })
        }
    }

}

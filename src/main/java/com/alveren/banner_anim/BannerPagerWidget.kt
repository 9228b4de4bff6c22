/*
 * Runs an auto-scrolling banner: initWidget stores the pager and indicator row, then builds and
 * attaches a BannerPagerAdapter, and a delayed handler message advances the pager one position at
 * a time. Each advance re-queues itself while auto-scroll is on, and the page listener moves the
 * indicator dot, stops the timer on a drag and restarts it once scrolling settles. startBannerAnim
 * and stopBannerAnim read lateinit fields, so initWidget must run first.
 */
package com.alveren.banner_anim

import android.app.Activity
import android.os.Handler
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.alveren.lib_framework.R
import com.alveren.widget.ChangeSpeedScroller
import com.alveren.widget.utils.CommonUtils

import java.util.ArrayList

/**
 * 自定义banner轮播图控件
 *
 */
class BannerPagerWidget {

    private val BANNER_SCROLL = 10
    private val HANDER_LOCK = "HANDER_LOCK"
    private lateinit var activity: Activity
    //轮播图控件
    private lateinit var bannerViewPager: ViewPager
    //轮播图当前下标
    private var currentIndex = 0
    //轮播图指示器
    private lateinit var hpIndicator: LinearLayout
    //轮播图数据源
    private lateinit var mBannerPagerAdapter: BannerPagerAdapter
    //是否自动轮播
    private var mEnableAutoScroll = false


    //延迟消息
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == BANNER_SCROLL) {
            synchronized(HANDER_LOCK) {//同步锁确保多线程问题

                // Setting currentItem fires onPageSelected, which writes the same position back
                // into currentIndex and moves the indicator.
                bannerViewPager.currentItem = ++currentIndex
                again()
            }
        }
        false
    })

    /**
     * Clears any queued advance so at most one is pending, then queues the next one 5000 ms out; a
     * fresh start uses 4000 ms instead.
     */
    private fun again() {
        handler.removeMessages(BANNER_SCROLL)
        if (mEnableAutoScroll) {
            handler.sendEmptyMessageDelayed(BANNER_SCROLL, 5000)
        }
    }

    fun initWidget(
        activity: Activity,
        bannerViewPager: ViewPager,
        hpIndicator: LinearLayout,
        bannerList: ArrayList<BannerListBean>
    ) {
        this.activity = activity
        this.bannerViewPager = bannerViewPager
        this.hpIndicator = hpIndicator
        //初始化轮播图数据源
        initBannerPagerAdapter(bannerList)

    }

    /** 初始化轮播图*/
    private fun initBannerPagerAdapter(srcBannerList: ArrayList<BannerListBean>?) {
        // Copies the caller's list, so a null list becomes an empty one and later changes to the
        // source list do not reach the adapter.
        val bannerList = ArrayList<BannerListBean>()
        if (null != srcBannerList) {
            bannerList.addAll(srcBannerList)
        }
        mBannerPagerAdapter = BannerPagerAdapter()
        //布局填充
        mBannerPagerAdapter.setData(activity, bannerList, object : BannerPagerAdapter.BannerPagerOnClick {
            override fun onClick(type: Int) {
            }
        })
        bannerViewPager.adapter = mBannerPagerAdapter


        if (bannerList.size > 0) {
            //刷新轮播图指示器
            initHpIndicator(bannerList.size)
            bannerViewPager.currentItem = currentIndex
        }
        bannerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentIndex = position
                //更新轮播图指示器
                updateHpIndicator(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // Idle re-arms the timer after every swipe and every automatic move, replacing
                    // the 5000 ms message from again(), so each move comes 4000 ms after the
                    // previous scroll settles.
                    ViewPager.SCROLL_STATE_IDLE -> startBannerAnim()
                    ViewPager.SCROLL_STATE_DRAGGING -> stopBannerAnim()
                }
            }
        })
        //是否快速滑动
        ChangeSpeedScroller.setViewPagerSpeed(bannerViewPager, 400)
        //开启轮播动画
        if (bannerList.isNotEmpty() && bannerList.size > 1) {
            startBannerAnim()
        }
    }


    /**
     * 初始化轮播图指示器
     */
    private fun initHpIndicator(count: Int) {
        // One dot per source banner, not per adapter view: two banners give two dots although the
        // adapter holds four views. A failure stops the loop and keeps the dots added so far.
        hpIndicator.removeAllViews()
        for (i in 0 until count) {
            try {
                val indicator = ImageView(activity)
                val height = CommonUtils.Dp2Px(activity, 3f).toInt()
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height)
                lp.gravity = Gravity.CENTER
                lp.setMargins(0, 0, CommonUtils.Dp2Px(activity, 8f).toInt(), 0)
                indicator.layoutParams = lp
                indicator.adjustViewBounds = true
                if (i == 0) {
                    indicator.setImageResource(R.drawable.point_line_1)
                } else {
                    indicator.setImageResource(R.drawable.point_0)
                }
                hpIndicator.addView(indicator)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
    }


    /**
     * 更新轮播图指示器
     */
    private fun updateHpIndicator(position: Int) {
        // With two banners doubled to four views, position 3 lights dot 1, which is the second
        // banner in the doubled order.
        val p = position % hpIndicator.childCount
        for (i in 0 until hpIndicator.childCount) {
            val v = hpIndicator.getChildAt(i) as ImageView
            if (i == p) {
                v.setImageResource(R.drawable.point_line_1)
            } else {
                v.setImageResource(R.drawable.point_0)
            }
        }
    }

    fun startBannerAnim() {
        synchronized(HANDER_LOCK) {//同步锁确保多线程问题
            // The count is 32767 for two or more views and the real size otherwise, so a single
            // banner never starts the timer.
            if (mBannerPagerAdapter.count > 1) {  //多于1页才会有切换效果
                mEnableAutoScroll = true
                handler.removeMessages(BANNER_SCROLL)
                handler.sendEmptyMessageDelayed(BANNER_SCROLL, 4000)
            }
        }
    }

    fun stopBannerAnim() {
        synchronized(HANDER_LOCK) {//同步锁确保多线程问题
            // Clearing the flag keeps again() from queuing further advances, and removing messages
            // drops the one already waiting.
            mEnableAutoScroll = false
            handler.removeMessages(BANNER_SCROLL)
        }
    }


}

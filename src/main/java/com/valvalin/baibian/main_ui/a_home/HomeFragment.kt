/*
 * Home screen fragment that shows an auto-rotating banner carousel with indicator dots and a title
 * area, a two-column grid, pull-to-refresh and an open-VIP button. initWidget sizes the banner,
 * shows banners parsed from the locally cached string, then requests fresh data; observeViewModel
 * rebuilds the banner or grid adapters whenever the view model's LiveData emit and ends the
 * refresh animation. Auto-scroll runs on Handler messages: startBannerAnim schedules the first
 * one, each handled message advances the pager and again() schedules the next, and stopBannerAnim
 * cancels them. currentIndex and mEnableAutoScroll are shared between these paths under
 * HANDER_LOCK; onResume starts scrolling and onPause/onStop stop it.
 */
package com.valvalin.baibian.main_ui.a_home

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.valvalin.baibian.R
import com.valvalin.baibian.app_config.AppRunningConfig
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.MainFmaHomePageBinding
import com.valvalin.baibian.login_ui.LoginActivity
import com.valvalin.baibian.main_ui.AppHMainActivity
import com.valvalin.baibian.main_ui.a_home.adapter.AiFunctionAdapter
import com.valvalin.baibian.main_ui.a_home.adapter.AiFunctionAdapterType
import com.valvalin.baibian.main_ui.a_home.adapter.BannerPagerAdapter
import com.valvalin.baibian.main_ui.nav_tab.emNavTabIndex
import com.valvalin.baibian.sucai_ui.details_ui.CheckPayUtils
import com.valvalin.baibian.sucai_ui.details_ui.big_mode.ScBigModeActivity
import com.valvalin.baibian.sucai_ui.details_ui.compare_mode.ScCompareModeActivity
import com.valvalin.baibian.sucai_ui.list_ui.adapter.SuCaiItemAdapter
import com.alveren.common.MyLog
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.response.BannerListBean
import com.alveren.http.data.response.SuCaiContentBean
import com.alveren.image_load.GlideUtils
import com.alveren.lib_base.bae_ui.fragment.BaseVbVmFragment
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.ChangeSpeedScroller
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.utils.CommonUtils
import com.alveren.widget.utils.StringUtil

/**
 * 首页
 */
class HomeFragment : BaseVbVmFragment<MainFmaHomePageBinding, HomeViewModel>() {
    object Util {
        /**
         * Builds the fragment with processId stored in its arguments bundle under the key
         * "processId"; nothing in this class reads it back.
         */
        fun newInstance(processId: String) = HomeFragment().apply {
            arguments = Bundle().apply {
                putString("processId", processId)
            }
        }
    }

    override fun getViewBinding(): MainFmaHomePageBinding {
        return MainFmaHomePageBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()

        val mBinding = binding
        val layoutParams: ViewGroup.LayoutParams = mBinding.bannerLayout.layoutParams
        // Fixes the banner to a 1125:1380 width-to-height ratio, multiplying before the integer
        // division to keep precision; e.g. a 1080 px wide screen gives 1080 * 1380 / 1125 = 1324
        // px.
        layoutParams.height = CommonUtils.getScreenWidth(context) * 1380 / 1125
        mBinding.bannerLayout.setLayoutParams(layoutParams)

        mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        // Content is blocked while refreshing, so the list cannot be tapped while its adapter is
        // being replaced.
        mBinding.refreshLayout.setDisableContentWhenRefresh(true)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            getData()
        }

        // 首页广告banner
        val bannerStr: String = LocalSpUtils.hp_bannerList
        // Cached banners are shown at once, before any network reply; a null or unparsable result
        // gives an empty carousel.
        initBannerPagerAdapter(vm.parseBannerList(bannerStr))
        // With a cache, data is fetched quietly; without one, autoRefresh shows the spinner and
        // fires the refresh listener, which calls getData.
        if (StringUtil.isNotEmpty(bannerStr)) {
            getData()
        } else {
            mBinding.refreshLayout.autoRefresh()
        }

        // 精选列表
        MyRecyclerViewUtils.initAsGrid2(context, binding.jxRecyclerView, 2, 8, 4)
        binding.openVipBtn.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Returns early when the fragment is not attached to an activity.
                lifecycleActivity ?: return
                if (LocalSpUtils.isLogined()) {
                    // The reply arrives through payInfoResult, observed in observeViewModel, which
                    // opens the payment flow.
                    vm.reqVipPayInfo(emAiMakeMode.SC_TYPE_NONE,"")
                } else {
                    LoginActivity.startThisAct(lifecycleActivity!!, true)
                }
            }
        })

    }

    override fun observeViewModel() {
        // Each emission replaces the whole banner adapter and its page listener.
        vm.mBannerList.observe(this) {
            initBannerPagerAdapter(it)
        }
        // This observer and the next both set an adapter on jxRecyclerView, so whichever list
        // arrives last is the one shown.
        vm.mSucaiListData.observe(this) { scListData ->
            initJxListAdapter(scListData)
            binding.refreshLayout.finishRefresh()
        }
        vm.mAiFunctionListData.observe(this) {
            initAiFunctionAdapter(it)
            binding.refreshLayout.finishRefresh()
        }
        vm.payInfoResult.observe(this) {
            // Null values are skipped, so clearing payInfoResult does not open the payment screen.
            if (vm.payInfoResult.value != null) {
                CheckPayUtils.forceToPay(requireActivity(), vm.payInfoResult.value!!)
            }
        }
    }

    /**
     * Requests only banners and the featured list; the AI function list is not requested here.
     */
    private fun getData() {
        vm.reqBannerList()
        vm.reqHomeJxList()
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()

        //是否显示开通vip按钮
        if (LocalSpUtils.vipType != 0) {
            binding.openVipBtn.setVisibility(View.GONE)
        } else {
            binding.openVipBtn.setVisibility(View.VISIBLE)
        }

        // Needs mBannerPagerAdapter, which initWidget sets through initBannerPagerAdapter, so
        // initWidget has to run before the first onResume.
        startBannerAnim()
    }

    override fun onPause() {
        super.onPause()

        stopBannerAnim()
    }

    // ============== 精选列表 ======================== start
    private lateinit var mSuCaiItemAdapter: SuCaiItemAdapter
    private fun initJxListAdapter(scListData: List<SuCaiContentBean>) {
        // A new adapter is built on each emission; the click handler indexes scListData by
        // position, so the list must not be replaced while the adapter still shows it.
        mSuCaiItemAdapter = SuCaiItemAdapter(scListData)
        mSuCaiItemAdapter.setOnItemClickListener { _, _, i ->
            lifecycleActivity?.let {
                ScBigModeActivity.startThisAct(it, emAiMakeMode.SC_TYPE_RXXZ, scListData[i])
            }
        }
        binding.jxRecyclerView.setAdapter(mSuCaiItemAdapter)
    }
    // ============== 精选列表 ======================== end

    private lateinit var mAiFunctionAdapter: AiFunctionAdapter
    private fun initAiFunctionAdapter(aiFunList: List<AiFunctionAdapterType>) {
        mAiFunctionAdapter = AiFunctionAdapter(aiFunList)
        mAiFunctionAdapter.setOnItemClickListener { adapter, view, i ->
            val item = adapter.getItem(i)
            // Only typeContent entries react to taps; other entries are ignored.
            val data: AiFunctionAdapterType = item as AiFunctionAdapterType

            if (data.type == AiFunctionAdapterType.typeContent) {
                // Three modes switch the main activity's tab, the eight listed after them open the
                // compare-mode screen, and any other mode does nothing.
                when (data.aiMakeMode) {
                    emAiMakeMode.SC_TYPE_RXXZ -> switchFmPage(emNavTabIndex.PAGE_TAB_RXXZ)
                    emAiMakeMode.SC_TYPE_MFTX -> switchFmPage(emNavTabIndex.PAGE_TAB_MFTX)
                    emAiMakeMode.SC_TYPE_QBRS -> switchFmPage(emNavTabIndex.PAGE_TAB_QBRS)

                    emAiMakeMode.SC_TYPE_BJKT -> gotoTeShuMode(data.aiMakeMode)
                    emAiMakeMode.SC_TYPE_LZPXF -> gotoTeShuMode(data.aiMakeMode)
                    emAiMakeMode.SC_TYPE_LZPSS -> gotoTeShuMode(data.aiMakeMode)
                    emAiMakeMode.SC_TYPE_ZPBSM -> gotoTeShuMode(data.aiMakeMode)
                    emAiMakeMode.SC_TYPE_BL -> gotoTeShuMode(data.aiMakeMode)
                    emAiMakeMode.SC_TYPE_ZPBKT -> gotoTeShuMode(data.aiMakeMode)
                    emAiMakeMode.SC_TYPE_ZPBDM -> gotoTeShuMode(data.aiMakeMode)
                    emAiMakeMode.SC_TYPE_BNQ -> gotoTeShuMode(data.aiMakeMode)

                    else -> {}
                }
            }
        }
        binding.jxRecyclerView.setAdapter(mAiFunctionAdapter)
    }

    private fun gotoTeShuMode(aiMakeModel: emAiMakeMode) {
        lifecycleActivity?.let {
            ScCompareModeActivity.startThisAct(it, aiMakeModel)
        }
    }

    /**
     * Created with no explicit Looper, so messages run on the thread that creates the fragment.
     */
    private val handler: Handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == BANNER_SCROLL) {
                // Holds the same lock as start/stop so that currentIndex and the reschedule in
                // again() do not interleave with them.
                synchronized(HANDER_LOCK) {
                    // currentIndex grows without wrapping; the indicator and title map it back
                    // with a modulo on the dot count.
                    val curr = ++currentIndex
                    getBinding().bannerViewPager.setCurrentItem(curr)
                    again()
                }
            }
            return false
        }
    })

    // 多张图片间切换 start
    private lateinit var mBannerPagerAdapter: BannerPagerAdapter
    /**
     * A null array yields an empty list, which leaves the carousel without dots and without
     * auto-scroll.
     */
    private fun initBannerPagerAdapter(arrBannerList: Array<BannerListBean>?) {
        val bannerList: MutableList<BannerListBean> = ArrayList<BannerListBean>()
        arrBannerList?.let { bannerArray ->
            // 过滤列表中某些模块.
            for (bean in bannerArray) {
                // When the RXXZ feature is turned off in config, banners of that type are dropped.
                if (!LocalSpUtils.appConfig_isOpenRXXZ) {
                    if (bean.type == emAiMakeMode.SC_TYPE_RXXZ.value()) {
                        continue
                    }
                }
                bannerList.add(bean)
            }

            // 在列表中关闭后插入穿山甲广告
            val ctx = context
            if (ctx != null) {
                if (AppRunningConfig.isOpen_TTad(ctx)) {
                    // Inserts an ad placeholder of type 9999 at index min(1, size): at 0 for an
                    // empty list, otherwise as the second slot.
                    bannerList.add(minOf(1, bannerList.size), BannerListBean(type = 9999))
                }
            }
        }

        mBannerPagerAdapter = BannerPagerAdapter()
        lifecycleActivity?.let {
            // Data is attached only while an activity is present; if not, the pager gets an
            // adapter with no data.
            mBannerPagerAdapter.setData(requireActivity(), bannerList, object :
                BannerPagerAdapter.BannerPagerOnClick {
                override fun onClick(type: Int) {
                    when (type) {
                        emAiMakeMode.SC_TYPE_RXXZ.value() -> {
                            // AI魔法特效 跳转对应功能详情页.
                            switchFmPage(emNavTabIndex.PAGE_TAB_RXXZ)
                        }
                        emAiMakeMode.SC_TYPE_MFTX.value() -> {
                            // AI魔法特效 跳转对应功能详情页.
                            switchFmPage(emNavTabIndex.PAGE_TAB_MFTX)
                        }
                        emAiMakeMode.SC_TYPE_QBRS.value() -> {
                            // AI魔法特效 跳转对应功能详情页.
                            switchFmPage(emNavTabIndex.PAGE_TAB_QBRS)
                        }
                        else -> {
                        }
                    }
                }
            })
        }
        getBinding().bannerViewPager.setAdapter(mBannerPagerAdapter)

        // Dots are rebuilt to match bannerList.size; updateHpBannerDesc relies on that count
        // matching the list.
        if (bannerList.size > 0) {
            initHpIndicator(bannerList.size)
            getBinding().bannerViewPager.setCurrentItem(currentIndex)
            updateHpBannerDesc(currentIndex, bannerList)
        }

        // Removes the listener left by the previous rebuild so page changes are not handled twice.
        getBinding().bannerViewPager.clearOnPageChangeListeners()
        getBinding().bannerViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps currentIndex in step with manual swipes so the next auto step continues
                // from the page the user chose.
                currentIndex = position
                updateHpIndicator(position)
                updateHpBannerDesc(position, bannerList)
                MyLog.i("sss", "ttad, onPageSelected: $position")
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    // A drag pauses auto-scroll and it resumes once the pager settles; the resume
                    // uses the shorter first delay.
                    ViewPager.SCROLL_STATE_IDLE -> startBannerAnim()
                    ViewPager.SCROLL_STATE_DRAGGING -> stopBannerAnim()
                }
            }
        })

        // 改变ViewPager viewpager之间切换效果
        ChangeSpeedScroller.setViewPagerSpeed(
            getBinding().bannerViewPager, 400
        )
        //  开启自动播放广告动画
        if (bannerList.isNullOrEmpty()) return
        // Starts scrolling only with two or more banners, and startBannerAnim checks the adapter
        // count again.
        if (bannerList.size > 1) {
            startBannerAnim()
        }
    }

    /**
     * 初始化指示器的数量
     */
    private fun initHpIndicator(count: Int) {
        val mBinding = getBinding()
        // Clears the dots from an earlier rebuild before adding new ones.
        mBinding.hpIndicator.removeAllViews()
        for (i in 0 until count) {
            try {
                val imageView = ImageView(getContext())
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.Dp2Px(
                        getContext(), 3f
                    )
                        .toInt()
                )
                params.gravity = Gravity.CENTER
                params.setMargins(
                    0,
                    0,
                    CommonUtils.Dp2Px(getContext(), 8f).toInt(),
                    0
                )

                imageView.setLayoutParams(params)
                imageView.setAdjustViewBounds(true)
                // The first dot starts highlighted; updateHpIndicator moves the highlight
                // afterwards.
                if (i == 0) {
                    imageView.setImageResource(R.drawable.point_line_1)
                } else {
                    imageView.setImageResource(R.drawable.point_0)
                }
                mBinding.hpIndicator.addView(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
                // On any failure the loop stops, leaving fewer dots than banners.
                return
            }
        }
    }

    private var currentIndex = 0
    private fun updateHpIndicator(position: Int) {
        // Maps the pager position onto a dot, e.g. position 7 with 3 dots highlights dot 1.
        val movePosition: Int = position % getBinding().hpIndicator.getChildCount()
        var imageView: ImageView
        val childCount: Int = getBinding().hpIndicator.getChildCount()
        for (i in 0 until childCount) {
            imageView = getBinding().hpIndicator.getChildAt(i) as ImageView
            if (i == movePosition) {
                imageView.setImageResource(R.drawable.point_line_1)
            } else {
                imageView.setImageResource(R.drawable.point_0)
            }
        }
    }

    /**
     * 更新对应Banner Title
     */
    private fun updateHpBannerDesc(position: Int, bannerList: List<BannerListBean>?) {
        // With no dots there is nothing to index, and the guard also avoids a modulo by zero.
        if (getBinding().hpIndicator.getChildCount() == 0) return
        val movePosition: Int = position % getBinding().hpIndicator.getChildCount()
        // Indexing by movePosition assumes bannerList and the dot row have the same length.
        val bannerBean: BannerListBean? = bannerList?.get(movePosition)
        bannerBean?.let {
            val mBinding = getBinding()
            mBinding.bannerTitleImg.setVisibility(View.VISIBLE)
            GlideUtils.loadImgAsTransparentAndOriginal(
                context,
                mBinding.bannerTitleImg,
                bannerBean.nameImageUrl
            )
            mBinding.bannerTitleTv.setText(bannerBean.description)
            // Rebinds the try-use button on every page change so that it acts on the banner
            // currently shown.
            mBinding.tryUseBtn.setOnClickListener(BannerDescClickListener(bannerBean, this))
        } ?: getBinding().bannerTitleImg.setVisibility(View.GONE)
    }

    override fun onStop() {
        super.onStop()
        stopBannerAnim()
    }

    fun switchFmPage(tabPageIndex: emNavTabIndex) {
        // The host must be AppHMainActivity; the cast throws if the fragment is placed in any
        // other activity or is detached.
        val activity = lifecycleActivity as AppHMainActivity
        activity.switchFmPage(tabPageIndex)
    }

    /**
     * Read by again(); once stopBannerAnim clears it, a message that is already being handled does
     * not schedule another.
     */
    private var mEnableAutoScroll = false
    private val BANNER_SCROLL = 10
    private val HANDER_LOCK = "HANDER_LOCK"
    private fun startBannerAnim() {
        synchronized(HANDER_LOCK) {
            // The first step comes after 4000 ms; later steps use again()'s 5000 ms.
            // removeMessages first keeps only one pending step.
            if (mBannerPagerAdapter.getCount() > 1) {
                mEnableAutoScroll = true
                handler.removeMessages(BANNER_SCROLL)
                handler.sendEmptyMessageDelayed(BANNER_SCROLL, 4000)
            }
        }
    }

    private fun stopBannerAnim() {
        synchronized(HANDER_LOCK) {
            mEnableAutoScroll = false
            handler.removeMessages(BANNER_SCROLL)
        }
    }

    private fun again() {
        // Runs while handleMessage holds HANDER_LOCK, so start and stop cannot change the flag
        // between the check and the send.
        handler.removeMessages(BANNER_SCROLL)
        if (mEnableAutoScroll) {
            handler.sendEmptyMessageDelayed(BANNER_SCROLL, 5000)
        }
    }

    // 多张图片间切换 end

}

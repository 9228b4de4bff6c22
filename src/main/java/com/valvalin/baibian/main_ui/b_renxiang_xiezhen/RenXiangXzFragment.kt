/*
 * Shows the portrait category pages in a ViewPager2 with a tab strip above it. initWidget attaches
 * the pager adapter, initData asks the view model for the categories, and observeViewModel
 * rebuilds the pager data and the tabs whenever the category LiveData changes. The pager and the
 * indicator stay in step in both directions: a tab click moves the pager, and a page change moves
 * the indicator through FragmentContainerHelper.
 */
package com.valvalin.baibian.main_ui.b_renxiang_xiezhen

import android.os.Bundle
import android.view.animation.LinearInterpolator
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.MainFmbRxxzPageBinding
import com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.HuanZhuangPagerAdapter
import com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav.BaseNavAdapter
import com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav.OnTabSelectListener
import com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav.TabTitleEntity
import com.alveren.lib_base.bae_ui.fragment.BaseVbVmFragment
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RenXiangXzFragment : BaseVbVmFragment<MainFmbRxxzPageBinding, RenXiangXzViewMode>() {

    override fun getViewModelClass(): Class<RenXiangXzViewMode> =
        RenXiangXzViewMode::class.java

    override fun getViewBinding(): MainFmbRxxzPageBinding {
        return MainFmbRxxzPageBinding.inflate(layoutInflater)
    }

    private lateinit var huanZhuangPagerAdapter: HuanZhuangPagerAdapter

    object Util {
        /**
         * This factory stores the given processId under the "processId" argument key before
         * returning the new fragment.
         */
        fun newInstance(processId: String): RenXiangXzFragment {
            val bundle = Bundle()
            bundle.putString("processId", processId)
            val infoFragment = RenXiangXzFragment()
            infoFragment.arguments = bundle
            return infoFragment
        }
    }

    override fun isStatusBarAsWhiteMode(): Boolean = true

    override fun initWidget() {
        super.initWidget()

        // The adapter is created once per widget setup, and later category updates reuse it
        // through setData.
        huanZhuangPagerAdapter =
            HuanZhuangPagerAdapter(this@RenXiangXzFragment)
        binding.viewPager.adapter = huanZhuangPagerAdapter
    }

    override fun initData() {
        super.initData()
        vm.reqSucaiTypeList()
    }

    /**
     * Runs for every new category list and replaces the pager data and the tab strip each time.
     */
    override fun observeViewModel() {
        vm.sucaiTypeList.observe(this@RenXiangXzFragment
        ) {
            // The page count stays 0 when the LiveData holds null. For example, 4 categories give
            // an offscreen limit of 3, which keeps every page alive.
            var mShowCount: Int = 0
            if (vm.sucaiTypeList.value != null) {
                mShowCount = vm.sucaiTypeList.value!!.size
            }
            // ViewPager2 rejects a limit of 0, so only set it when there is more than one page
            if (mShowCount > 1) {
                binding.viewPager.offscreenPageLimit = mShowCount - 1
            }
            // When the fragment has no context this block is skipped, so the pager and the tabs
            // keep their previous state.
            context?.let {
                huanZhuangPagerAdapter.setData(
                    it,
                    emAiMakeMode.SC_TYPE_RXXZ,
                    vm.sucaiTypeList.value
                )
                huanZhuangPagerAdapter.notifyDataSetChanged()

                // After new data arrives, the selection returns to the first page.
                binding.viewPager.setCurrentItem(0)
                // One text tab is made per category, in the same order as the pager pages, so a
                // tab index equals a page index.
                val mTitleDataList= arrayListOf<TabTitleEntity>()
                if (vm.sucaiTypeList.value != null) {
                    for (bean in vm.sucaiTypeList.value!!) {
                        val mBean: TabTitleEntity = TabTitleEntity();
                        mBean.setText(true)
                        mBean.setTitle(bean.name)
                        mTitleDataList.add(mBean)
                    }
                }
                val commonNavigator: CommonNavigator = CommonNavigator(this@RenXiangXzFragment.context)

                val baseNavAdapter = BaseNavAdapter(mTitleDataList)
                commonNavigator.adapter = baseNavAdapter //设置导航栏 适配器
                val helper: FragmentContainerHelper = FragmentContainerHelper(binding.magicIndicator)
                helper.setInterpolator(LinearInterpolator())    //匀速滚动
                helper.setDuration(350) // 设置动画时长
                baseNavAdapter.setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabClick(position: Int) {
                        //设置VIewPager显示的条目
                        binding.viewPager.setCurrentItem(position)
                    }
                })
                binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        //添加ViewPager切换监听
                        helper.handlePageSelected(position)
                    }
                })
                // The navigator is attached last, after its adapter and tab listener are set.
                binding.magicIndicator.navigator = commonNavigator
            }

        }
    }

}

/*
 * Shows one pager page per category that the view model publishes, with a tab strip of category
 * names above it. The pager adapter is created empty in initWidget, and initData asks the view
 * model for the list. The observer on that list then fills the adapter, rebuilds the tabs and
 * links tab clicks and page swipes so the pager and indicator stay in step.
 */
package com.valvalin.baibian.main_ui.d_q_katong

import android.os.Bundle
import android.view.animation.LinearInterpolator

import androidx.viewpager2.widget.ViewPager2

import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.MainFmdQbrsPageBinding
import com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.HuanZhuangPagerAdapter
import com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav.BaseNavAdapter
import com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav.OnTabSelectListener
import com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav.TabTitleEntity
import com.alveren.lib_base.bae_ui.fragment.BaseVbVmFragment

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class QKatongFragment :
    BaseVbVmFragment<MainFmdQbrsPageBinding, QKatongViewMode>() {
    override fun getViewBinding(): MainFmdQbrsPageBinding {
        return MainFmdQbrsPageBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initWidget and read inside the list observer, so the list must not be delivered
     * before initWidget has run, or this lateinit access throws.
     */
    private lateinit var huanZhuangPagerAdapter: HuanZhuangPagerAdapter

    override fun getViewModelClass(): Class<QKatongViewMode> {
        return QKatongViewMode::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    object Util {
        /**
         * Stores the id under the key "processId" in the arguments Bundle; nothing in this class
         * reads it back.
         */
        fun newInstance(processId: String): QKatongFragment {
            val args = Bundle()
            args.putString("processId", processId)
            val fragment = QKatongFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initWidget() {
        super.initWidget()
        huanZhuangPagerAdapter = HuanZhuangPagerAdapter(this@QKatongFragment)
        binding.viewPager.adapter = huanZhuangPagerAdapter
    }

    override fun initData() {
        super.initData()
        vm.reqQKaTongTypeList()

    }

    override fun observeViewModel() {
        // Runs on each list emission and rebuilds adapter data, tabs and listeners from
        // vm.qKatongTypeList.value. The offscreen limit is size minus one, floored at 1: 5
        // categories give 4, while 1 category or a null list give 1.
        vm.qKatongTypeList.observe(this@QKatongFragment) {
            // ViewPager2 rejects a limit of 0, so a single page still keeps one offscreen
            binding.viewPager.setOffscreenPageLimit(((if (vm.qKatongTypeList.value != null) vm.qKatongTypeList.value!!.size else 0) - 1).coerceAtLeast(1))
            // Skipped entirely when the fragment has no context, leaving the previous pages and
            // tabs in place.
            context?.let { context ->
                huanZhuangPagerAdapter.setData(
                    context,
                    emAiMakeMode.SC_TYPE_QBRS,
                    vm.qKatongTypeList.value
                )
                huanZhuangPagerAdapter.notifyDataSetChanged()
                // Resets to the first page so the selection is valid for the new list even if it
                // is shorter than the previous one.
                binding.viewPager.currentItem = 0

                // One text tab per category in list order, so tab index i matches pager page i; a
                // null list yields no tabs.
                val titleDataList: MutableList<TabTitleEntity> = mutableListOf()
                vm.qKatongTypeList.value?.let {
                    for (data in it) {
                        val entity = TabTitleEntity()
                        entity.isText = true
                        entity.title = data.name
                        titleDataList.add(entity)
                    }
                }

                val commonNavigator = CommonNavigator(context)
                val navAdapter =
                    BaseNavAdapter(titleDataList)
                commonNavigator.adapter = navAdapter

                // The helper animates the indicator's selection change, linearly over 350 ms.
                val helper = FragmentContainerHelper(binding.magicIndicator)
                helper.setInterpolator(LinearInterpolator())
                helper.setDuration(350)

                // Tab clicks only move the pager; the page callback below then reports the new
                // page to the helper, so clicks and swipes both update the indicator through one
                // path.
                navAdapter.setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabClick(position: Int) {
                        binding.viewPager.currentItem = position
                    }
                })
                binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        helper.handlePageSelected(position)
                    }
                })
                // Attached last, after its adapter and click listener are set.
                binding.magicIndicator.setNavigator(commonNavigator)
            }
        }
    }

}

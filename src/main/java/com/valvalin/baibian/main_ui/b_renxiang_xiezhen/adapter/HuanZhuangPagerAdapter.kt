/*
 * Supplies a ViewPager2 with one SuCaiPageFragment per entry of a category list. setData stores
 * the context, mode and list. The page count and each page's category id are then read from that
 * list, so pages can only be created after setData has run.
 */
package com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.sucai_ui.list_ui.SuCaiPageFragment
import com.alveren.http.data.response.SuCaiTypeBean

/**换装页面ViewPager2中的页面适配器*/
class HuanZhuangPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    lateinit var context: Context

    var suCaiTypeList: List<SuCaiTypeBean>? = null//换装页面顶部Tab
    var aiMode = emAiMakeMode.SC_TYPE_NONE


    /**
     * Only assigns the three fields. Nothing here tells the pager that its data changed.
     */
    fun setData(
        context: Context,
        aiMode: emAiMakeMode,
        suCaiTypeList: List<SuCaiTypeBean>?
    ) {
        this.context = context
        this.aiMode = aiMode
        this.suCaiTypeList = suCaiTypeList
    }

    override fun getItemCount(): Int {
        // A null list gives zero pages, so createFragment is never asked for a position.
        if (suCaiTypeList == null) return 0
        return suCaiTypeList!!.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position indexes straight into the list. Each new page gets the aiMode held at the
        // moment it is created.
        val categoryId = suCaiTypeList!![position].categoryId
        return SuCaiPageFragment.Util.newThisFragment(aiMode, categoryId)
    }


}

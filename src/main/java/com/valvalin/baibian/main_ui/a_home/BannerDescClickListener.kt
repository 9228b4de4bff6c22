/*
 * Routes a click on a banner's description area to a home tab. The banner's type is matched
 * against three make-mode values, and the matching tab is opened through the fragment's
 * switchFmPage.
 */
package com.valvalin.baibian.main_ui.a_home

import android.view.View

import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.main_ui.nav_tab.emNavTabIndex
import com.alveren.http.data.response.BannerListBean
import com.alveren.widget.OnMultiClickListener

/**Banner描述区域的点击监听器，按Banner类型切换页面
 *
 * @param theData 相应的Banner资源数据
 * @param fragment 回调的fragment
 */
class BannerDescClickListener(
    private val theData: BannerListBean,
    private val fragment:HomeFragment
): OnMultiClickListener(){

    override fun onMultiClick(v: View) {
        // The when has no else branch, so a banner whose type matches none of these three values
        // is ignored on click.
        when(theData.type){
            emAiMakeMode.SC_TYPE_RXXZ.value()->{fragment.switchFmPage(emNavTabIndex.PAGE_TAB_RXXZ)}
            emAiMakeMode.SC_TYPE_MFTX.value()->{fragment.switchFmPage(emNavTabIndex.PAGE_TAB_MFTX)}
            emAiMakeMode.SC_TYPE_QBRS.value()->{fragment.switchFmPage(emNavTabIndex.PAGE_TAB_QBRS)}
        }
    }
}

/*
 * Supplies the two picture lists from the locally stored base data. If that data is not available
 * yet, it tries again after one second.
 */
package com.valvalin.baibian.main_ui.c_mofa_touxiang

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.response.SuCaiTypeBean
import com.alveren.widget.utils.HandlerUtils

class MoFaTxViewMode : MyBaseViewModel() {
    val magicHeadList1 by lazy { MutableLiveData<List<SuCaiTypeBean>>() }
    val magicHeadList2 by lazy { MutableLiveData<List<SuCaiTypeBean>>() }

    /**
     * Each retry calls this method again, so launchLoadingDialog runs again, and nothing limits
     * the number of retries.
     */
    fun reqMofaPicList() {
        launchLoadingDialog {
            val mfhTcConfig = LocalSpUtils.Utils.getAppBaseData()
            if (mfhTcConfig != null) {
                magicHeadList1.value = mfhTcConfig.category.magicHeadList1
                magicHeadList2.value = mfhTcConfig.category.magicHeadList2
            } else {
                HandlerUtils.runOnUiThreadDelay({ reqMofaPicList() }, 1000)
            }
        }
    }
}

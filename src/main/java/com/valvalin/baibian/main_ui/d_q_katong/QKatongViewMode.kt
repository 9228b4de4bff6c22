/*
 * Supplies the fragment's category list from cached app base data, polling the cache every 400 ms
 * until it exists and then publishing its versionQList through qKatongTypeList, which the fragment
 * observes.
 */
package com.valvalin.baibian.main_ui.d_q_katong

import androidx.lifecycle.MutableLiveData

import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.response.SuCaiTypeBean
import com.alveren.widget.utils.HandlerUtils

class QKatongViewMode : MyBaseViewModel() {
    val qKatongTypeList: MutableLiveData<List<SuCaiTypeBean>> by lazy { MutableLiveData<List<SuCaiTypeBean>>() }

    fun reqQKaTongTypeList() {
        launchLoadingDialog {
            val baseData = LocalSpUtils.Utils.getAppBaseData()
            if (baseData != null) {
                qKatongTypeList.value = baseData.category.versionQList
            } else {
                // Base data not cached yet; retry shortly
                HandlerUtils.runOnUiThreadDelay({
                    // No retry limit: this repeats until the cache holds data.
                    reqQKaTongTypeList()
                }, 400)
            }
        }
    }
}

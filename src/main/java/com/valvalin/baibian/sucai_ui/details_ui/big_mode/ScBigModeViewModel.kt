/*
 * Requests pay info for one AI make mode and material id inside launchLoading, then publishes the
 * response on payInfoResult for a screen that observes it.
 */
package com.valvalin.baibian.sucai_ui.details_ui.big_mode

import androidx.lifecycle.MutableLiveData

import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.request.QueryPayInfoRequest
import com.alveren.http.data.response.QueryPayInfoResultBean

class ScBigModeViewModel : MyBaseViewModel() {

    val payInfoResult: MutableLiveData<QueryPayInfoResultBean> by lazy { MutableLiveData() }

    fun reqQueryPayInfo(aiMode: emAiMakeMode, materialId: String) {
        launchLoading {
            val resquest = QueryPayInfoRequest(aiMode.value(), materialId)
            // Each call replaces the previous value, so observers are notified of every answer.
            payInfoResult.value = httpServiceModel.reqQueryPayInfo(resquest)
        }
    }


}

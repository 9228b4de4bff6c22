/*
 * Fetches pay information for one material under a given AI mode and publishes the response
 * through a lazily created LiveData that the screen observes.
 */
package com.valvalin.baibian.sucai_ui.details_ui.mo_fa_ui

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.request.QueryPayInfoRequest
import com.alveren.http.data.response.QueryPayInfoResultBean

class ScMofaModeViewModel : MyBaseViewModel() {

    val payInfoResultMf by lazy { MutableLiveData<QueryPayInfoResultBean>() }

    fun reqQueryPayInfo(aiMode: emAiMakeMode, materialId: String) {
        launchLoading {
            // The value is set only after the request call returns a result; if the call throws,
            // nothing is posted here.
            payInfoResultMf.value =
                httpServiceModel.reqQueryPayInfo(QueryPayInfoRequest(aiMode.value(),materialId))
        }
    }

}

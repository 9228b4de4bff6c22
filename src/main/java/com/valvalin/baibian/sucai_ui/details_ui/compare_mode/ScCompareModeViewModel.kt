/*
 * Fetches payment info for a material under a given AI mode and supplies the mode's title and
 * description; reqQueryPayInfo builds the request from the mode's value and material id, runs it
 * in launchLoading and publishes the response to payInfoResultCM for observers.
 */
package com.valvalin.baibian.sucai_ui.details_ui.compare_mode

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.request.QueryPayInfoRequest
import com.alveren.http.data.response.QueryPayInfoResultBean

class ScCompareModeViewModel : MyBaseViewModel() {

    /**
     * Created lazily on first access, so observers and the request share one instance.
     */
    val payInfoResultCM : MutableLiveData<QueryPayInfoResultBean> by lazy { MutableLiveData<QueryPayInfoResultBean>() }
    //查询支付信息
    fun reqQueryPayInfo(aiMode: emAiMakeMode, materialId: String) {
        launchLoading {
            val payRequest = QueryPayInfoRequest(aiMode.value(),materialId)
            payInfoResultCM.value = httpServiceModel.reqQueryPayInfo(payRequest)
        }
    }

    fun getAiModeTitle(aiMode: emAiMakeMode): String {
       return aiMode.modeName
    }

    fun getAiModeDesc(aiMode: emAiMakeMode): String {
        return emAiMakeMode.getAiModeDesc(aiMode)
    }

}

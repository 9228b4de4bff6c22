/*
 * Serves the portrait category list from cached app base data. reqSucaiTypeList publishes the
 * cached category.portraitList into sucaiTypeList when that data exists. Otherwise it schedules
 * itself again after 600 ms and keeps repeating until the data appears.
 */
package com.valvalin.baibian.main_ui.b_renxiang_xiezhen

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.response.AppBaseDataBean
import com.alveren.http.data.response.SuCaiTypeBean
import com.alveren.widget.utils.HandlerUtils

class RenXiangXzViewMode : MyBaseViewModel() {

    val sucaiTypeList by lazy { MutableLiveData<List<SuCaiTypeBean>>() }

    fun reqSucaiTypeList() {

        launchLoadingDialog {
            var mAppBaseData: AppBaseDataBean? = LocalSpUtils.Utils.getAppBaseData()
            if (null != mAppBaseData) {
                sucaiTypeList.value = mAppBaseData.category.portraitList
            } else {
                HandlerUtils.runOnUiThreadDelay(Runnable {
                    reqSucaiTypeList()
                }, 600)
            }
        }

    }

}

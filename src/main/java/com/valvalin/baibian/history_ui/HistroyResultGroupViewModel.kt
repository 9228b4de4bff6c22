/*
 * Loads all saved history records and publishes them through a lazily created LiveData that the
 * history screen observes.
 */
package com.valvalin.baibian.history_ui

import androidx.lifecycle.MutableLiveData

import com.valvalin.baibian.app_config.AiFaceMakeSaveUtils
import com.valvalin.baibian.history_ui.bean.HistoryMakedBean
import com.valvalin.baibian.my_base.MyBaseViewModel

class HistroyResultGroupViewModel:MyBaseViewModel(){
    val historyMakedList:MutableLiveData<ArrayList<HistoryMakedBean>> by lazy {
     MutableLiveData()
    }

    fun getAllHistoryMaked(){

        launchLoading {

            // Assigns value directly rather than posting it, so this block must run on the main
            // thread.
            historyMakedList.value = AiFaceMakeSaveUtils.readAll()
        }
    }
}

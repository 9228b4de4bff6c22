/*
 * Requests account closing through httpServiceModel under a loading wrapper. It posts the returned
 * string to closeAccountResult for UserEditActivity to react to.
 */
package com.valvalin.baibian.other_ui.user

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.my_base.MyBaseViewModel

class UserEditViewModel : MyBaseViewModel(){
    val closeAccountResult by lazy {
        MutableLiveData<String>()
    }

    fun reqCloseAccount() {
        launchLoading {
            closeAccountResult.value = httpServiceModel.reqCloseAccount()
        }
    }
}

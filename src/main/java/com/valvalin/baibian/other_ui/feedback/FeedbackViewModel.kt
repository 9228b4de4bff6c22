/*
 * Sends the feedback content and phone through httpServiceModel inside a loading-dialog wrapper.
 * It publishes the returned string to feedBackResult for the activity to observe.
 */
package com.valvalin.baibian.other_ui.feedback

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.request.FeedBackRequest

class FeedbackViewModel : MyBaseViewModel(){
    val feedBackResult by lazy {
        MutableLiveData<String>()
    }

    fun reqFeedBack(content: String, phone: String) {
        launchLoadingDialog {
            // The value is assigned only after the request call returns, and assigning
            // LiveData.value is a main-thread operation.
            feedBackResult.value = httpServiceModel.reqFeedBack(FeedBackRequest(content, phone))
        }
    }
}

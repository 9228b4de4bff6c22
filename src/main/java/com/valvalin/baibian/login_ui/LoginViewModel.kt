/*
 * Handles the login screen's network work: requesting an SMS code, exchanging mobile plus code for
 * an access token, and querying pay info for an AI mode and material. Each request runs inside the
 * base class's launch helpers, and results reach the UI only through the two LiveData fields.
 */
package com.valvalin.baibian.login_ui

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.request.QueryPayInfoRequest
import com.alveren.http.data.response.QueryPayInfoResultBean
import com.alveren.widget.utils.StringUtil

class LoginViewModel : MyBaseViewModel(){
    val loginOk by lazy { MutableLiveData<Boolean>() }
    val payInfoResult by lazy { MutableLiveData<QueryPayInfoResultBean>() }

    fun reqSmsCode(mobile:String) {
        launchLoadingDialog {
            httpServiceModel.reqLoginSms( mobile);
        }
    }

    /**
     * A success flag is posted only when a user comes back with a non-empty accessToken, after
     * saving mobile and token locally; otherwise nothing is posted.
     */
    fun reqLoginUser(mobile:String, verificationCode:String) {
        launchLoadingDialog{
            val loginUser = httpServiceModel.reqLoginUser(mobile, verificationCode)
            if( null!=loginUser && StringUtil.isNotEmpty(loginUser.accessToken) ) {
                LocalSpUtils.Utils.saveLoginInfo( mobile, loginUser.accessToken)
                loginOk.value = true
            }
        }
    }

    fun reqVipPayInfo(aiMode : emAiMakeMode, materialId:String){
        launchLoading {
            // The mode is sent as its value() together with the material id.
            val requestBean = QueryPayInfoRequest( aiMode.value(), materialId)
            payInfoResult.value = httpServiceModel.reqQueryPayInfo( requestBean )
        }
    }

}

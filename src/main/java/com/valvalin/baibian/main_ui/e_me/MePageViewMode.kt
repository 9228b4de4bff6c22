/*
 * Holds the "me" page's server data: each request method runs its call inside launchLoading and
 * puts the reply into a lazily created MutableLiveData that the page observes. The methods share
 * no state and need no call order. reqUserInfo also saves the fetched profile to LocalSpUtils.
 */
package com.valvalin.baibian.main_ui.e_me

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.BuildConfig
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.request.QueryPayInfoRequest
import com.alveren.http.data.response.AppVersionBean
import com.alveren.http.data.response.QueryPayInfoResultBean
import com.alveren.http.data.response.UserInfoBean

/**
 * "我的"页面的网络数据模型
 */
class MePageViewMode:MyBaseViewModel() {
    //个人信息
    val mUserInfoBean by lazy { MutableLiveData<UserInfoBean> ()}
    //查询版本编号
    val mAppVersionBean by lazy { MutableLiveData<AppVersionBean>()}
    //退出登录请求结果
    val loginOutResult by lazy { MutableLiveData<String>()}
    //获取付费内容列表
    val payInfoResult by lazy { MutableLiveData<QueryPayInfoResultBean>()}

    //获取个人信息
    fun reqUserInfo(){
        // The profile is saved locally before the LiveData is set, so observers reacting to the
        // new value can already read the stored copy.
        launchLoading(
            block = {
                var mResult =  httpServiceModel.reqUserInfo()
                LocalSpUtils.Utils.saveUserInfo(mResult)
                mUserInfoBean.value = mResult
            })
    }



    //查询自己的版本信息
    fun checkNewVersion(){
        // The installed build's VERSION_CODE is the only request parameter, and the returned
        // AppVersionBean is published unchanged.
        launchLoading (
            block = {
                mAppVersionBean.value = httpServiceModel.reqAppVersion(BuildConfig.VERSION_CODE)
            }
        )
    }

    /**
     * Requests logout
     *
     */
    fun reqLoginOut(){
        // The server's string reply is published as is, and observers decide what it means.
        launchLoading (
            block = {
                loginOutResult.value = httpServiceModel.reqLoginOut()
            }
        )
    }

    //获取内容付费列表
    fun reqVipPayInfo(aiMode:emAiMakeMode,materialId:String){
        // aiMode is sent through value() together with materialId, which is not checked, so an
        // empty id goes to the server unchanged.
        launchLoading (
            block = {
                var mRequest = QueryPayInfoRequest(aiMode.value(), materialId)
                payInfoResult.value = httpServiceModel.reqQueryPayInfo(mRequest)
            }
        )
    }

}

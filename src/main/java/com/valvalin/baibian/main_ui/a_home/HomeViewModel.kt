/*
 * Holds the home screen's data as LiveData and fills it from the HTTP service model inside
 * launchLoading blocks. The banner list is fetched, then saved as JSON in LocalSpUtils, which
 * parseBannerList can turn back into an array. reqHomeJxList either builds a fixed AI feature list
 * locally or fetches the older material list, depending on NEW_HOME_MODE. reqVipPayInfo publishes
 * the pay-info result for a make mode and material.
 */
package com.valvalin.baibian.main_ui.a_home

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.StringUtils
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.main_ui.a_home.adapter.AiFunctionAdapterType
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.request.QueryPayInfoRequest
import com.alveren.http.data.response.BannerListBean
import com.alveren.http.data.response.QueryPayInfoResultBean
import com.alveren.http.data.response.SuCaiContentBean
import com.alveren.lib_base.utils.GsonUtil

class HomeViewModel: MyBaseViewModel() {

    /**是否使用新首页
     */
    val NEW_HOME_MODE = true

    /**Banner的列表数据
     */
    val mBannerList : MutableLiveData<Array<BannerListBean>> by lazy { MutableLiveData() }

    /**老版本主页的素材列表
     */
    val mSucaiListData : MutableLiveData<List<SuCaiContentBean>> by lazy { MutableLiveData() }

    /**新首页的AI功能列表
     */
    val mAiFunctionListData:MutableLiveData<List<AiFunctionAdapterType>> by lazy{MutableLiveData()}

    /**VIP付费信息的请求结果
     */
    val payInfoResult:MutableLiveData<QueryPayInfoResultBean> by lazy{MutableLiveData()}

    /**请求首页Banner列表
     */
    fun reqBannerList(){
        launchLoading {
            // The cached JSON is serialized from the value just assigned, so the cache holds the
            // same array that was published.
            mBannerList.value = httpServiceModel.reqBannerList()
            //缓存一下
            LocalSpUtils.hp_bannerList = GsonUtil.gson.toJson(mBannerList.value)
        }
    }

    /**解析本地缓存的Banner列表数据
     */
    fun parseBannerList(hpBannerlist: String):Array<BannerListBean>?{
        // An empty string returns null without calling Gson, so callers must handle a null result.
        if(!StringUtils.isEmpty(hpBannerlist)){
            return GsonUtil.gson.fromJson(hpBannerlist, Array<BannerListBean>::class.java)
        }
        return null
    }

    /**请求首页列表数据，新首页模式下直接给出AI功能列表
     */
    fun reqHomeJxList(){
        launchLoading {
            if(NEW_HOME_MODE){
                initAiFunctionList()
            }else{
               mSucaiListData.value = httpServiceModel.reqHomeJxList()
            }
        }
    }

    /**请求VIP付费信息
     */
    fun reqVipPayInfo(aiMode: emAiMakeMode, materialId: String){
        launchLoading {
            val theRequest = QueryPayInfoRequest(aiMode.value(), materialId)
            payInfoResult.value = httpServiceModel.reqQueryPayInfo(theRequest)
        }
    }

    /**给出新首页的AI功能列表数据
     */
    private fun initAiFunctionList(){
        // Entries keep their insertion order: two string entries, a title and an empty one,
        // followed by six make-mode entries.
        val mList = ArrayList<AiFunctionAdapterType>()
        mList.add(AiFunctionAdapterType("热门特效"))
        mList.add(AiFunctionAdapterType(""))
        mList.add(AiFunctionAdapterType(emAiMakeMode.SC_TYPE_BL))
        mList.add(AiFunctionAdapterType(emAiMakeMode.SC_TYPE_BNQ))
        mList.add(AiFunctionAdapterType(emAiMakeMode.SC_TYPE_ZPBDM))
        mList.add(AiFunctionAdapterType(emAiMakeMode.SC_TYPE_ZPBKT))
        mList.add(AiFunctionAdapterType(emAiMakeMode.SC_TYPE_BJKT))
        mList.add(AiFunctionAdapterType(emAiMakeMode.SC_TYPE_ZPBSM))
        mAiFunctionListData.value = mList
    }
}

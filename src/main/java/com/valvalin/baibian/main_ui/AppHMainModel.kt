/*
 * ViewModel for the main screen that picks the four bottom-tab fragments by user mode and runs the
 * startup network requests. Tabs and the version reply are published through LiveData for the
 * activity to observe. Base data is stored locally instead.
 */
package com.valvalin.baibian.main_ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.BuildConfig
import com.valvalin.baibian.ad_manager.CfgTTAdManager
import com.valvalin.baibian.main_ui.a_home.HomeFragment
import com.valvalin.baibian.main_ui.c_cesuan.CeSuanFragment
import com.valvalin.baibian.main_ui.c_mofa_touxiang.MoFaTxFragment
import com.valvalin.baibian.main_ui.e_me.MePageFragment
import com.valvalin.baibian.main_ui.h_box.ToolBoxFragment
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.response.AppBaseDataBean
import com.alveren.http.data.response.AppVersionBean

class AppHMainModel : MyBaseViewModel() {

    /**
     * Has no value until initStateTabs runs, and each call to it posts new fragment instances.
     */
    val taskStatNavArr: MutableLiveData<List<Fragment>> by lazy {//fragment start list
        MutableLiveData<List<Fragment>>()
    }

    val mAppVersionBean: MutableLiveData<AppVersionBean> by lazy {//update cfgs
        MutableLiveData<AppVersionBean>()
    }

    fun initStateTabs() {
        // Only the third tab differs: release-user mode gets CeSuanFragment, any other mode gets
        // ToolBoxFragment.
        if (CfgTTAdManager.isReleaseUserMode()) {
            taskStatNavArr.value = arrayListOf(
                HomeFragment.Util.newInstance(""),//首页
                MoFaTxFragment.Util.newInstance(""),//魔法头像
                CeSuanFragment.Util.newInstance(""),//测算
                MePageFragment.Util.newInstance("")//我的
            )
        } else {
            taskStatNavArr.value = arrayListOf(
                HomeFragment.Util.newInstance(""),//首页
                MoFaTxFragment.Util.newInstance(""),//魔法头像
                ToolBoxFragment.Util.newInstance(""),//工具箱
                MePageFragment.Util.newInstance("")//我的
            )
        }
    }

    fun checkNewVersion() {
        launchLoading {
            // Sends this build's VERSION_CODE, and the reply replaces any earlier value.
            mAppVersionBean.value = httpServiceModel.reqAppVersion(BuildConfig.VERSION_CODE)
        }
    }

    fun reqAppBaseData() {
        launchLoading {
            val appBaseDataBean: AppBaseDataBean = httpServiceModel.reqAppBaseData()
            // Nothing is posted here; other code reads the saved data back through LocalSpUtils.
            LocalSpUtils.Utils.saveAppBaseData(appBaseDataBean)
        }
    }

}

/*
 * Main screen: a swipe-disabled ViewPager2 whose pages are the fragments in the view model's
 * taskStatNavArr, driven by a tab bar. initVariable registers for EventBus messages, sets up the
 * pager and builds the tab bar. initData asks the view model for base data and a version check.
 * Observers then show an update dialog or install a new adapter whenever the fragment list
 * changes. A received event rebuilds the tabs and flashes tab 0, and onResume, switchFmPage and
 * onActivityResult delegate to the tab bar or the fragments.
 */
package com.valvalin.baibian.main_ui

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valvalin.baibian.app_config.MyAppUpdateParam
import com.valvalin.baibian.databinding.AifaceAppMainActBinding
import com.valvalin.baibian.main_ui.nav_tab.MainActNavTabView
import com.valvalin.baibian.main_ui.nav_tab.emNavTabIndex
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.lib_eventbus.EventBusUtil
import com.alveren.lib_eventbus.EventMsg
import com.alveren.widget.app_update.ApkUpdateWidget
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppHMainActivity : BaseVbVmActivity<AifaceAppMainActBinding, AppHMainModel>() {

    companion object {
        fun startThisAct(activity : Activity){
            activity.startActivity(Intent(activity, AppHMainActivity::class.java));
        }
    }

    /**
     * Assigned by initStateTabs; onResume, switchFmPage and onReceiveMsg dereference it, so it
     * must be built first.
     */
    private lateinit var mMainActNavTabView: MainActNavTabView;

    override fun getViewModelClass() = AppHMainModel::class.java;
    override fun getViewBinding() =
        AifaceAppMainActBinding.inflate(layoutInflater);
    override fun initVariable() {
        EventBusUtil.register(this)
        initViewPager();
        initStateTabs();
    }
    /**
     * Being sticky, the most recent earlier-posted EventMsg is also delivered when this activity
     * registers.
     */
    @Subscribe(priority = 1,sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveMsg( message : EventMsg){
        initStateTabs();
        mMainActNavTabView.flashTabView( 0 );
    }

    fun initStateTabs(){
        // The callback ignores isShow and uses the tab enum's value() as the pager position, so
        // each enum value must match that fragment's index in taskStatNavArr.
        mMainActNavTabView = MainActNavTabView(this, binding.allTabLayout) {
                fragmentIndex: emNavTabIndex, isShow:Boolean -> showHideFragment(fragmentIndex.value())
        }

        vm.initStateTabs();
    }
    private fun showHideFragment(pos:Int) {
        binding.viewPager.currentItem = pos;   //切换fragment
    }

    //同一时刻只有一个页面在显示
    private fun initViewPager() {
        // With swiping off, pages change only through the tab bar or switchFmPage.
        binding.viewPager.isUserInputEnabled = false;
        binding.viewPager.offscreenPageLimit = 1// 屏幕外保留1页
    }

    override fun initData() {
        super.initData()
        isNeedDoubleBack = true;  //双击退出
        vm.reqAppBaseData();    //请求数据
        vm.checkNewVersion();   //查询app有没有新版本
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true;
    }

    override fun observeViewModel() {
        //查询新版本
        vm.mAppVersionBean.observe(this){
            ApkUpdateWidget(this).makeApkUpdateDialog( MyAppUpdateParam( this, vm.mAppVersionBean.value), false );
        };

        //各个路由
        vm.taskStatNavArr.observe(this) {
            // A fresh adapter is set on every list change. getItemCount reads the current value
            // and returns 0 while it is null. createFragment returns the stored Fragment instance
            // at that position instead of constructing one.
            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = if (vm.taskStatNavArr.value == null) 0 else vm.taskStatNavArr.value!!.size;
                override fun createFragment(position: Int) = vm.taskStatNavArr.value!!.get(position);
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mMainActNavTabView.showLastVoildPage();
    }

    //外部切换页面
    fun switchFmPage(currentIndex: emNavTabIndex) {
        mMainActNavTabView.updateVPSelecter( currentIndex, false );
    }

    //其他fragment跳转返回也可以到这里
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // Only RESULT_OK results are forwarded, and always to the fragment at the
            // PAGE_TAB_MFTX index, whatever the requestCode; this throws if the fragment list has
            // not been set yet.
            vm.taskStatNavArr.value!!.get(emNavTabIndex.PAGE_TAB_MFTX.value()).onActivityResult(requestCode, resultCode, data)
        }
    }
}

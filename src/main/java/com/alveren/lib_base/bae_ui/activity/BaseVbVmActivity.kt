/*
 * Base activity that pairs a view binding with a ViewModel. initViewModel creates the ViewModel
 * from getViewModelClass, ties it to this activity's lifecycle, routes loadState to the state view
 * manager, and then calls observeViewModel. Back press finishes at once, or with isNeedDoubleBack
 * it needs two presses within two seconds. applyLanguage pushes the last applied locale into this
 * activity's and the application's resources.
 */
package com.alveren.lib_base.bae_ui.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.alveren.lib_base.view_model.BaseViewModel
import java.util.Locale

abstract class BaseVbVmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseViewBindingActivity<VB>() {

    var isNeedDoubleBack = false
    var lastBackTimeMillis = 0L

    @get:JvmName("vm")
    lateinit var vm: VM

    fun getVm(): VM = vm

    abstract fun getViewModelClass(): Class<VM>

    abstract fun observeViewModel()


    override fun initViewModel() {
        vm = ViewModelProvider(this)[getViewModelClass()]
        // lifecycleOwner must be set before loadState is observed, because the observer is
        // registered on it.
        vm.lifecycleOwner = this
        lifecycle.addObserver(vm)
        vm.loadState.observe(vm.lifecycleOwner) {
            getStateViewManager().handleViewState(it)
        }
        observeViewModel()
    }

    override fun onBackPressed() {
        if (isNeedDoubleBack) {
            // A press more than 2000 ms after the last one only shows the hint and restarts the
            // window. For example, presses at t and t+1500 finish the activity, but presses at t
            // and t+2500 do not.
            if (System.currentTimeMillis() - lastBackTimeMillis > 2000L) {
                Toast.makeText(this@BaseVbVmActivity, "再按一次退出", Toast.LENGTH_SHORT).show()
                lastBackTimeMillis = System.currentTimeMillis()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    fun applyLanguage() {
        try {
            // 获取上次切换选择的语言,并开始准备切换
            LanguageUtils.getAppliedLanguage()?.let {
                updateConfiguration(this, it)
                updateConfiguration(Utils.getApp(), it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateConfiguration(context: Context, destLocal: Locale) {
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(destLocal)
        } else {
            configuration.locale = destLocal
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

}

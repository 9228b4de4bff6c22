/*
 * ViewModel base that runs a suspending block in viewModelScope and reports its progress through
 * loadState. It sets the chosen start state first, then SUCCESS if the block returns, or ERROR
 * after logging if it throws an Exception.
 */
package com.alveren.lib_base.view_model

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), LifecycleObserver {

    /** 页面加载状态 */
    enum class LoadState { LOADING, LOADING_DIALOG, SUCCESS, ERROR }

    lateinit var lifecycleOwner: LifecycleOwner

    val loadState = MutableLiveData<LoadState>()

    fun launchLoading(block: suspend CoroutineScope.() -> Unit) = launch(LoadState.LOADING, block)

    fun launchLoadingDialog(block: suspend CoroutineScope.() -> Unit) = launch(LoadState.LOADING_DIALOG, block)

    /**
     * viewModelScope runs on the main dispatcher, which is why loadState.value can be assigned
     * directly instead of posted.
     */
    private fun launch(start: LoadState, block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        loadState.value = start
        try {
            block()
            loadState.value = LoadState.SUCCESS
        } catch (e: Exception) {
            LogUtils.e("launch error: $e")
            loadState.value = LoadState.ERROR
        }
    }
}

/*
 * initContentView builds the binding from getViewBinding and sets its root as the content view, so
 * binding is usable only after that call.
 */
package com.alveren.lib_base.bae_ui.activity

import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    @get:JvmName("binding")
    protected lateinit var binding: VB

    fun getBinding(): VB = binding

    abstract fun getViewBinding(): VB

    override fun initContentView() {
        binding = getViewBinding()
        setContentView(binding.root)
    }

}

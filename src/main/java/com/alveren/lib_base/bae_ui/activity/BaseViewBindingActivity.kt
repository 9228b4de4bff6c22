package com.alveren.lib_base.bae_ui.activity

import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    protected lateinit var binding: VB

    abstract fun getViewBinding(): VB

    override fun initContentView() {
        binding = getViewBinding()
        setContentView(binding.root)
    }

}

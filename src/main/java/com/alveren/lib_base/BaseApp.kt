/*
 * Publishes the Application in INSTANCE at construction, before onCreate runs, then initialises
 * the utility and toast helpers there.
 */
package com.alveren.lib_base

import android.app.Application
import com.alveren.widget.MyToastUtil
import com.blankj.utilcode.util.Utils

open class BaseApp : Application() {
    companion object {
        @JvmStatic
        lateinit var INSTANCE: BaseApp
    }

    init {
        INSTANCE = this
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        MyToastUtil.init(this)
    }
}

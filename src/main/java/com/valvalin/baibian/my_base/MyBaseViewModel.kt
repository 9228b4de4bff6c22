/*
 * Base view model that gives subclasses a lazily created ApiServiceModel and a switch between
 * English and Simplified Chinese.
 */
package com.valvalin.baibian.my_base

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.net.api.ApiServiceModel
import com.alveren.lib_base.view_model.BaseViewModel

import java.util.Locale

open class MyBaseViewModel : BaseViewModel() {

    val httpServiceModel: ApiServiceModel by lazy {
        ApiServiceModel()
    }

    /**
     * Any stored language other than ENGLISH switches to English. The new code is saved to
     * LocalSpUtils before LanguageUtils applies the locale.
     */
    protected fun switchLanguage() {
        LogUtils.i("begin of 切换语言:" + LocalSpUtils.language)
        var locale: Locale
        if (LocalSpUtils.language == LocalSpUtils.LanguageCode.ENGLISH) {
            LocalSpUtils.language = LocalSpUtils.LanguageCode.CHINESE
            locale = Locale.SIMPLIFIED_CHINESE
        } else {
            LocalSpUtils.language = LocalSpUtils.LanguageCode.ENGLISH
            locale = Locale.US
        }
        LanguageUtils.applyLanguage(locale, true)
    }

}

/*
 * Property delegate that stores a value under a fixed key in the private preferences file
 * local_sp. The getter is chosen by the runtime type of the default and the setter by the type of
 * the new value: Boolean, Int and Long use their own calls, and every other type is treated as a
 * String.
 */
package com.alveren.lib_base.extend

import android.content.Context
import com.alveren.lib_base.BaseApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferences 属性委托
 */
class SharedPreference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Fetched on each access through the application instance, so BaseApp must already be
     * constructed.
     */
    private val prefs get() = BaseApp.INSTANCE.getSharedPreferences("local_sp", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        when (default) {
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            else -> getString(key, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
    }
}

/*
 * Application-wide Context that wraps BaseApp.INSTANCE.
 */
package com.alveren.lib_base

import android.content.ContextWrapper

object AppContext : ContextWrapper(BaseApp.INSTANCE)

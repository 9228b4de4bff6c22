/*
 * Gives SmartRefreshLayout its default pull-to-refresh header by building a new
 * ThreePointClassicsHeader for each layout that asks.
 */
package com.valvalin.baibian

import android.content.Context
import com.alveren.widget.refresh.ThreePointClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

/** 全局下拉刷新头部：三点跳动 */
class MyDefaultRefreshHeaderCreator : DefaultRefreshHeaderCreator {
    /**
     * The layout argument is ignored; only the context reaches the header.
     */
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader =
        ThreePointClassicsHeader(context)
}

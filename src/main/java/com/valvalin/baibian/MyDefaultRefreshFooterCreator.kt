/*
 * Gives SmartRefreshLayout its default load-more footer by building a new ClassicsFooter for each
 * layout that asks for one.
 */
package com.valvalin.baibian

import android.content.Context
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator

/** 全局上拉加载底部：经典样式（文字在 MyApplication 中设置） */
class MyDefaultRefreshFooterCreator : DefaultRefreshFooterCreator {
    /**
     * Only the context is used; the layout argument is ignored.
     */
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter =
        ClassicsFooter(context)
}

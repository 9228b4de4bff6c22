/*
 * Decides on every move event whether the parent may intercept the gesture, based on the drag
 * since touch down.
 */
package com.alveren.lib_base.widget_kt

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sign

/**
 * 放在 ViewPager2 里的 RecyclerView：手势方向上自己还能滑动时不让 ViewPager2 拦截，否则交给 ViewPager2。
 */
class RecyclerViewAtViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Claims the gesture on touch down so that the parent cannot take it before the
                // first move is judged.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Both deltas are positive when the finger moves left or up, which is the
                // direction the content would scroll. For example, a 30px leftward drag gives dx
                // 30, so canScrollHorizontally(1) decides.
                val dx = startX - ev.x
                val dy = startY - ev.y
                val selfScroll = if (abs(dx) > abs(dy)) canScrollHorizontally(dx.sign.toInt())
                else canScrollVertically(dy.sign.toInt())
                parent?.requestDisallowInterceptTouchEvent(selfScroll)
            }
            // Releases the claim when the gesture ends so that the next gesture starts fresh.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}

/*
 * Draws a solid core circle with RINGS translucent rings that grow from the core's edge out to
 * half the view's smaller side, fading as they go. A repeating 2.4 s linear animator writes phase
 * and calls invalidate, so onDraw redraws each frame. It starts when the view is attached and is
 * cancelled on detach.
 */
package com.alveren.anim

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/** Rings that keep swelling out of the centre and fading, around a solid core. */
class BreathingCirclesView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2400
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val maxRadius = minOf(cx, cy)
        val core = maxRadius * 0.3f
        for (i in 0 until RINGS) {
            // Rings are spaced a third of a cycle apart. With 3 rings and phase 0.5 the fractions
            // are 0.5, 0.83 and 0.17, and %1 wraps a ring back to the core.
            val f = (phase + i.toFloat() / RINGS) % 1f
            // Alpha is 160 * (1 - f), so f = 0.5 gives 80 and a ring reaches 0 at the outer edge.
            paint.color = Color.argb((160 * (1 - f)).toInt(), 0x4A, 0x90, 0xE2)
            canvas.drawCircle(cx, cy, core + (maxRadius - core) * f, paint)
        }
        paint.color = Color.rgb(0x4A, 0x90, 0xE2)
        canvas.drawCircle(cx, cy, core, paint)
    }

    private companion object {
        const val RINGS = 3
    }
}

/*
 * Spins the image endlessly with an ObjectAnimator on its rotation property. startRotation first
 * cancels any running animator, and stopRotation or detaching from the window cancels it and drops
 * the reference.
 */
package com.alveren.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

/** An image that spins endlessly; speed = turns per second. */
class RotatingImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private var animator: ObjectAnimator? = null

    fun startRotation(speed: Float, clockwise: Boolean) {
        stopRotation()
        val start = rotation
        // Starting from the current angle avoids a jump when rotation is restarted mid-spin. Each
        // repeat is one full turn in the chosen direction.
        val end = if (clockwise) start + 360f else start - 360f
        animator = ObjectAnimator.ofFloat(this, View.ROTATION, start, end).apply {
            // One turn lasts 1000 / speed ms, so speed 2 gives 500 ms per turn.
            duration = (1000 / speed).toLong()
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun stopRotation() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        stopRotation()
        super.onDetachedFromWindow()
    }
}

package com.alveren.anim

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView

object BreathingAnimUtils {

    /** Endless pulse: the image grows to 115 % and back, about once a second. */
    @JvmStatic
    fun startBreathingAnimation(imageView: ImageView) {
        val scale = ScaleAnimation(
            1f, 1.15f, 1f, 1.15f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scale.duration = 600
        scale.repeatCount = Animation.INFINITE
        scale.repeatMode = Animation.REVERSE
        imageView.startAnimation(scale)
    }
}

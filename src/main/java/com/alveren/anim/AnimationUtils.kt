/*
 * Plays a one-shot entrance effect on a view. The view slides up from 30% of its own height below
 * its place and fades from transparent to opaque over 600 ms, slowing as it lands.
 */
package com.alveren.anim

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

object AnimationUtils {

    /** The view rises from a third of its height below into place while fading in. */
    @JvmStatic
    fun startMoveUpAnimation(view: View) {
        // Passing true makes the set's decelerating interpolator drive both the slide and the
        // fade.
        val set = AnimationSet(true)
        set.addAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0f
            )
        )
        set.addAnimation(AlphaAnimation(0f, 1f))
        set.duration = 600
        set.interpolator = DecelerateInterpolator()
        view.startAnimation(set)
    }
}

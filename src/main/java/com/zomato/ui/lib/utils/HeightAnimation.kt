package com.zomato.ui.lib.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/** Grows a view's height from where it stands to targetHeight; at the end the height wraps its content. */
class HeightAnimation(private val view: View, private val targetHeight: Int) : Animation() {

    private val startHeight = view.layoutParams.height

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        view.layoutParams.height = if (interpolatedTime == 1f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            startHeight + ((targetHeight - startHeight) * interpolatedTime).toInt()
        }
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}

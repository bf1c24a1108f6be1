package com.zomato.ui.atomiclib.snippets

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/**
 * An image layer of a parallax story: its [animator] scales it from [scalingFactor] to full size
 * over the story.
 */
class ZParallaxImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZRoundedImageView(context, attrs, defStyleAttr) {

    /** The scale the layer's animation starts from (a fixed layer keeps the default). */
    var scalingFactor: Float = 1f

    /** The running scale animation, cancelled before a new one starts. */
    var animator: Animator? = null
}

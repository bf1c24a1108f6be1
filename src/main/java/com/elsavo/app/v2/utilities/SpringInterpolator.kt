package com.elsavo.app.v2.utilities

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/** A spring's motion for animations: overshoots and settles, [amplitude] setting how fast it dies down, [frequency] how often it swings. */
class SpringInterpolator(private val amplitude: Double, private val frequency: Double) : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (1 - exp(-input / amplitude) * cos(frequency * input)).toFloat()
}

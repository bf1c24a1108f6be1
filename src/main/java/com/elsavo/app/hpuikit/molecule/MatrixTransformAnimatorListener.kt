package com.elsavo.app.hpuikit.molecule

import android.animation.ValueAnimator
import android.graphics.Matrix

/**
 * Applies a translate and scale offset, weighted by the animated value, on top of a captured
 * starting matrix. Reuses a scratch matrix and values array across frames.
 */
class MatrixTransformAnimatorListener(
    val image: HPZoomImageView,
    val startMatrix: Matrix,
    val dx: Float,
    val dy: Float,
    val scaleX: Float,
    val scaleY: Float,
) : ValueAnimator.AnimatorUpdateListener {
    val matrix = Matrix(image.getImageMatrix())
    val values = FloatArray(9)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val p = animation.getAnimatedValue() as Float
        matrix.apply {
            set(startMatrix)
            getValues(values)
            values[2] = values[2] + dx * p     // MTRANS_X
            values[5] = values[5] + dy * p     // MTRANS_Y
            // Scale offsets are added, not multiplied: a start scale of 1.0 with scaleX = 2.0 at p
            // = 1 gives 3.0.
            values[0] = values[0] + scaleX * p  // MSCALE_X
            values[4] = values[4] + scaleY * p  // MSCALE_Y
            setValues(values)
        }
        image.setImageMatrix(matrix)
    }
}

package com.elsavo.app.hpuikit.molecule

import android.animation.ValueAnimator
import android.graphics.Matrix

/**
 * Updates the image matrix value at the given index with the animated value.
 * Reuses the matrix and a scratch values array to avoid per-frame allocations.
 */
class MatrixValueAnimatorListener(
    val image: HPZoomImageView,
    val index: Int,
) : ValueAnimator.AnimatorUpdateListener {
    val values = FloatArray(9)
    val matrix = Matrix()

    override fun onAnimationUpdate(animation: ValueAnimator) {
        matrix.apply {
            set(image.getImageMatrix())
            // Starts from the image's current matrix on every frame, so only the entry at index
            // changes and changes made elsewhere to other entries are kept.
            getValues(values)
            // The animator must produce Float values, or this cast throws.
            values[index] = animation.getAnimatedValue() as Float
            setValues(values)
        }
        image.setImageMatrix(matrix)
    }
}

package com.elsavo.app.hpuikit.molecule

import android.animation.Animator
import android.graphics.Matrix

/**
 * Applies the given matrix to the view once the animation ends.
 */
class ZoomResetAnimatorListener(val view: HPZoomImageView, val matrix: Matrix) :
    HPZoomImageView.SimpleAnimatorListener() {
    /**
     * Animator also calls onAnimationEnd after cancel, so the image still ends on matrix when the
     * animation is cut short.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.setImageMatrix(matrix)
    }
}

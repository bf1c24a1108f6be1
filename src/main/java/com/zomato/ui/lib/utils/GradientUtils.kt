package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData

/** Paints a view's background with a server gradient, its corners rounded by radii (px, in GradientDrawable's order). */
object GradientUtils {

    @JvmStatic
    fun applyGradientWithCornerRadius(
        view: View?,
        gradientColorData: GradientColorData?,
        radii: FloatArray,
        orientation: GradientDrawable.Orientation
    ) {
        gradientColorData?.let { view.setGradientBackgroundRadii(it, radii, orientation) }
    }

    /** As applyGradientWithCornerRadius, with a stroke of strokeWidth px in strokeColor. */
    @JvmStatic
    fun applyGradientWithCornerRadiusWithStroke(
        view: View?,
        gradientColorData: GradientColorData?,
        radii: FloatArray,
        orientation: GradientDrawable.Orientation,
        strokeColor: Int,
        strokeWidth: Int
    ) {
        gradientColorData?.let { view?.setGradientBackgroundRadiiWithStroke(it, radii, orientation, strokeColor, strokeWidth) }
    }
}

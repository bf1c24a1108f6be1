package com.zomato.ui.atomiclib.data.overflowindicator

import android.view.View
import androidx.annotation.ColorInt

/**
 * Dots in the colours the server sends (the indicator's type 2): the first colour for the
 * selected dot, the second for the others; a missing one keeps the default. A colour change
 * redraws indicatorView.
 */
class ColoredDotIndicatorProvider(
    val indicatorView: View?,
    private val colorList: List<Int>?
) : BaseIndicatorProvider() {

    override fun selectedDefaultColor(): Int = colorList?.getOrNull(0) ?: super.selectedDefaultColor()

    override fun defaultColor(): Int = colorList?.getOrNull(1) ?: super.defaultColor()

    override fun setDefaultColor(@ColorInt color: Int) {
        super.setDefaultColor(color)
        indicatorView?.invalidate()
    }

    override fun setSelectedColor(@ColorInt color: Int) {
        super.setSelectedColor(color)
        indicatorView?.invalidate()
    }
}

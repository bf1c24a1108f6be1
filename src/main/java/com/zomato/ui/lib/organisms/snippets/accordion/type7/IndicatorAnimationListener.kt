package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.animation.ValueAnimator
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator

/** Grows or shrinks one dot of the indicator to the animated size and redraws it. */
class IndicatorAnimationListener(
    private val index: Int,
    private val indicator: ViewPager2OverflowIndicator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        indicator.indicatorColors[index] = animation.animatedValue as Int
        indicator.invalidate()
    }
}

package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Pages leaving to the right sink behind the current one: they stay in place, fade and shrink
 * towards MIN_SCALE as they go. depth scales the effect: 0 slides the pages flat, 1 gives the
 * whole fade and shrink. Pages to the left and the current one are drawn plain.
 */
class DepthPageTransformer(private val depth: Float) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position <= 0f || position >= 1f) {
            page.alpha = 1f
            page.translationX = 0f
            page.scaleX = 1f
            page.scaleY = 1f
            return
        }
        val effect = depth * position
        page.alpha = 1f - effect
        page.translationX = -page.width * position * depth
        val scale = 1f - (1f - MIN_SCALE) * effect
        page.scaleX = scale
        page.scaleY = scale
    }

    companion object {
        private const val MIN_SCALE = 0.75f
    }
}

package com.application.services.uikit.animations

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Turns pager pages like the faces of a cube seen from outside: each page swings about its edge by 90 degrees a page. */
class CubeOutTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }
}

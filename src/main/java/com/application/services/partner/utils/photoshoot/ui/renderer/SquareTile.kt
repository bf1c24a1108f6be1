/*
 * A FrameLayout for grid cells that spans its column's width and is always measured square.
 */
package com.application.services.partner.utils.photoshoot.ui.renderer

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** A grid tile as tall as it is wide. */
internal class SquareTile(context: Context) : FrameLayout(context) {
    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Passing the width spec as the height spec makes the height follow the width, so the
     * WRAP_CONTENT height set in init is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, widthMeasureSpec)
}

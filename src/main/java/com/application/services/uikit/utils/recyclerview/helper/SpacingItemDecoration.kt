package com.application.services.uikit.utils.recyclerview.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a list's items evenly: half of [spacing] (pixels) on every side of each item. */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}

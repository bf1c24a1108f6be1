package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2

/**
 * Spaces each item of a list by the spacing (pixels) its provider gives for the item's position; a
 * side given as Int.MIN_VALUE, or an item with no spacing, keeps the list's default.
 */
open class SpacingDecoration(private val spacingProvider: SpacingConfigProvider) : RecyclerView.ItemDecoration() {

    fun interface SpacingConfigProvider {
        fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val config = spacingProvider.getSpacingConfiguration(position, view, parent) ?: return
        fun side(value: Int, default: Int) = if (value == Int.MIN_VALUE) default else value
        outRect.set(
            side(config.getLeftSpacing(), outRect.left),
            side(config.getTopSpacing(), outRect.top),
            side(config.getRightSpacing(), outRect.right),
            side(config.getBottomSpacing(), outRect.bottom)
        )
    }
}

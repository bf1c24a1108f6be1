package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Paints over each item the colour its provider gives for the item's position (a dimming overlay); none where it gives none. */
class SnippetOverlayItemDecoration(private val provider: OverlayProvider) : RecyclerView.ItemDecoration() {

    fun interface OverlayProvider {
        fun getOverlayColor(position: Int): Int?
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            paint.color = provider.getOverlayColor(position) ?: continue
            c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}

package com.zomato.ui.lib.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * The UI kit's list helper under its shrunk name (the selection-action sheet calls it before it
 * sets its layout manager): the list runs without item animations, so a row whose selection changes
 * is redrawn in place instead of cross-fading when the sheet submits the new list.
 */
object a_2 {
    @JvmStatic
    fun a(recyclerView: RecyclerView) {
        recyclerView.itemAnimator = null
    }
}

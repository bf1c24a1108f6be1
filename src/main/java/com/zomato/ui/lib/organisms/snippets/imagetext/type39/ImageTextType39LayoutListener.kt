package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import android.view.ViewTreeObserver
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Once type 39's title is laid out: sets its start margin to leftMargin (px) and stops listening. */
class ImageTextType39LayoutListener(
    private val view: ImageTextType39View,
    private val leftMargin: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.title.viewTreeObserver.removeOnGlobalLayoutListener(this)
        ViewUtils2.setMargins(view.title, start = leftMargin)
    }
}

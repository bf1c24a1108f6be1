package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(val inset: Int, val cornerRadius: Float) : ViewOutlineProvider() {

    /**
     * inset shrinks each side; e.g. inset 4, radius 12, 100x50 view gives rect (4,4)-(108,46).
     */
    override fun getOutline(view: View, outline: Outline) {
        // The right edge is pushed out by the corner radius, so the right corners are drawn past the view's bounds.
        outline.setRoundRect(inset, inset, view.width.toInt() + cornerRadius.toInt() - inset, view.height - inset, cornerRadius)
    }
}

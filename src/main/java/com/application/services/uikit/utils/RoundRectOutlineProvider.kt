/*
 * Gives a view a rounded-rectangle outline covering its full bounds with a fixed corner radius.
 */
package com.application.services.uikit.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
    /**
     * Width and height are read on each call, so the outline follows the view's current size.
     */
    override fun getOutline(view: View, outline: Outline) { outline.setRoundRect(0, 0, view.width, view.height, cornerRadius) }
}

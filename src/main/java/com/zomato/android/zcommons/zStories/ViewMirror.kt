/*
 * Paints another view's current content onto its own canvas and takes that view's laid-out size as
 * its own.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.graphics.Canvas
import android.view.View

/**
 * Draws [sourceView] onto itself, sized to match [sourceView].
 */
class ViewMirror(context: Context, val sourceView: View) : View(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        sourceView.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the spec-based size from super, so before sourceView is laid out this view
        // measures 0 by 0.
        setMeasuredDimension(sourceView.width, sourceView.height)
    }
}

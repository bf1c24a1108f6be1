package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/** A scratch card's cover: draws the cover bitmap over its whole area (none drawn without one). */
class ZScratchViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var scratchBitmap: Bitmap? = null

    fun setScratchBitmap(bitmap: Bitmap?) {
        scratchBitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        scratchBitmap?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
    }
}

package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas

/** Short rounded dashes, one a slot wide, instead of dots (the indicator's type 1). */
class DashIndicatorProvider : BaseIndicatorProvider() {
    override fun drawShape(canvas: Canvas, centerX: Float, centerY: Float, dotSize: Int) {
        if (dotSize <= 0) return
        val halfHeight = dotSize / 4f
        canvas.drawRoundRect(
            centerX - dotSize / 2f, centerY - halfHeight,
            centerX + dotSize / 2f, centerY + halfHeight,
            halfHeight, halfHeight, paint
        )
    }
}

// Stand-in for the sushi design library's icon-font drawable (com.zomato.sushilib, not served):
// draws an icon-font code as text, centred, in its colour and size. The library's builder under
// its shrunk names maps: a_2.a_3(context) = Builder(context), c = setCode, d = setSize,
// e = setSizeResource, b(colorRes) = setColorResource, .b = drawable, .b.a(color) = drawable.setColor.
package com.zomato.sushilib.atoms.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class SushiIconDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    var code: String = ""
    private var size = 0

    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    fun setSize(sizePx: Int) {
        size = sizePx
        paint.textSize = sizePx.toFloat()
        setBounds(0, 0, sizePx, sizePx)
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun draw(canvas: Canvas) {
        val y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(code, bounds.exactCenterX(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder(private val context: Context) {
        val drawable = SushiIconDrawable()

        fun setCode(code: String?) {
            drawable.code = code.orEmpty()
        }

        fun setSize(sizePx: Int) {
            drawable.setSize(sizePx)
        }

        fun setSizeResource(dimenRes: Int) {
            drawable.setSize(context.resources.getDimensionPixelSize(dimenRes))
        }

        fun setColorResource(colorRes: Int) {
            drawable.setColor(ContextCompat.getColor(context, colorRes))
        }
    }
}

package com.application.services.uikit.customviews

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2

/*
 * Rounded rectangle filled with a horizontal gradient from the given color to transparent
 *
 * */
class GradientPillDrawable(
    private val color: Int,
    private val cornerRadius: Float = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
) : Drawable() {

    /**
     * The plain color is used only until onBoundsChange sets a gradient shader for a positive
     * width.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = this@GradientPillDrawable.color
    }

    private val path = Path()

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always reported as translucent, since the fill fades to fully transparent.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Rebuilds the path and gradient on every bounds change. The gradient runs from bounds.left
     * to bounds.right. For example, bounds from 0 to 200 give the full color at 0 and transparent at 200.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        path.reset()
        val rectF = RectF(bounds)
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        val width = bounds.width()
        // A zero width keeps the previous shader, or the plain color if none was set.
        if (width > 0) {
            paint.shader = LinearGradient(
                bounds.left.toFloat(), 0f,
                bounds.right.toFloat(), 0f,
                intArrayOf(color, Color.TRANSPARENT),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
    }
}

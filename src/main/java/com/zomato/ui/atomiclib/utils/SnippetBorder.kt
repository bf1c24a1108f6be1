package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import com.zomato.ui.atomiclib.data.image.Border

/**
 * Draws [border] round [view] on [canvas], [spacing] px outside it ([y] is the view's top in the
 * canvas), with [corners] (eight radii) and a stroke of the border's width (dp, 1 at least): one
 * colour strokes plainly, several run left to right as a gradient. [gradient] is the one an earlier
 * draw built; it is reused and returned, or built when null. Nothing is drawn without colours.
 */
fun drawSnippetBorder(
    view: View,
    canvas: Canvas,
    border: Border,
    paint: Paint,
    path: Path,
    bounds: Rect,
    gradient: LinearGradient?,
    spacing: Int,
    corners: FloatArray,
    y: Int = view.top
): LinearGradient? {
    val colors = border.colors?.mapNotNull { ViewUtils2.getColorFromData(view.context, it) }
    if (colors.isNullOrEmpty()) return gradient
    bounds.set(view.left - spacing, y - spacing, view.right + spacing, y + view.height + spacing)
    paint.style = Paint.Style.STROKE
    paint.isAntiAlias = true
    paint.strokeWidth = ViewUtils2.dpToPxFloat((border.width ?: 1f).coerceAtLeast(1f))
    var shader = gradient
    if (colors.size == 1) {
        paint.shader = null
        paint.color = colors[0]
    } else {
        if (shader == null) {
            shader = LinearGradient(
                bounds.left.toFloat(), 0f, bounds.right.toFloat(), 0f,
                colors.toIntArray(), null, Shader.TileMode.CLAMP
            )
        }
        paint.shader = shader
    }
    path.reset()
    path.addRoundRect(RectF(bounds), corners, Path.Direction.CW)
    canvas.drawPath(path, paint)
    return shader
}

/*
 * Draws its text along the top half of an oval fitted to the view, centred along that arc.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** Its text drawn along an arc that bows upward across the view, centred on it. */
class CurvedTextViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    private val arc = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        val label = text?.toString()
        if (label.isNullOrEmpty()) return
        val textHeight = paint.textSize
        // The top edge sits one text size below the padding, which leaves room for the glyphs;
        // putting the bottom at twice the content bottom makes a shallow bow.
        bounds.set(paddingLeft.toFloat(), paddingTop + textHeight, (width - paddingRight).toFloat(), (height - paddingBottom) * 2f)
        arc.reset()
        arc.addArc(bounds, 180f, 180f)
        paint.color = currentTextColor
        // For example, an arc of 300 with text of 120 gives an offset of 90, which centres the
        // text; text longer than the arc starts at the arc's left end.
        val offset = (PathMeasure(arc, false).length - paint.measureText(label)) / 2f
        canvas.drawTextOnPath(label, arc, offset.coerceAtLeast(0f), 0f, paint)
    }
}

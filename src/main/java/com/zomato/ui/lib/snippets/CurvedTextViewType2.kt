package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** Its text drawn around a circle inside the view (around the image it rings), starting at the top. */
class CurvedTextViewType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    private val circle = Path()

    override fun onDraw(canvas: Canvas) {
        val label = text?.toString()
        if (label.isNullOrEmpty()) return
        val radius = (minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f) - paint.textSize
        if (radius <= 0f) return
        circle.reset()
        circle.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        paint.color = currentTextColor
        // The circle's path starts at its right; turned a quarter back, the text starts at the top.
        canvas.save()
        canvas.rotate(-90f, width / 2f, height / 2f)
        canvas.drawTextOnPath(label, circle, 0f, 0f, paint)
        canvas.restore()
    }
}

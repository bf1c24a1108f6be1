package com.zomato.android.zcommons.referralScratchCard.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The scratch layer over a scratch card: a coloured coat that each stroke rubs away along its
 * path; once about half of it is gone the card counts as revealed and the listener is told (once).
 */
class ScratchRevealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Told once, when enough of the coat is rubbed away. */
    fun interface RevealListener {
        fun onRevealed()
    }

    private var revealListener: RevealListener? = null
    private var coat: Bitmap? = null
    private var coatCanvas: Canvas? = null
    private val path = Path()
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 40 * resources.displayMetrics.density
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var strokeActive = false
    private var revealed = false

    var coatColor: Int = Color.parseColor("#B8B8C8")

    /** Whether the next event has to start a stroke of its own (no stroke is under way). */
    val shouldResetTouch: Boolean
        get() = !strokeActive

    fun setRevealListener(listener: RevealListener?) {
        revealListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        coat = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            coatCanvas = Canvas(it).apply { drawColor(coatColor) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        coat?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                strokeActive = true
                path.reset()
                path.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!strokeActive) return false
                path.lineTo(event.x, event.y)
                coatCanvas?.drawPath(path, erasePaint)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                strokeActive = false
                if (!revealed && scratchedFraction() >= 0.5f) {
                    revealed = true
                    revealListener?.onRevealed()
                }
            }
        }
        return true
    }

    /** The share of the coat rubbed away, sampled on a grid. */
    private fun scratchedFraction(): Float {
        val bitmap = coat ?: return 0f
        val step = 10
        var total = 0
        var clear = 0
        var y = 0
        while (y < bitmap.height) {
            var x = 0
            while (x < bitmap.width) {
                total++
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) clear++
                x += step
            }
            y += step
        }
        return if (total == 0) 0f else clear.toFloat() / total
    }
}

/*
 * Draws a square seconds countdown. The "Seconds" label and timeText are centred directly on the
 * view's canvas. A ring arc of sweepAngle degrees, starting at the top, is drawn into an offscreen
 * bitmap that is then composited over the text. onSizeChanged allocates that bitmap and the ring
 * bounds, and callers update sweepAngle and timeText. cancelTimer stops the animator and cancels
 * the job.
 */
package com.application.services.partner.support.ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import kotlinx.coroutines.Job

class TimerView : View {
    /**
     * The offscreen bitmap and its canvas are recreated on a size change. The ring is drawn here
     * so that the CLEAR oval can punch the inner hole without erasing the text.
     */
    var bitmap: Bitmap? = null
    var canvas: Canvas? = null
    var outerBounds: RectF? = null
    var innerBounds: RectF? = null
    /**
     * Measured in degrees clockwise from the top; 0 or less draws no ring.
     */
    var sweepAngle = DEFAULT_VALUE.toFloat()

    val stripPaint = Paint().apply {
        isAntiAlias = true
        color = ResourceUtils2.getColor(R.color.sushi_blue_500)
    }
    /**
     * CLEAR mode erases the pixels under the oval to transparent, leaving only the outer band of
     * the arc.
     */
    val clearPaint = Paint().apply {
        isAntiAlias = true
        color = android.graphics.Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        // Paint's default text size is 12 px, so this gives 72 px, and the label paint below gets
        // 24 px.
        textSize *= 6F
        typeface = Typeface.DEFAULT_BOLD
        color = ResourceUtils2.getColor(R.color.textColorPrimary)
    }

    val labelPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        textSize *= 2F
        color = ResourceUtils2.getColor(R.color.textColorTertiary)
    }
    var timeText: String = "00:00"
    var animator: ValueAnimator? = null
    var job: Job? = null
    var callback: TimerCallback? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * The arc is reset to DEFAULT_VALUE (0°) only if the animator was running. The job is
     * cancelled either way.
     */
    fun cancelTimer() {
        if (animator?.isRunning == true) {
            animator?.cancel()
            animator = null
            sweepAngle = (360F * DEFAULT_VALUE)
            invalidate()
        }
        val runningJob: Job? = job
        runningJob?.cancel(null)
    }

    override fun onDraw(canvas: Canvas) {
        // Wipes the offscreen bitmap each frame, so earlier arcs don't accumulate.
        this.canvas?.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val x = (width / 2)
        val y = ((height / 2).toFloat() - (textPaint.descent() + textPaint.ascent() - textPaint.textSize) / 2).toInt()

        canvas.drawText("Seconds", x.toFloat(), y.toFloat(), labelPaint)
        canvas.drawText(timeText, x.toFloat(), y + textPaint.descent() + textPaint.ascent(), textPaint)

        if (sweepAngle > 0.0f) {
            if (outerBounds != null) {
                // 270° is the top of the oval, so the arc grows clockwise from 12 o'clock.
                this.canvas?.drawArc(outerBounds!!, 270.0F, sweepAngle, true, stripPaint)
            }
            if (innerBounds != null) {
                this.canvas?.drawOval(innerBounds!!, clearPaint)
            }
        }
        bitmap?.let { canvas.drawBitmap(it, 0.0F, 0.0F, null) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions, so the view is always square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || h != oldh) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap?.eraseColor(android.graphics.Color.TRANSPARENT)
            bitmap?.let {
                canvas = Canvas(it)
            }
        }
        super.onSizeChanged(w, h, oldw, oldh)

        // For a 200×200 view, the outer bounds are 0..200 and the inner bounds 12..188, leaving a
        // 12 px ring.
        outerBounds = RectF(0F, 0F, width.toFloat(), height.toFloat())
        innerBounds =
            RectF(outerBounds!!.left + 12, outerBounds!!.top + 12, outerBounds!!.right - 12,
                outerBounds!!.bottom - 12
            )
        invalidate()
    }

    fun setStripColor(color: Int) {
        stripPaint.color = color
        invalidate()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

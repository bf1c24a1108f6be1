package com.elsavo.app.hpuikit.organism

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import com.elsavo.app.hpuikit.molecule.ViewClickRouter
import com.google.android.exoplayer2.ActionRunnable
import com.google.android.exoplayer2.source.hls.m

/**
 * The supplies kit's tooltip: a bubble with an arrow pointing at [anchorView], laid over the
 * screen's content. [tooltipView] takes its look (text, colours, paddings, arrow, position); [show]
 * lays it over the activity's content once the anchor is placed and hands back the shown tooltip.
 * Its positioning, tap and auto-hide run through the kit's merged runnables and click router.
 */
class HPViewTooltip(tooltipContext: TooltipContext, val anchorView: View) {

    val tooltipView: TooltipPopup = TooltipPopup(tooltipContext.activity ?: anchorView.context)

    /** The bubble as it is added to the screen. */
    val contentView: View get() = tooltipView

    /** The shown tooltip: whether a tap hides it, and hiding it. */
    val config: HPViewTooltipBuilder = HPViewTooltipBuilder(this)

    init {
        tooltipView.setOnClickListener(ViewClickRouter(this, 2))
    }

    /** Lays the bubble over the activity's content after the anchor's next layout pass. */
    fun show(): HPViewTooltipBuilder {
        val root = (anchorView.context as? Activity ?: tooltipView.context as? Activity)
            ?.window?.decorView as? ViewGroup
        if (root != null) {
            anchorView.post(ActionRunnable(17, this, root))
        }
        return config
    }

    /** Places the bubble by [anchorRect] (in [root]'s coordinates) once it has its measured size. */
    inner class TooltipPreDrawListener(private val anchorRect: Rect, private val root: ViewGroup) :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            tooltipView.viewTreeObserver.removeOnPreDrawListener(this)
            tooltipView.place(anchorRect, root.width)
            tooltipView.appear()
            return false
        }
    }

    /** The activity the tooltip is shown over (null: the anchor's). */
    class TooltipContext(val activity: Activity?)

    enum class Position { LEFT, RIGHT, TOP, BOTTOM }

    enum class Align { START, CENTER, END }

    /** A shown tooltip: hiding it, and whether a tap on it does (`dismissOnClick`, `dismissTooltip`: the click dispatcher's names). */
    class HPViewTooltipBuilder(private val tooltip: HPViewTooltip) {
        val clickToHide: Boolean get() = tooltip.tooltipView.clickToHide
        val dismissOnClick: Boolean get() = clickToHide

        fun dismiss() = tooltip.tooltipView.remove()

        fun dismissTooltip() = dismiss()
    }

    /** The bubble: its text view [contentView] and the frame, arrow and border drawn around it. */
    class TooltipPopup(context: Context) : FrameLayout(context) {
        val contentView: TextView = TextView(context).apply { gravity = Gravity.CENTER }
        var clickToHide = false
            private set
        private var autoHide = true
        private var duration = 4000L
        private var arrowHeight = 15
        private var arrowWidth = 15
        private var distanceWithView = 0
        private var corner = 30
        private var position = Position.BOTTOM
        private var align = Align.CENTER
        private var withShadow = true
        private var borderPaint: Paint? = null
        private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1F7AE0") }
        private val bubble = Path()
        private var anchorCentre = 0f
        var leftPadding = 30
        var topPadding = 20
        var rightPadding = 30
        var bottomPadding = 20

        init {
            setWillNotDraw(false)
            addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            contentView.setTextColor(Color.WHITE)
            visibility = INVISIBLE
        }

        fun setClickToHide(clickToHide: Boolean) { this.clickToHide = clickToHide }
        fun setAutoHide(autoHide: Boolean) { this.autoHide = autoHide }
        fun setDuration(duration: Long) { this.duration = duration }
        fun setArrowHeight(height: Int) { arrowHeight = height; postInvalidate() }
        fun setArrowWidth(width: Int) { arrowWidth = width; postInvalidate() }
        fun setDistanceWithView(distance: Int) { distanceWithView = distance }
        fun setBorderPaint(paint: Paint) { borderPaint = paint; postInvalidate() }
        fun setAlign(align: Align) { this.align = align }
        fun setCorner(corner: Int) { this.corner = corner; postInvalidate() }
        fun setColor(color: Int) { bubblePaint.color = color; postInvalidate() }
        fun setTextColor(color: Int) = contentView.setTextColor(color)
        fun setTextTypeFace(typeface: Typeface?) { contentView.typeface = typeface }
        fun setPosition(position: Position) { this.position = position }
        fun setWithShadow(withShadow: Boolean) { this.withShadow = withShadow }
        fun setText(text: CharSequence?) { contentView.text = text }

        /** The icon shown before the text. */
        fun setDrawable(drawable: Drawable?) {
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            contentView.setCompoundDrawables(drawable, null, null, null)
            contentView.compoundDrawablePadding = leftPadding / 2
        }

        /** Moves the bubble next to [anchor] on its side, aligned within a root [rootWidth] wide. */
        fun place(anchor: Rect, rootWidth: Int) {
            val arrowSpace = arrowHeight + distanceWithView
            setPadding(
                leftPadding + if (position == Position.RIGHT) arrowSpace else 0,
                topPadding + if (position == Position.BOTTOM) arrowSpace else 0,
                rightPadding + if (position == Position.LEFT) arrowSpace else 0,
                bottomPadding + if (position == Position.TOP) arrowSpace else 0
            )
            measure(MeasureSpec.makeMeasureSpec(rootWidth, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED)
            val w = measuredWidth
            val h = measuredHeight
            val x = when (position) {
                Position.LEFT -> anchor.left - w
                Position.RIGHT -> anchor.right
                else -> when (align) {
                    Align.START -> anchor.left
                    Align.CENTER -> anchor.centerX() - w / 2
                    Align.END -> anchor.right - w
                }
            }.coerceIn(0, (rootWidth - w).coerceAtLeast(0))
            val y = when (position) {
                Position.TOP -> anchor.top - h
                Position.BOTTOM -> anchor.bottom
                else -> anchor.centerY() - h / 2
            }
            translationX = x.toFloat()
            translationY = y.toFloat()
            anchorCentre = if (position == Position.LEFT || position == Position.RIGHT) {
                (anchor.centerY() - y).toFloat()
            } else {
                (anchor.centerX() - x).toFloat()
            }
            if (withShadow) elevation = 8f
            requestLayout()
        }

        /** Shows the bubble; an auto-hiding one goes after its duration. */
        fun appear() {
            visibility = VISIBLE
            if (autoHide) postDelayed(m(this, 15), duration)
        }

        /** The auto-hide's posted step. */
        fun onPosted() = remove()

        /** Takes the bubble off the screen. */
        fun remove() {
            (parent as? ViewGroup)?.removeView(this)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val gap = (arrowHeight + distanceWithView).toFloat()
            val box = RectF(0f, 0f, width.toFloat(), height.toFloat())
            when (position) {
                Position.TOP -> box.bottom -= gap
                Position.BOTTOM -> box.top += gap
                Position.LEFT -> box.right -= gap
                Position.RIGHT -> box.left += gap
            }
            bubble.reset()
            bubble.addRoundRect(box, corner.toFloat(), corner.toFloat(), Path.Direction.CW)
            val half = arrowWidth / 2f
            val tip = distanceWithView.toFloat()
            val arrow = Path()
            when (position) {
                Position.BOTTOM -> { arrow.moveTo(anchorCentre - half, box.top); arrow.lineTo(anchorCentre, tip); arrow.lineTo(anchorCentre + half, box.top) }
                Position.TOP -> { arrow.moveTo(anchorCentre - half, box.bottom); arrow.lineTo(anchorCentre, height - tip); arrow.lineTo(anchorCentre + half, box.bottom) }
                Position.RIGHT -> { arrow.moveTo(box.left, anchorCentre - half); arrow.lineTo(tip, anchorCentre); arrow.lineTo(box.left, anchorCentre + half) }
                Position.LEFT -> { arrow.moveTo(box.right, anchorCentre - half); arrow.lineTo(width - tip, anchorCentre); arrow.lineTo(box.right, anchorCentre + half) }
            }
            arrow.close()
            bubble.op(arrow, Path.Op.UNION)
            canvas.drawPath(bubble, bubblePaint)
            borderPaint?.let { canvas.drawPath(bubble, it) }
        }
    }
}

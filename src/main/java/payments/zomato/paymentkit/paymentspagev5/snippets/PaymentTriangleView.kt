/*
 * Draws an upward triangle that fills the view's bounds, with its base along the bottom edge and
 * its apex at the top centre. onDraw fills the triangle with paintBg, then strokes only the two
 * slanted sides with paintBorder, leaving the base unstroked. setColor replaces both colours and
 * the stroke width and then redraws. Until it is called, the fill is white and the border is blue
 * 300 at dimen_point_five.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R

class PaymentTriangleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {
    /**
     * Both paths are rebuilt from width and height on every draw.
     */
    private var pathBg = Path()
    private var pathBorder = Path()

    /**
     * The round cap rounds the two open ends of the border stroke.
     */
    private val paintBorder =
        Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = ViewUtils2.getDimen(R.dimen.dimen_point_five, context).toFloat()
            color = ContextCompat.getColor(context, R.color.sushi_blue_300)
        }

    private val paintBg =
        Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.sushi_white)
        }

    /**
     * For width 20 and height 10 the points are (0,10), (20,10) and (10,0); the FILL style closes
     * the path back to the start.
     */
    private fun drawBgPath(canvas: Canvas) {
        var point1 = Point()
        point1.x = 0
        point1.y = 0

        var point2: Point? = null
        var point3: Point? = null
        val x = width
        val y = height

        //Set the position of the three points
        point1.y += y
        point2 = Point(point1.x + x, point1.y)
        point3 = Point(point1.x + x / 2, 0)

        pathBg = Path()

        pathBg.moveTo(point1.x.toFloat(), point1.y.toFloat())
        // The !! can't throw, because point2 and point3 were assigned just above.
        pathBg.lineTo(point2.x.toFloat(), point2!!.y.toFloat())
        pathBg.lineTo(point3!!.x.toFloat(), point3.y.toFloat())
        canvas.drawPath(pathBg, paintBg)
    }

    /**
     * The path runs from the left base corner to the apex to the right base corner and stays open,
     * so no line is drawn along the base.
     */
    private fun drawBorderPath(canvas: Canvas) {
        var point1 = Point()
        point1.x = 0
        point1.y = 0

        var point2: Point? = null
        var point3: Point? = null
        val x = width
        val y = height

        //Set the position of the three points
        point1.y += y
        point2 = Point(point1.x + x, point1.y)
        point3 = Point(point1.x + x / 2, 0)

        pathBorder = Path()

        pathBorder.moveTo(point1.x.toFloat(), point1.y.toFloat())
        pathBorder.lineTo(point3.x.toFloat(), point3.y.toFloat())
        pathBorder.lineTo(point2.x.toFloat(), point2.y.toFloat())
        canvas.drawPath(pathBorder, paintBorder)
    }

    /**
     * The fill is drawn first so the border stroke lies on top of its edge.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBgPath(canvas)
        drawBorderPath(canvas)
    }

    /**
     * Forces a redraw on resize, since both paths are derived from the current width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidate()
    }


    /**
     * setTriangleColor calls this with the resolved colours, and invalidate redraws the view with
     * them.
     */
    fun setColor(bgColor: Int, borderColor: Int, borderThickness: Float) {
        paintBg.color = bgColor
        paintBorder.color = borderColor
        paintBorder.strokeWidth = borderThickness
        invalidate()
    }
}

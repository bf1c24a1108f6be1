/*
 * Draws one aerobar card as a pill shape with a shadow and a thin outline, and hosts the inflated
 * v2 layout whose child views the wrapper fills in. Touches on the card and on three of its
 * children go to one AerobarTouchHandler. The handler asks this view through an AeroBarInteraction
 * object: the wrapper actions answer swipe movement, and the multi-card actions answer base
 * offset, swipe direction rules, touch consumption, cancel and dismiss. The pill path is rebuilt
 * in onSizeChanged and shared by onDraw (shadow and fill, then clip) and onDrawForeground
 * (outline), so it stays empty until the first size change.
 */
package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import java.lang.ref.WeakReference

class V2AeroBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set by the wrapper; only swipe movement is sent here.
     */
    private var wrapperInteraction: AerobarActions? = null
    /**
     * Parent actions for base X, swipe directions, touch consumption, cancel, dismiss and tap;
     * while this is null, each of those falls back to off or zero.
     */
    var multiCardInteraction: AerobarActions? = null

    /** Hears a tap on the card (the host's aerobar callback). */
    var interaction: AeroBarCallback? = null

    companion object {
        const val DEFAULT_SIZE = 0
    }

    /**
     * Built during construction, before either action field is set, so each callback reads the
     * fields at call time instead of capturing their values.
     */
    val touchHandler = AerobarTouchHandler(this, object : AeroBarInteraction {
        override fun onSwipe(dx: Float): Boolean = wrapperInteraction?.onSwipe(dx) ?: false

        override fun getBaseX(): Float = multiCardInteraction?.getBaseX() ?: 0f

        // Comes from widthPx, which stays 0 until the wrapper's setSize runs.
        override fun getItemWidth(): Int = widthPx

        override fun onSwipeCancelled() {
            multiCardInteraction?.onSwipeCancelled()
        }

        // Passed on to the multi-card actions through dismiss().
        override fun onDismiss() {
            dismiss()
        }

        override fun isSwipeRightEnabled(): Boolean = multiCardInteraction?.isSwipeRightEnabled() ?: false

        override fun isSwipeLeftEnabled(): Boolean = multiCardInteraction?.isSwipeLeftEnabled() ?: false

        override fun shouldConsumeTouch(): Boolean = multiCardInteraction?.shouldConsumeTouch() ?: false
    })

    private val thresholdValue: Float?
        get() {
            return if ((multiCardInteraction?.isSwipeRightEnabled() == true)
                    && multiCardInteraction?.isSwipeLeftEnabled() == true) {
                if (touchHandler.translationOffset > 0) {
                    multiCardInteraction?.getBaseX()
                } else {
                    -(multiCardInteraction?.getBaseX() ?: 0f)
                }
            } else if (multiCardInteraction?.isSwipeLeftEnabled() == true) {
                -(multiCardInteraction?.getBaseX() ?: 0f) //base X of swipe to dismiss item
            } else if (multiCardInteraction?.isSwipeRightEnabled() == true) {
                multiCardInteraction?.getBaseX()
            } else {
                0f
            }
        }

    var data: AeroBarItemData? = null

    /**
     * Created once in init and reused on every draw, so the draw methods allocate nothing.
     */
    private val shadowPaint: Paint
    private val strokePaint: Paint
    private val clipPath: Path
    private val bounds: RectF

    fun setInteraction(callback: WeakReference<AeroBarCallback>?) {

    }

    fun setAeroBarWrapperInteraction(callback: AerobarActions) {
        wrapperInteraction = callback
    }

    fun setMultiCardAeroBarParentChildInteraction(callback: AerobarActions) {
        multiCardInteraction = callback
    }

    fun dismiss() {
        multiCardInteraction?.onDismiss()
    }

    /**
     * False maps to GONE, so the card also gives up its layout space.
     */
    fun setVisibility(visibility: Boolean) {
        setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    /**
     * Found in init after inflation; the wrapper's bind reads and sets these directly.
     */
    val subtitle1: ZTextView
    val subtextDivider: View
    val subtitle2: ZTextView
    val iconImage: ZCircularImageView
    val rightActionIcon: ZIconFontTextView
    val rightIconContainer: FrameLayout
    val animatedImage: ZLottieAnimationView
    val ratingBar: FeedbackRatingBar
    val compoundActionContainer: LinearLayout
    private val compoundActionTitle: ZTextView
    private val compoundActionSubtitle: ZTextView
    val imageRadiusContainer: FrameLayout
    val overlayView: View

    private val bottomButton: ZButton
    private val dashedUnderline: ImageView
    private val progressBar: ProgressBar
    val maxRatingLottie: ZLottieAnimationView
    /**
     * Card width in pixels as given by setSize; the touch handler gets it as the item width.
     */
    var widthPx = 0

    init {
        ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
        // Pixel width of the pill outline stroke.
        val innerDividerThickness = context.resources.getDimensionPixelSize(R.dimen.point_one_dp)

        // Fills the pill white and casts a 16 px blur shadow with zero x and y offset, so the
        // shadow spreads evenly on every side.
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setStyle(Paint.Style.FILL)
            setShadowLayer(16f, 0f, 0f,
                ContextCompat.getColor(context, R.color.secondary_text_disabled_material_light))
            setColor(ContextCompat.getColor(context, R.color.sushi_white))
        }
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            setStyle(Paint.Style.STROKE)
            setStrokeWidth(innerDividerThickness.toFloat())
            setColor(ContextCompat.getColor(context, R.color.sushi_indigo_100))
        }

        clipPath = Path()
        bounds = RectF()


        // ViewGroups skip onDraw by default; clearing this flag lets onDraw paint the pill.
        setWillNotDraw(false)

        // Inflates with this view as parent, so every findViewById below has to run after this
        // call.
        View.inflate(context, R.layout.layout_aerobar_item_v2, this)
        findViewById<TextView>(R.id.tv_title_aerobar)
        subtitle1 = findViewById(R.id.tv_subtext1_aerobar)
        subtextDivider = findViewById(R.id.subtextdivider)
        subtitle2 = findViewById(R.id.tv_subtext2_aerobar)

        iconImage = findViewById(R.id.iv_aerobar)
        rightActionIcon = findViewById(R.id.icon_right_action_aerobar)
        rightIconContainer = findViewById(R.id.right_icon_container)
        animatedImage = findViewById(R.id.animatedImage)
        ratingBar = findViewById(R.id.ratingBar)

        compoundActionContainer = findViewById(R.id.compound_action_container)
        compoundActionTitle = findViewById(R.id.compound_action_title)
        compoundActionSubtitle = findViewById(R.id.compound_action_subtitle)
        imageRadiusContainer = findViewById(R.id.imageRadiusContainer)
        overlayView = findViewById(R.id.overlay_view)

        bottomButton = findViewById(R.id.bottom_button)
        // Looked up as ZRoundedImageView but held as ImageView, which is all setColorFilter needs.
        dashedUnderline = findViewById<ZRoundedImageView>(R.id.dashed_underline)
        progressBar = findViewById(R.id.progress_bar)
        maxRatingLottie = findViewById(R.id.max_rating_lottie)

        // Lets child views draw past this card's padding and bounds.
        clipToPadding = false
        clipChildren = false

        dashedUnderline.setColorFilter(ResourceUtils.getColor(R.color.sushi_grey_300))

        // Gives the rating bar its starting data: macro-size stars and yellow unselected stars.
        ratingBar.data = FeedbackRatingBarData(0,
            starSize = R.dimen.sushi_spacing_macro,
            unSelectedColor = R.color.sushi_yellow_500)
        // The same handler listens on the card and on three child views, so a drag that starts on
        // any of them reaches one handler and one offset.
        setOnTouchListener(touchHandler)
        compoundActionContainer.setOnTouchListener(touchHandler)
        rightIconContainer.setOnTouchListener(touchHandler)
        rightActionIcon.setOnTouchListener(touchHandler)
        iconImage.scaleType = ImageView.ScaleType.CENTER_CROP
    }


    /**
     * Paints the shadow and fill along the pill path, then clips the canvas to it, so later
     * drawing on this canvas, children included, stays inside the pill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val path = clipPath
        canvas.drawPath(path, shadowPaint)
        canvas.clipPath(path)
    }

    /**
     * Strokes the outline last, above the children.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        canvas.drawPath(clipPath, strokePaint)
    }

    /**
     * Rebuilds the pill path for the new size, with ends whose radius is half the height. Example:
     * w=300 and h=60 give radius 30 and a straight top edge from x=30 to x=270. Each corner is a
     * cubic curve with both control points on the box corner.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val r = bounds.apply {
            set(0f, 0f, w.toFloat(), h.toFloat())
        }

        val radius = (r.bottom - r.top) / 2
        clipPath.reset()
        clipPath.moveTo(r.left, radius)
        clipPath.cubicTo(r.left, r.top, r.left, r.top, radius, r.top)
        clipPath.lineTo(r.right - radius, r.top)
        clipPath.cubicTo(r.right, r.top, r.right, r.top, r.right, radius)
        // r.left is always 0 here, so this end point equals r.right - radius, which matches the
        // top edge.
        clipPath.cubicTo(r.right, r.bottom, r.right, r.bottom, r.right - r.left - radius, r.bottom)
        clipPath.lineTo(radius, r.bottom)
        clipPath.cubicTo(r.left, r.bottom, r.left, r.bottom, r.left, radius)
        clipPath.close()
    }
}

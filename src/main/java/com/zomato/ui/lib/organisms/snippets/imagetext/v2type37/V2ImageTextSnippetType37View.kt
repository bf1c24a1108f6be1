/*
 * Binds a V2ImageTextSnippetDataType37 into a ConstraintLayout snippet: a circular left image, a
 * title, a subtitle that can be truncated, a second subtitle, a right button and a rounded
 * background image. setData stores the data, clears the cached border gradient, fills the shared
 * corners array and chooses the background and inner padding. dispatchDraw later reads that stored
 * data together with corners, path, paint and the cached gradient to stroke an optional border.
 * Clicks on the whole view and on the button go to the optional interaction with the matching
 * click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.drawBorderAndCorners
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.lib.utils.sizeAspectImageView

class V2ImageTextSnippetType37View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: V2ImageTextSnippetType37Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetDataType37> {

    /**
     * Inflation has to run before the findViewById property initializers below, because Kotlin
     * runs init blocks and initializers in declaration order, and the non-null view fields would
     * fail on a null lookup.
     */
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_37, this)
    }

    private val aspectRatio = 1f
    var data: V2ImageTextSnippetDataType37? = null
        private set

    private val leftImage: ZCircularImageView = findViewById(R.id.leftImage)
    private val rightButton: ZButton = findViewById(R.id.rightButton)
    private val title: ZTextView = findViewById(R.id.title) // Title
    private val subtitle: ZTruncatedTextView = findViewById(R.id.subtitle)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    private val bgImage: ZRoundedImageView = findViewById(R.id.bg_image)
    private val dummyContainer: View = findViewById(R.id.dummy_container)

    val path = Path()
    val bounds = Rect()
    var borderGradient: LinearGradient? = null
    val paint = Paint().apply { style = Paint.Style.STROKE }
    /**
     * All eight entries are zero until setData overwrites every one with the same radius, which
     * dispatchDraw then passes on for the border.
     */
    val corners = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    val dimen6 = context.resources.getDimensionPixelOffset(R.dimen.size_6)
    val dimen12 = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val DEFAULT_ASPECT_RATIO = 5.75f
    private val strokeWidth: Int
    /**
     * Recomputed on every read from the left image's layout width, plus its end margin when the
     * params carry margins, plus base spacing. For example, width 54, margin 12 and spacing 16
     * give 82.
     */
    private val paddingForSubtitle: Float
        get() {
            var borderMark = 0

            borderMark = (leftImage.layoutParams.width + borderMark).toInt()

            val imageMargin = leftImage.layoutParams
            val margin = (imageMargin as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

            borderMark += margin

            return borderMark + dimenToPx(R.dimen.sushi_spacing_base, context).toFloat()
        }

    init {
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        leftImage.setAspectRatio(aspectRatio)
        clipChildren = false
        // Before any data is bound, this sends a null click action.
        setOnClickListener { interaction?.onV2ImageTextSnippetType37SnippetClicked(data?.clickAction) }

    }

    /**
     * The border is drawn after the children, so it sits on top of them. The returned gradient is
     * cached and handed back on the next draw.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val border = data?.border
        if (border != null) {
            borderGradient = drawBorderAndCorners(
                view = this,
                canvas = canvas,
                border = border,
                paint = paint,
                path = path,
                bounds = bounds,
                borderGradient = borderGradient,
                borderSize = strokeWidth,
                corners = corners
            )
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType37?) {
        // A null argument leaves the previous binding and the click data unchanged.
        if (data == null)
            return
        this.data = data
        // Cleared so the next draw builds the border gradient from the new data instead of reusing
        // the old one.
        borderGradient = null

        val imageData: ImageData2? = data.imageData
        // The image is sized against the fixed 1:1 aspect ratio before loading, using dimen_18 as
        // the size resource.
        sizeAspectImageView(leftImage, imageData, aspectRatio, R.dimen.dimen_18)
        leftImage.loadImage(data.imageData, aspectRatio)

        title.setTextData(
            TextDataFactory.create(
                22,
                data.titleData,
                colorResId = R.color.sushi_black,
                maxLines = 2
            )
        )
        title.gravity = data.titleData?.alignment?.getAlignmentGravity() ?: Gravity.START

        val subtitleData = data.subtitleData
        if (subtitleData != null) {
            var renderedTruncated = false
            // A maxLines value switches to truncated mode: the tail text is appended, the full
            // text is shown on click, and the truncation is reduced by the image-side padding plus
            // the extra padding from the data. Without maxLines the text is set normally at size
            // 13.
            subtitleData.maxLines?.toInt()?.let { linkedRes ->
                subtitle.setShowFullTextOnClick(true)
                subtitle.tailText = subtitle.context.getString(R.string.read_more_all_small)
                subtitle.setTailColor(getColorFromData(subtitle.context, data.subtitleTailTextColor)
                    ?: ContextCompat.getColor(subtitle.context, R.color.sushi_grey_900))
                subtitle.setTruncatedText(subtitleData.text, linkedRes, paddingForSubtitle + data.additionalTruncatePadding)
                subtitle.isVisible = true
                renderedTruncated = true
            }

            if (!renderedTruncated) {
                subtitle.setTextData(TextDataFactory.create(13, subtitleData))
            }
        } else {
            subtitle.isGone = true
        }

        subtitle2.setTextData(TextDataFactory.create(13, data.subtitle2Data))

        rightButton.apply {
            // Qualified so the view's own stroke width is used, not the button's
            setStrokeWidth(this@V2ImageTextSnippetType37View.strokeWidth)
            // Button data is applied after the stroke width and before the padding, so the
            // horizontal padding of dimen6 and zero vertical padding set next are the final
            // values.
            setButtonData(data.rightButton, R.dimen.dimen_0)
            setPadding(dimen6, ZERO_CONSTANT, dimen6, ZERO_CONSTANT)
            setOnClickListener { interaction?.onV2ImageTextSnippetType37RightButtonClicked(data.rightButton?.clickAction) }
        }

        // The radius is taken from the first value present: the data's corner radius in dp, then
        // the border radius in dp, then the sushi_spacing_mini pixel dimension.
        val cornerRadius = data.cornerRadius ?.let {
            ViewUtils2.dpToPx(it)
        } ?: data.border ?. radius ?. let {
            ViewUtils2.dpToPx(it)
        } ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        val cornerRadiusPx = cornerRadius.toFloat()

        for (i in corners.indices) {
            corners[i] = cornerRadiusPx
        }
        val gradientData = data.gradientColorData

        // There are three cases. Gradient data gets this radius, the border color as its stroke
        // and 12 padding on every side. A plain bgColor gets a rounded fill with the border color.
        // Otherwise the background is removed. The last two cases use 12 horizontal and 6 vertical
        // padding.
        if (gradientData != null ) {
            // This mutates the bound gradient data object in place.
            gradientData.cornerRadius = cornerRadiusPx
            gradientData.strokeColor = ColorResolver.create(data.borderColor, R.color.color_transparent)
            gradientData.strokeWidth = strokeWidth
            background = GradientColorData.createGradientDrawable(gradientData, context)
            dummyContainer.setPadding(dimen12, dimen12, dimen12, dimen12)
        } else if (data.bgColor != null) {
            val color1 = getColorFromData(context, data.bgColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)
            val color2 = getColorFromData(context, data.borderColor)
                ?: ContextCompat.getColor(context, R.color.color_transparent)

            ViewUtils2.setRoundedBackground(this, color1, cornerRadiusPx, color2, strokeWidth)
            dummyContainer.setPadding(dimen12, dimen6, dimen12, dimen6)
        } else {
            background = null
            dummyContainer.setPadding(dimen12, dimen6, dimen12, dimen6)

        }

        // The background image uses the wider default aspect ratio and the same corner radius as
        // the snippet.
        bgImage.loadImage(data.bgImage, DEFAULT_ASPECT_RATIO)
        bgImage.setCornerRadius(cornerRadiusPx)

    }

    companion object {
        const val ZERO_CONSTANT = 0
    }

}
